/*
 * Holds the about-me part of a profile: five free-text strings, a list of visited countries and
 * three boxed household flags. The class has only a no-arg constructor and getters, so values
 * reach the private fields only through code that writes them directly. equals and hashCode cover
 * all nine fields, and they treat null as equal only to null.
 */
package com.fentevia.api.cs.model;

import java.util.List;

/**
 * The free-text "about me" part of a profile plus the countries visited and three household
 * flags. A missing flag reads as false.
 */
public class AboutMe {

  private String description;
  private String currentMission;
  private String interests;
  private String toOffer;
  private String media;
  private List<Country> countriesVisited;
  /**
   * Boxed so a missing value differs from false. The getters fold null into false, but equals
   * still tells null apart from Boolean.FALSE.
   */
  private Boolean hasChildren;
  private Boolean hasPets;
  private Boolean isSmoker;

  public AboutMe() {
  }

  public String getDescription() {
    return description;
  }

  public String getCurrentMission() {
    return currentMission;
  }

  public String getInterests() {
    return interests;
  }

  public String getToOffer() {
    return toOffer;
  }

  public String getMedia() {
    return media;
  }

  public List<Country> getCountriesVisited() {
    return countriesVisited;
  }

  /**
   * The null check runs first, so a missing flag returns false instead of throwing
   * NullPointerException on unboxing.
   */
  public boolean hasChildren() {
    return hasChildren != null && hasChildren;
  }

  public boolean hasPets() {
    return hasPets != null && hasPets;
  }

  public boolean isSmoker() {
    return isSmoker != null && isSmoker;
  }

  /**
   * Because of the getClass comparison, an instance of a subclass never equals an AboutMe, even
   * with the same field values.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AboutMe that = (AboutMe) o;

    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (currentMission != null ? !currentMission.equals(that.currentMission)
        : that.currentMission != null) {
      return false;
    }
    if (interests != null ? !interests.equals(that.interests) : that.interests != null) {
      return false;
    }
    if (toOffer != null ? !toOffer.equals(that.toOffer) : that.toOffer != null) return false;
    if (media != null ? !media.equals(that.media) : that.media != null) return false;
    // List equality goes element by element and order matters, so the same countries in another
    // order make two profiles unequal.
    if (countriesVisited != null ? !countriesVisited.equals(that.countriesVisited)
        : that.countriesVisited != null) {
      return false;
    }
    if (hasChildren != null ? !hasChildren.equals(that.hasChildren) : that.hasChildren != null) {
      return false;
    }
    if (hasPets != null ? !hasPets.equals(that.hasPets) : that.hasPets != null) return false;
    return isSmoker != null ? isSmoker.equals(that.isSmoker) : that.isSmoker == null;
  }

  /**
   * Folds each field's hash in with the multiplier 31, and a null field adds 0. With every field
   * null the result is 0.
   */
  @Override public int hashCode() {
    int result = description != null ? description.hashCode() : 0;
    result = 31 * result + (currentMission != null ? currentMission.hashCode() : 0);
    result = 31 * result + (interests != null ? interests.hashCode() : 0);
    result = 31 * result + (toOffer != null ? toOffer.hashCode() : 0);
    result = 31 * result + (media != null ? media.hashCode() : 0);
    result = 31 * result + (countriesVisited != null ? countriesVisited.hashCode() : 0);
    result = 31 * result + (hasChildren != null ? hasChildren.hashCode() : 0);
    result = 31 * result + (hasPets != null ? hasPets.hashCode() : 0);
    result = 31 * result + (isSmoker != null ? isSmoker.hashCode() : 0);
    return result;
  }
}
