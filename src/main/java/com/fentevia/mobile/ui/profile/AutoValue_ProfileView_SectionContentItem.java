/*
 * Immutable text row whose id comes from the caller, with view type fixed at 9. Rows with the same
 * type are told apart by the id and text they carry.
 */
package com.fentevia.mobile.ui.profile;

final class AutoValue_ProfileView_SectionContentItem extends ProfileView.SectionContentItem {

  public final long id;
  public final int type;
  public final String text;

  public AutoValue_ProfileView_SectionContentItem(
      String text,
      long id) {
    // Unlike most rows here, the id comes from the caller, so the caller must keep ids distinct
    // among text rows that should not be treated as the same item.
    this.id = id;
    this.type = 9;
    // The text is required, and an empty string is accepted.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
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
  public final String text() {
    return text;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.SectionContentItem) {
      ProfileView.SectionContentItem that = (ProfileView.SectionContentItem) o;
      // Two rows with the same text but different ids are unequal, because id is part of equality.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.text.equals(that.text()));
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
    return h;
  }

  @Override
  public final String toString() {
    return "SectionContentItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "text=" + text
        + "}";
  }

}
