/*
 * Immutable search request for the explore hangouts list, holding a required forceRefresh flag and
 * an optional Location that may be null. Instances come from the nested Builder, which refuses to
 * build until the flag has been set. Equality and hashing cover both fields and compare through
 * accessors.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.model.Location;

final class AutoValue_ExploreHangoutsView_SearchParams extends ExploreHangoutsView.SearchParams {

  public final boolean forceRefresh;
  public final Location location;

  public AutoValue_ExploreHangoutsView_SearchParams(
      boolean forceRefresh,
      Location location) {
    this.forceRefresh = forceRefresh;
    this.location = location;
  }

  @Override
  public boolean forceRefresh() {
    return forceRefresh;
  }

  @Override
  public Location location() {
    return location;
  }

  @Override
  public String toString() {
    return "SearchParams{"
        + "forceRefresh=" + forceRefresh + ", "
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SearchParams, not just this class, because it reads the other side through its
    // accessors.
    if (o instanceof ExploreHangoutsView.SearchParams) {
      ExploreHangoutsView.SearchParams that = (ExploreHangoutsView.SearchParams) o;
      // Null-safe location comparison, so two requests that both lack a location are equal.
      return (this.forceRefresh == that.forceRefresh())
           && (this.location == null ? that.location() == null : this.location.equals(that.location()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing. A boolean adds 1231 for true
    // and 1237 for false, as Boolean.hashCode does, and a null location adds 0.
    int h = 1;
    h *= 1000003;
    h ^= forceRefresh ? 1231 : 1237;
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    return h;
  }

  public static final class Builder extends ExploreHangoutsView.SearchParams.Builder {
    public boolean forceRefresh;
    public Location location;
    /**
     * Bit 1 records that forceRefresh was called. location has no bit because it is allowed to
     * stay null.
     */
    public byte initBits;

    @Override
    public ExploreHangoutsView.SearchParams.Builder forceRefresh(boolean forceRefresh) {
      this.forceRefresh = forceRefresh;
      initBits |= 1;
      return this;
    }

    @Override
    public ExploreHangoutsView.SearchParams.Builder location(Location location) {
      this.location = location;
      return this;
    }

    public AutoValue_ExploreHangoutsView_SearchParams build() {
      // Only the flag is required. A builder that was given only a location throws here.
      if (initBits != 1) {
        throw new IllegalStateException("Missing required properties: forceRefresh");
      }
      return new AutoValue_ExploreHangoutsView_SearchParams(
          this.forceRefresh,
          this.location);
    }
  }

}
