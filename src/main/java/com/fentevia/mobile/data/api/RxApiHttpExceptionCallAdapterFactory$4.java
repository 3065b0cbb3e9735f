/*
 * Wraps the Retrofit call adapter that builds a Maybe so that call errors go to
 * HttpExceptionFallback, which provides the Maybe to continue with. The adapt method wraps the
 * delegate's stream, and responseType is forwarded untouched.
 */
package com.fentevia.mobile.data.api;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeOnErrorNext;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

class RxApiHttpExceptionCallAdapterFactory$4 implements CallAdapter {
   public final CallAdapter delegate;
   public final Retrofit retrofit;

   public RxApiHttpExceptionCallAdapterFactory$4(CallAdapter delegate, Retrofit retrofit) {
      this.delegate = delegate;
      this.retrofit = retrofit;
   }

   @Override
   public final Object adapt(Call call) {
      // The cast holds because the factory creates this adapter only for Maybe return types.
      Maybe maybe = (Maybe)this.delegate.adapt(call);
      HttpExceptionFallback fallback = new HttpExceptionFallback(this.retrofit, 3);
      // The true flag lets throwables that are not Exceptions reach the fallback too, which
      // matches Maybe.onErrorResumeNext.
      return new MaybeOnErrorNext<>(maybe, fallback, true);
   }

   @Override
   public final Type responseType() {
      return this.delegate.responseType();
   }
}
