/*
 * Single counterpart of the Observable flatMap step: a 2xx response is emitted through SingleJust,
 * anything else fails the Single with an ApiHttpException whose parsed ApiError may be null.
 */
package com.fentevia.api.util;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import retrofit2.Response;

class RetrofitUtils$2$1 implements Function<Response<Object>, SingleSource<Response<Object>>> {

  public final RetrofitUtils$2 transformer;

  public RetrofitUtils$2$1(RetrofitUtils$2 transformer) {
    this.transformer = transformer;
  }

  @Override
  public final SingleSource<Response<Object>> apply(Response<Object> response) {
    return response.isSuccessful()
        ? new SingleJust<>(response)
        : Single.error(
            new ApiHttpException(RetrofitUtils.parseApiError(transformer.retrofit, response), response));
  }
}
