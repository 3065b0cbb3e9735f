/*
 * Immutable profile row holding a required list of tags, with a fixed id of 409 and view type 109.
 * equals and hashCode delegate to the list, so rows compare by list contents and order.
 */
package com.fentevia.mobile.ui.profile;

import java.util.List;

final class AutoValue_ProfileView_InterestTagsItem extends ProfileView.InterestTagsItem {

  public final long id;
  public final int type;
  public final List tags;

  public AutoValue_ProfileView_InterestTagsItem(
      List tags) {
    // Every instance gets id 409 and type 109, so a screen can hold at most one distinguishable
    // row of this kind by id.
    this.id = 409L;
    this.type = 109;
    // Null is rejected, but an empty list is accepted as is, and the list is stored by reference.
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
  public final List tags() {
    return tags;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.InterestTagsItem) {
      ProfileView.InterestTagsItem that = (ProfileView.InterestTagsItem) o;
      // Uses List.equals, so the same tags in a different order make the rows unequal.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.tags.equals(that.tags()));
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
    return "InterestTagsItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "tags=" + tags
        + "}";
  }

}
