/*
 * Wraps the member's privacy settings in a value object whose equality and hash follow the single
 * Privacy field.
 */
package com.fentevia.api.cs.model;

/**
 * The member's preferences as the privacy settings screen shows them.
 */
public class Preference {

  private Privacy privacy;

  public Preference() {
  }

  public Privacy getPrivacy() {
    return privacy;
  }

  public void setPrivacy(Privacy privacy) {
    this.privacy = privacy;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Preference that = (Preference) o;
    // Equality is delegated to Privacy's own equals, and two preferences without privacy settings
    // count as equal.
    return privacy != null ? privacy.equals(that.privacy) : that.privacy == null;
  }

  @Override public int hashCode() {
    return privacy != null ? privacy.hashCode() : 0;
  }

  @Override public String toString() {
    return "Preference{privacy=" + privacy + '}';
  }
}
