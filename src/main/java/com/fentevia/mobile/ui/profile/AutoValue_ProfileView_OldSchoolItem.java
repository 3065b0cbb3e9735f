/*
 * Immutable profile row wrapping one required User.OldSchool value, with a fixed id of 408 and
 * view type 108. equals, hashCode and toString are built from those three values.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.User;

final class AutoValue_ProfileView_OldSchoolItem extends ProfileView.OldSchoolItem {

  public final long id;
  public final int type;
  public final User.OldSchool oldSchool;

  public AutoValue_ProfileView_OldSchoolItem(
      User.OldSchool oldSchool) {
    // id and type are constants, so only oldSchool distinguishes two instances.
    this.id = 408L;
    this.type = 108;
    // Rejecting null here is what lets equals and hashCode call oldSchool methods directly.
    if (oldSchool == null) {
      throw new NullPointerException("Null oldSchool");
    }
    this.oldSchool = oldSchool;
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
  public final User.OldSchool oldSchool() {
    return oldSchool;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.OldSchoolItem) {
      ProfileView.OldSchoolItem that = (ProfileView.OldSchoolItem) o;
      // Compares through the abstract type's accessors, so any ProfileView.OldSchoolItem with
      // equal values matches.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.oldSchool.equals(that.oldSchool()));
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
    h ^= oldSchool.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "OldSchoolItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "oldSchool=" + oldSchool
        + "}";
  }

}
