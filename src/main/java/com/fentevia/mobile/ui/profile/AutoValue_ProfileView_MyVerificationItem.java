/*
 * Immutable profile row with no fields, whose accessors return the constants id 0 and view type 0.
 * All instances are equal and hash alike.
 */
package com.fentevia.mobile.ui.profile;

final class AutoValue_ProfileView_MyVerificationItem extends ProfileView.MyVerificationItem {

  @Override
  public final long id() {
    return 0L;
  }

  @Override
  public final int viewType() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.MyVerificationItem) {
      ProfileView.MyVerificationItem that = (ProfileView.MyVerificationItem) o;
      // The constants stand in for this row's own values, so any MyVerificationItem reporting id 0
      // and type 0 is equal.
      return (0L == that.id())
           && (0 == that.viewType());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Every input is constant, so the result is always the same: 1000003 * 1000003 wraps in int to
    // -721379959, and the final XOR with 0 leaves it unchanged.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((0L >>> 32) ^ 0L);
    h *= 1000003;
    h ^= 0;
    return h;
  }

  @Override
  public final String toString() {
    return "MyVerificationItem{"
         + "id=" + 0L + ", "
         + "type=" + 0
        + "}";
  }

}
