/*
 * Immutable pair of a next-page token and an EventDetails value, which the field holds typed as
 * Object.
 */
package com.fentevia.mobile.util;

import com.fentevia.api.cs.model.EventDetails;

public class PaginatingResult<T> {
  public final String nextPageToken;
  public final Object eventDetails;

  public PaginatingResult(String nextPageToken, EventDetails eventDetails) {
    this.nextPageToken = nextPageToken;
    this.eventDetails = eventDetails;
  }
}
