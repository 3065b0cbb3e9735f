package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the server models that carry an id. The parcel layout starts with the id, which the
 * subclasses' Parcel constructors read first through super(in).
 */
public abstract class BaseModel implements Parcelable {

  private String id;

  public BaseModel() {
  }

  protected BaseModel(Parcel in) {
    this.id = in.readString();
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BaseModel that = (BaseModel) o;

    return id != null ? id.equals(that.id) : that.id == null;
  }

  @Override public int hashCode() {
    return id != null ? id.hashCode() : 0;
  }
}
