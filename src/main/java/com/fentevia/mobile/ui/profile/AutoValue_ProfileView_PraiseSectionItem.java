/*
 * Immutable profile row holding a required list, exposed as praiseTags(), with a fixed id of 100
 * and view type 101. equals and hashCode delegate to that list.
 */
package com.fentevia.mobile.ui.profile;

import java.util.List;

final class AutoValue_ProfileView_PraiseSectionItem extends ProfileView.PraiseSectionItem {

  public final long id;
  public final int type;
  public final List tags;

  public AutoValue_ProfileView_PraiseSectionItem(
      List tags) {
    // The id 100 and the type 101 differ, so code that keys on either one sees different numbers
    // for the same row.
    this.id = 100L;
    this.type = 101;
    // Null throws at once, while an empty list is kept and stored by reference.
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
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
  public final List praiseTags() {
    return tags;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.PraiseSectionItem) {
      ProfileView.PraiseSectionItem that = (ProfileView.PraiseSectionItem) o;
      // The stored tags are compared with the other row's praiseTags(), so order and contents must
      // both match.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.tags.equals(that.praiseTags()));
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
    h *= 1000003;
    h ^= tags.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "PraiseSectionItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "tags=" + tags
        + "}";
  }

}
