/*
 * Lists the response statuses and turns an int back into one by its declaration position.
 */
package com.fentevia.api.places.model;

public enum ResultStatus {
  OK, ZERO_RESULTS, OVER_QUERY_LIMIT, REQUEST_DENIED, INVALID_REQUEST;

  /**
   * Positions run from OK=0 to INVALID_REQUEST=4, so 2 gives OVER_QUERY_LIMIT; reordering the
   * constants changes the mapping, and any other value throws.
   */
  public static ResultStatus fromInt(int value) {
    if (OK.ordinal() == value) {
      return OK;
    } else if (ZERO_RESULTS.ordinal() == value) {
      return ZERO_RESULTS;
    } else if (OVER_QUERY_LIMIT.ordinal() == value) {
      return OVER_QUERY_LIMIT;
    } else if (REQUEST_DENIED.ordinal() == value) {
      return REQUEST_DENIED;
    } else if (INVALID_REQUEST.ordinal() == value) {
      return INVALID_REQUEST;
    } else {
      throw new IllegalArgumentException("Invalid value: " + value);
    }
  }
}
