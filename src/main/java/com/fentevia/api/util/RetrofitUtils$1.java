/*
 * Observable transformer that holds a Retrofit instance and applies RetrofitUtils$1$1 through
 * flatMap, so non-successful responses become error signals.
 */
package com.fentevia.api.util;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import retrofit2.Response;
import retrofit2.Retrofit;

class RetrofitUtils$1 implements ObservableTransformer<Response<Object>, Response<Object>> {

  public final Retrofit retrofit;

  public RetrofitUtils$1(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public final Observable<Response<Object>> apply(Observable<Response<Object>> upstream) {
    return upstream.flatMap(new RetrofitUtils$1$1(this));
  }
}
