/*
 * Immutable ad entry of the NativeAdItemBottom kind. It holds an id and a type, both set once in
 * the constructor, and equality, hashing and the text form read only those two values.
 */
package com.fentevia.mobile.ui.profile;

import shared.util.text.builder.TextBuilder;

public final class AutoValue_ProfileView_NativeAdItemBottom extends ProfileView.NativeAdItemBottom {

  public final long id;
  public final int type;

  public AutoValue_ProfileView_NativeAdItemBottom(
      long id,
      int type) {
    this.id = id;
    this.type = type;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String toString() {
    return TextBuilder.appendToString(TextBuilder.builderOf("NativeAdItemBottom{id=").append(id).append(", type=")
        , type, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality requires the other object to be a NativeAdItemBottom; a matching id and type alone
    // are not enough.
    if (o instanceof ProfileView.NativeAdItemBottom) {
      ProfileView.Item that = (ProfileView.NativeAdItemBottom) o;
      return (this.id == that.getId())
          && (this.type == that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= type;
    return h;
  }
}
