/*
 * Sort orders for a search, each carrying its API string; NO_SORT carries null.
 */
package com.fentevia.api.cs.model;

public enum Sort {
  NO_SORT(null),
  BEST_MATCH("best_match"),
  EXPERIENCE("experience"),
  LAST_LOGIN("last_login");

  public final String value;

  Sort(String value) {
    this.value = value;
  }
}
