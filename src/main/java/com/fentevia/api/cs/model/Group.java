/*
 * Holds a named group with BaseModel's fields. It compares and hashes by those fields plus the
 * name, and parcels the name after BaseModel's data.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

/**
 * A group the member belongs to, shown by name on the profile. The parcel layout is BaseModel's
 * id, then the name.
 */
public class Group extends BaseModel {

  public static final Creator<Group> CREATOR = new Creator<Group>() {
    @Override public Group createFromParcel(Parcel source) {
      return new Group(source);
    }

    @Override public Group[] newArray(int size) {
      return new Group[size];
    }
  };

  private String name;

  public Group() {
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // A group matches only when BaseModel's own equality holds and the names agree; two null names
    // count as equal.
    if (!super.equals(o)) return false;

    Group that = (Group) o;

    return name != null ? name.equals(that.name) : that.name == null;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Group{"
        + "id='" + getId() + '\''
        + ", name='" + name + '\''
        + '}';
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.name);
  }

  /**
   * super(in) must run first so that BaseModel reads its part before the name is read from the
   * same parcel position.
   */
  protected Group(Parcel in) {
    super(in);
    this.name = in.readString();
  }
}
