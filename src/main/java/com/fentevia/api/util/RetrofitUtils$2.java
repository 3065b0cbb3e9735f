/*
 * Single transformer holding a Retrofit instance; it builds the flatMap operator directly as
 * SingleFlatMap, equivalent to upstream.flatMap, with RetrofitUtils$2$1 deciding per response
 * whether to pass it on or fail.
 */
package com.fentevia.api.util;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.operators.single.SingleFlatMap;

import retrofit2.Response;
import retrofit2.Retrofit;

class RetrofitUtils$2 implements SingleTransformer<Response<Object>, Response<Object>> {

  public final Retrofit retrofit;

  public RetrofitUtils$2(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public final SingleFlatMap<Response<Object>, Response<Object>> apply(
      Single<Response<Object>> upstream) {
    return new SingleFlatMap<>(upstream, new RetrofitUtils$2$1(this));
  }
}
