/*
 * Any of query, location and radius may be null. Equality and hashing treat null as a value of its
 * own.
 */
package com.fentevia.mobile.ui.search;

/**
 * AutoValue's value class for RequestContext: the three properties, equals, hashCode and
 * toString. AutoValue_RequestContext adds the Parcelable part.
 */
abstract class $AutoValue_RequestContext extends RequestContext {
  protected final String query;
  protected final String location;
  protected final Integer radius;

  $AutoValue_RequestContext(String query, String location, Integer radius) {
    this.query = query;
    this.location = location;
    this.radius = radius;
  }

  @Override public String getQuery() {
    return query;
  }

  @Override public String getLocation() {
    return location;
  }

  @Override public Integer getRadius() {
    return radius;
  }

  @Override public String toString() {
    return "RequestContext{query=" + query + ", location=" + location + ", radius=" + radius + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequestContext) {
      RequestContext that = (RequestContext) o;
      // Accepts any RequestContext implementation and compares through its getters. radius uses
      // Integer.equals, so two boxed radii of 200 match even when they are different objects.
      return (query == null ? that.getQuery() == null : query.equals(that.getQuery()))
          && (location == null ? that.getLocation() == null : location.equals(that.getLocation()))
          && (radius == null ? that.getRadius() == null : radius.equals(that.getRadius()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiplies by 1000003 before each xor, so each later step mixes the earlier fields again.
    // Swapping the query and location strings therefore changes the hash. A null field contributes
    // 0 to its xor.
    int h = 1;
    h *= 1000003;
    h ^= (query == null) ? 0 : query.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    h ^= (radius == null) ? 0 : radius.hashCode();
    return h;
  }
}
