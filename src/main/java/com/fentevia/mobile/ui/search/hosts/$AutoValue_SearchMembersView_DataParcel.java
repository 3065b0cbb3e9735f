/*
 * Keeps the member search results and their paging state, and any of the three fields may be null.
 * equals compares them against the accessors of any SearchMembersView.DataParcel, so an instance
 * of another subclass with the same values counts as equal. The fields are protected, so a
 * subclass can read them without the accessors.
 */
package com.fentevia.mobile.ui.search.hosts;

import com.fentevia.api.cs.model.SearchMember;

import java.util.List;

/**
 * AutoValue's value class for SearchMembersView.DataParcel: the next page token, the keyword and
 * the members, equals, hashCode and toString. AutoValue_SearchMembersView_DataParcel adds the
 * Parcelable part.
 */
abstract class $AutoValue_SearchMembersView_DataParcel extends SearchMembersView.DataParcel {
  protected final String nextPageToken;
  protected final String keyword;
  protected final List<SearchMember> members;

  $AutoValue_SearchMembersView_DataParcel(String nextPageToken, String keyword,
      List<SearchMember> members) {
    this.nextPageToken = nextPageToken;
    this.keyword = keyword;
    this.members = members;
  }

  @Override public String nextPage() {
    return nextPageToken;
  }

  @Override public String query() {
    return keyword;
  }

  @Override public List<SearchMember> members() {
    return members;
  }

  @Override public String toString() {
    return "DataParcel{nextPage=" + nextPageToken + ", query=" + keyword + ", members=" + members
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchMembersView.DataParcel) {
      SearchMembersView.DataParcel that = (SearchMembersView.DataParcel) o;
      // The check runs per field: two nulls match, and a null against a value does not.
      return (nextPageToken == null ? that.nextPage() == null : nextPageToken.equals(that.nextPage()))
          && (keyword == null ? that.query() == null : keyword.equals(that.query()))
          && (members == null ? that.members() == null : members.equals(that.members()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and xors in its hash, with 0 for
    // null. Equal values thus give equal hashes, as equals requires.
    int h = 1;
    h *= 1000003;
    h ^= (nextPageToken == null) ? 0 : nextPageToken.hashCode();
    h *= 1000003;
    h ^= (keyword == null) ? 0 : keyword.hashCode();
    h *= 1000003;
    h ^= (members == null) ? 0 : members.hashCode();
    return h;
  }
}
