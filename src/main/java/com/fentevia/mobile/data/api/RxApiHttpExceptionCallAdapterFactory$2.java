/*
 * Wraps the Retrofit call adapter that builds an Observable so that a failing call resumes with
 * the stream produced by HttpExceptionFallback. Only the error path changes; responseType comes
 * straight from the delegate, so deserialization stays the same.
 */
package com.fentevia.mobile.data.api;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

class RxApiHttpExceptionCallAdapterFactory$2 implements CallAdapter {
   public final CallAdapter delegate;
   public final Retrofit retrofit;

   public RxApiHttpExceptionCallAdapterFactory$2(CallAdapter delegate, Retrofit retrofit) {
      this.delegate = delegate;
      this.retrofit = retrofit;
   }

   @Override
   public final Object adapt(Call call) {
      // The cast holds because the factory uses this adapter only for Observable return types.
      Observable observable = (Observable)this.delegate.adapt(call);
      // A new fallback is built for each adapted call, so adapted streams never share one.
      return observable.onErrorResumeNext(new HttpExceptionFallback(this.retrofit, 1));
   }

   @Override
   public final Type responseType() {
      return this.delegate.responseType();
   }
}
