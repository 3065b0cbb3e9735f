/*
 * Shares two stateless RxJava predicates that split a stream of Result objects into successes and
 * errors.
 */
package com.fentevia.mobile.util;

import io.reactivex.functions.Predicate;

public final class Results {

  /**
   * A single instance serves every caller because the predicate holds no state.
   */
  private static final Predicate<Result<?>> successPredicate = new Predicate<Result<?>>() {
    @Override public boolean test(Result<?> result) throws Exception {
      return !result.hasError();
    }
  };
  private static final Predicate<Result<?>> errorPredicate = new Predicate<Result<?>>() {
    @Override public boolean test(Result<?> result) throws Exception {
      return result.hasError();
    }
  };

  public static Predicate<Result<?>> getSuccessPredicate() {
    return successPredicate;
  }

  public static Predicate<Result<?>> getErrorPredicate() {
    return errorPredicate;
  }

  private Results() {
    throw new AssertionError("No instances.");
  }
}
