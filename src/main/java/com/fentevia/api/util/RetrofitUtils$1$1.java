/*
 * flatMap step for Observable streams: a 2xx response is re-emitted as is, and any other becomes
 * an ApiHttpException error whose ApiError is parsed with the owning transformer's Retrofit
 * instance and may be null.
 */
package com.fentevia.api.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Response;

class RetrofitUtils$1$1 implements Function<Response<Object>, ObservableSource<Response<Object>>> {

  public final RetrofitUtils$1 transformer;

  public RetrofitUtils$1$1(RetrofitUtils$1 transformer) {
    this.transformer = transformer;
  }

  @Override
  public final ObservableSource<Response<Object>> apply(Response<Object> response) {
    return response.isSuccessful()
        ? Observable.just(response)
        : Observable.error(
            new ApiHttpException(RetrofitUtils.parseApiError(transformer.retrofit, response), response));
  }
}
