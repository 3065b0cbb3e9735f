/*
 * Immutable title row whose id comes from the caller, with view type fixed at 8. It stores the
 * title text and a flag that hasMoreButton() returns.
 */
package com.fentevia.mobile.ui.profile;

final class AutoValue_ProfileView_SectionTitleItem extends ProfileView.SectionTitleItem {

  public final long id;
  public final int type;
  public final String text;
  public final boolean isMe;

  public AutoValue_ProfileView_SectionTitleItem(
      long id,
      String text,
      boolean isMe) {
    // The caller supplies the id, so two titles with the same text can still be distinct rows.
    this.id = id;
    this.type = 8;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    // hasMoreButton() returns this value, and equality and hashing include it, so toggling it
    // produces an unequal row.
    this.isMe = isMe;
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
  public final String title() {
    return text;
  }

  @Override
  public final boolean hasMoreButton() {
    return isMe;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.SectionTitleItem) {
      ProfileView.SectionTitleItem that = (ProfileView.SectionTitleItem) o;
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.text.equals(that.title()))
           && (this.isMe == that.hasMoreButton());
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
    h ^= text.hashCode();
    h *= 1000003;
    // Folds the flag in as 1231 for true or 1237 for false.
    h ^= isMe ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "SectionTitleItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "text=" + text + ", "
         + "isMe=" + isMe
        + "}";
  }

}
