/*
 * Wraps the Retrofit call adapter that builds a Single so that call errors go to
 * HttpExceptionFallback, which supplies the Single to continue with. The adapt method wraps the
 * delegate's stream, and responseType is forwarded untouched.
 */
package com.fentevia.mobile.data.api;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

class RxApiHttpExceptionCallAdapterFactory$3 implements CallAdapter {
   public final CallAdapter delegate;
   public final Retrofit retrofit;

   public RxApiHttpExceptionCallAdapterFactory$3(CallAdapter delegate, Retrofit retrofit) {
      this.delegate = delegate;
      this.retrofit = retrofit;
   }

   @Override
   public final Object adapt(Call call) {
      // The cast holds because the factory creates this adapter only for Single return types.
      Single single = (Single)this.delegate.adapt(call);
      HttpExceptionFallback fallback = new HttpExceptionFallback(this.retrofit, 2);
      // Building SingleResumeNext directly has the same effect as Single.onErrorResumeNext with
      // this fallback function.
      return new SingleResumeNext<>(single, fallback);
   }

   @Override
   public final Type responseType() {
      return this.delegate.responseType();
   }
}
