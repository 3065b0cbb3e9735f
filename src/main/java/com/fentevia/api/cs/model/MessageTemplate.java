/*
 * Holds a reusable message: BaseModel's fields plus a name and a body. Equality covers all of
 * these, and the parcel form appends name and body after BaseModel's data. clone reuses that
 * parcel form to build an independent copy, rather than copying fields by hand.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

/**
 * A saved message the member can insert into a conversation: a name to pick it by and the body
 * text. The parcel layout is BaseModel's id, then name and body.
 */
public class MessageTemplate extends BaseModel {

  public static final Creator<MessageTemplate> CREATOR = new Creator<MessageTemplate>() {
    @Override public MessageTemplate createFromParcel(Parcel source) {
      return new MessageTemplate(source);
    }

    @Override public MessageTemplate[] newArray(int size) {
      return new MessageTemplate[size];
    }
  };

  private String name;
  private String body;

  public MessageTemplate() {
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    MessageTemplate that = (MessageTemplate) o;

    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    return body != null ? body.equals(that.body) : that.body == null;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    return result;
  }

  /**
   * A deep copy made by parceling the template and reading it back.
   */
  public static MessageTemplate clone(MessageTemplate template) {
    // writeValue records the Parcelable's class name and then calls writeToParcel. readValue later
    // uses that name to find CREATOR and calls the parcel constructor.
    Parcel parcel = Parcel.obtain();
    parcel.writeValue(template);
    // Rewinds to the start; without this, readValue would begin reading after the data just
    // written.
    parcel.setDataPosition(0);
    MessageTemplate copy = (MessageTemplate) parcel.readValue(MessageTemplate.class.getClassLoader());
    // The copy is already rebuilt at this point, so the parcel can go back to the pool before
    // returning.
    parcel.recycle();
    return copy;
  }

  @Override public String toString() {
    return "MessageTemplate{"
        + "id='" + getId() + '\''
        + ", name='" + name + '\''
        + ", body='" + body + '\''
        + '}';
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.name);
    dest.writeString(this.body);
  }

  /**
   * Reads BaseModel's part first, then name and body in the order writeToParcel wrote them.
   */
  protected MessageTemplate(Parcel in) {
    super(in);
    this.name = in.readString();
    this.body = in.readString();
  }
}
