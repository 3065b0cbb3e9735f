/*
 * Immutable profile list row holding a hosted and a surfed Experience, with a fixed id of 9 and
 * view type 100 set in the constructor. The accessors return the constructor arguments, and
 * equals, hashCode and toString all work from the same four values.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.Experience;

final class AutoValue_ProfileView_ExperienceSectionItem extends ProfileView.ExperienceSectionItem {

  public final long id;
  public final int type;
  public final Experience hostExperience;
  public final Experience surfExperience;

  public AutoValue_ProfileView_ExperienceSectionItem(
      Experience hostExperience,
      Experience surfExperience) {
    // id and type are constants, so every instance reports id 9 and type 100, and only the two
    // experiences tell instances apart.
    this.id = 9L;
    this.type = 100;
    // Both experiences are required, and a null throws NullPointerException at construction, which
    // lets equals and hashCode call them without null checks.
    if (hostExperience == null) {
      throw new NullPointerException("Null hostExperience");
    }
    this.hostExperience = hostExperience;
    if (surfExperience == null) {
      throw new NullPointerException("Null surfExperience");
    }
    this.surfExperience = surfExperience;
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
  public final Experience hosted() {
    return hostExperience;
  }

  @Override
  public final Experience surfed() {
    return surfExperience;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract type's accessors, so any ProfileView.ExperienceSectionItem
    // with matching values counts as equal, not only this class.
    if (o instanceof ProfileView.ExperienceSectionItem) {
      ProfileView.ExperienceSectionItem that = (ProfileView.ExperienceSectionItem) o;
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.hostExperience.equals(that.hosted()))
           && (this.surfExperience.equals(that.surfed()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one value, and int overflow wraps. The first
    // step gives 1 * 1000003 = 1000003, then XOR with id 9 (its high and low 32 bits folded
    // together, still 9) gives 1000010.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= hostExperience.hashCode();
    h *= 1000003;
    h ^= surfExperience.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ExperienceSectionItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "hostExperience=" + hostExperience + ", "
         + "surfExperience=" + surfExperience
        + "}";
  }

}
