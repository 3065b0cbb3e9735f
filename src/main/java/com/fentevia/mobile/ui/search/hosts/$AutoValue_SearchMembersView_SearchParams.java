/*
 * Pairs a search keyword with a refresh flag as an immutable value. The flag lives in the field
 * enabled and is read through isRefresh. Two SearchParams are equal when their keywords are equal,
 * nulls included, and their flags match.
 */
package com.fentevia.mobile.ui.search.hosts;

/**
 * AutoValue's value class for SearchMembersView.SearchParams: the keyword and the refresh flag,
 * equals, hashCode and toString. AutoValue_SearchMembersView_SearchParams adds the Parcelable part.
 */
abstract class $AutoValue_SearchMembersView_SearchParams extends SearchMembersView.SearchParams {
  protected final String keyword;
  protected final boolean enabled;

  $AutoValue_SearchMembersView_SearchParams(String keyword, boolean enabled) {
    this.keyword = keyword;
    this.enabled = enabled;
  }

  @Override public String keyword() {
    return keyword;
  }

  @Override public boolean isRefresh() {
    return enabled;
  }

  @Override public String toString() {
    return "SearchParams{keyword=" + keyword + ", refresh=" + enabled + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchMembersView.SearchParams) {
      SearchMembersView.SearchParams that = (SearchMembersView.SearchParams) o;
      // Keywords are compared null-safely and the flag by plain ==.
      return (keyword == null ? that.keyword() == null : keyword.equals(that.keyword()))
          && enabled == that.isRefresh();
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (keyword == null) ? 0 : keyword.hashCode();
    h *= 1000003;
    // These are Boolean.hashCode's constants, 1231 for true and 1237 for false, so the flag
    // changes the hash.
    h ^= enabled ? 1231 : 1237;
    return h;
  }
}
