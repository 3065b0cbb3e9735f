/*
 * Immutable profile row holding a required list of countries, exposed through points(), with a
 * fixed id of 7 and view type 10. equals and hashCode delegate to the list.
 */
package com.fentevia.mobile.ui.profile;

import java.util.List;

final class AutoValue_ProfileView_MapItem extends ProfileView.MapItem {

  public final long id;
  public final int type;
  public final List countries;

  public AutoValue_ProfileView_MapItem(
      List countries) {
    // Constant id 7 and type 10, so rows differ only by their country list.
    this.id = 7L;
    this.type = 10;
    // A null list throws here, while an empty list is stored unchanged and by reference.
    if (countries == null) {
      throw new NullPointerException("Null countries");
    }
    this.countries = countries;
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
  public final List points() {
    return countries;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.MapItem) {
      ProfileView.MapItem that = (ProfileView.MapItem) o;
      // Compares the stored countries against the other row's points(), so list order matters.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.countries.equals(that.points()));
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
    h ^= countries.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "MapItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "countries=" + countries
        + "}";
  }

}
