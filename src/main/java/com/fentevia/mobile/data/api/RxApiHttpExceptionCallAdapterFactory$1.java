/*
 * Wraps the Retrofit call adapter that builds a Completable so that errors from the call are
 * routed to HttpExceptionFallback before a subscriber sees them. The adapt method lets the
 * delegate build the stream and then wraps it in a resume-next operator. The responseType method
 * is passed through unchanged, so body conversion works as it did before.
 */
package com.fentevia.mobile.data.api;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableResumeNext;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

class RxApiHttpExceptionCallAdapterFactory$1 implements CallAdapter<Object, Object> {
   public final CallAdapter delegate;
   public final Retrofit retrofit;

   public RxApiHttpExceptionCallAdapterFactory$1(CallAdapter delegate, Retrofit retrofit) {
      this.delegate = delegate;
      this.retrofit = retrofit;
   }

   @Override
   public final Object adapt(Call call) {
      // The cast holds because the factory creates this adapter only for return types whose raw
      // type is Completable.
      Completable completable = (Completable)this.delegate.adapt(call);
      HttpExceptionFallback fallback = new HttpExceptionFallback(this.retrofit, 0);
      // CompletableResumeNext subscribes to the Completable returned by the fallback in place of
      // the failed one.
      return new CompletableResumeNext(completable, fallback);
   }

   @Override
   public final Type responseType() {
      return this.delegate.responseType();
   }
}
