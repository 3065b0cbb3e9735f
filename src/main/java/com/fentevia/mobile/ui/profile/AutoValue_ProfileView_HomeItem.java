/*
 * Immutable profile row for home details, with a fixed id of 4 and view type 5. It carries an
 * unavailable flag, a required status and three optional values: sleeping arrangements, a photo
 * URL and a maximum guest count. The accessors return the constructor arguments under their own
 * names: isUnavailable gives blocked, photoUrl gives couchImageUrl and maxGuests gives maxSurfers.
 * equals and hashCode cover all seven values and treat each optional one as null-safe.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.User;

final class AutoValue_ProfileView_HomeItem extends ProfileView.HomeItem {

  public final long id;
  public final int type;
  public final boolean blocked;
  public final BaseUser.Status status;
  public final User.Couch.SleepingArrangements sleepingArrangements;
  public final String couchImageUrl;
  public final Integer maxSurfers;

  public AutoValue_ProfileView_HomeItem(
      boolean blocked,
      BaseUser.Status status,
      User.Couch.SleepingArrangements sleepingArrangements,
      String couchImageUrl,
      Integer maxSurfers) {
    // Constant id and type, so two home rows differ only by their content.
    this.id = 4L;
    this.type = 5;
    this.blocked = blocked;
    // Only status is checked here. sleepingArrangements, couchImageUrl and maxSurfers may be null,
    // and equals and hashCode branch on null for exactly those three.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.sleepingArrangements = sleepingArrangements;
    this.couchImageUrl = couchImageUrl;
    this.maxSurfers = maxSurfers;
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
  public final boolean isUnavailable() {
    return blocked;
  }

  @Override
  public final BaseUser.Status status() {
    return status;
  }

  @Override
  public final User.Couch.SleepingArrangements sleepingArrangements() {
    return sleepingArrangements;
  }

  @Override
  public final String photoUrl() {
    return couchImageUrl;
  }

  @Override
  public final Integer maxGuests() {
    return maxSurfers;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.HomeItem) {
      ProfileView.HomeItem that = (ProfileView.HomeItem) o;
      // Two nulls in the same optional slot compare equal, while null against a value compares
      // unequal; status is compared directly because it can never be null.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.blocked == that.isUnavailable())
           && (this.status.equals(that.status()))
           && (this.sleepingArrangements == null ? that.sleepingArrangements() == null : this.sleepingArrangements.equals(that.sleepingArrangements()))
           && (this.couchImageUrl == null ? that.photoUrl() == null : this.couchImageUrl.equals(that.photoUrl()))
           && (this.maxSurfers == null ? that.maxGuests() == null : this.maxSurfers.equals(that.maxGuests()));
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
    // Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= blocked ? 1231 : 1237;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    // A null optional value contributes 0, so a row with no sleeping arrangements still hashes
    // consistently with equals.
    h ^= (sleepingArrangements == null) ? 0 : sleepingArrangements.hashCode();
    h *= 1000003;
    h ^= (couchImageUrl == null) ? 0 : couchImageUrl.hashCode();
    h *= 1000003;
    h ^= (maxSurfers == null) ? 0 : maxSurfers.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "HomeItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "blocked=" + blocked + ", "
         + "status=" + status + ", "
         + "sleepingArrangements=" + sleepingArrangements + ", "
         + "couchImageUrl=" + couchImageUrl + ", "
         + "maxSurfers=" + maxSurfers
        + "}";
  }

}
