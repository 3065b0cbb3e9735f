package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.ui.search.SearchContext;

/**
 * Value part of ComposerScreen.Args that AutoValue_ComposerScreen_Args extends with its Parcelable
 * code (which reads the fields directly). startDate, endDate and searchContext may be null.
 */
abstract class $AutoValue_ComposerScreen_Args extends ComposerScreen.Args {

  final ComposerScreen.Type type;
  final BaseUser user;
  final String startDate;
  final String endDate;
  final SearchContext searchContext;

  $AutoValue_ComposerScreen_Args(ComposerScreen.Type type, BaseUser user, String startDate,
      String endDate, SearchContext searchContext) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.startDate = startDate;
    this.endDate = endDate;
    this.searchContext = searchContext;
  }

  @Override public ComposerScreen.Type type() {
    return type;
  }

  @Override public BaseUser user() {
    return user;
  }

  @Override public String startDate() {
    return startDate;
  }

  @Override public String endDate() {
    return endDate;
  }

  @Override public SearchContext searchContext() {
    return searchContext;
  }

  @Override public String toString() {
    return "Args{type=" + type + ", user=" + user + ", startDate=" + startDate + ", endDate="
        + endDate + ", searchContext=" + searchContext + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ComposerScreen.Args)) {
      return false;
    }
    ComposerScreen.Args that = (ComposerScreen.Args) o;
    return type.equals(that.type())
        && user.equals(that.user())
        && java.util.Objects.equals(startDate, that.startDate())
        && java.util.Objects.equals(endDate, that.endDate())
        && java.util.Objects.equals(searchContext, that.searchContext());
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(type, user, startDate, endDate, searchContext);
  }
}
