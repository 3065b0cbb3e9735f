/*
 * Pairs a hangout request, stored as Object, with the Result it produced.
 */
package com.fentevia.api.util;

import com.fentevia.api.cs.model.hangout.HangoutRequest;

public final class Call<T> {

  public final Object request;
  public final Result<T> result;

  public Call(HangoutRequest request, Result<T> result) {
    this.request = request;
    this.result = result;
  }
}
