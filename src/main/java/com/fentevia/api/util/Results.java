/*
 * Ready-made RxJava predicates for filtering Result streams into successes or failures.
 */
package com.fentevia.api.util;

import io.reactivex.functions.Predicate;

public final class Results {

  public static final Predicate<Result<?>> SUCCESS = result -> !result.isError();
  public static final Predicate<Result<?>> FAILURE = Result::isError;

}
