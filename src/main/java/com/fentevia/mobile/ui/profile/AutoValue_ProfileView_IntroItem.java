/*
 * Immutable profile row with no content, fixed at id 1 and view type 3. Every instance equals
 * every other, and all instances share one hash code.
 */
package com.fentevia.mobile.ui.profile;

final class AutoValue_ProfileView_IntroItem extends ProfileView.IntroItem {

  public final long id;
  public final int type;

  /**
   * Takes no arguments, so every instance holds identical values.
   */
  public AutoValue_ProfileView_IntroItem() {
    this.id = 1L;
    this.type = 3;
  }

  @Override
  public final long id() {
    return id;
  }

  @Override
  public final int viewType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.IntroItem) {
      ProfileView.IntroItem that = (ProfileView.IntroItem) o;
      // Equality reduces to comparing the constants 1 and 3 against the other row's accessors.
      return (this.id == that.id())
           && (this.type == that.viewType());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    return h;
  }

  @Override
  public final String toString() {
    return "IntroItem{"
         + "id=" + id + ", "
         + "type=" + type
        + "}";
  }

}
