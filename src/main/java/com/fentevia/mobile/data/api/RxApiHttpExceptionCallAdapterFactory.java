/*
 * Retrofit call adapter factory that puts an HTTP error fallback around each RxJava stream type an
 * API method can return. For Completable, Observable, Single or Maybe, it finds the adapter that
 * would otherwise handle the type and wraps it in the matching numbered adapter. For any other
 * type it returns null, and Retrofit moves on to the factories that follow.
 */
package com.fentevia.mobile.data.api;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxApiHttpExceptionCallAdapterFactory extends CallAdapter.Factory {

  /**
   * Returns a call adapter for interface methods that return {@code Observable},
   * {@code Single}, {@code Completable} or {@code Maybe}, otherwise null.
   * Errors of the adapted call are handed to {@link HttpExceptionFallback}.
   * @see CallAdapter.Factory#get(Type, Annotation[], Retrofit)
   */
  @Override public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {

    // getRawType drops the generic arguments, so Single<User> becomes Single.class and the
    // identity checks below can compare plain classes.
    final Class<?> rawType = getRawType(returnType);

    // Returning null tells Retrofit that this factory does not handle the type, such as Call<T>,
    // so it tries the next factory in its list.
    if (rawType != Observable.class && rawType != Completable.class && rawType != Single.class
        && rawType != Maybe.class) {
      return null;
    }

    CallAdapter<?, ?> callAdapter;
    if (rawType == Completable.class) {
      // nextCallAdapter searches only the factories registered after this one, so an RxJava
      // adapter factory must come later in the Retrofit builder, or Retrofit throws when no
      // adapter is found.
      callAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
      return new RxApiHttpExceptionCallAdapterFactory$1(callAdapter, retrofit);
    } else if (rawType == Observable.class) {
      callAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
      return new RxApiHttpExceptionCallAdapterFactory$2(callAdapter, retrofit);
    } else if (rawType == Single.class) {
      callAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
      return new RxApiHttpExceptionCallAdapterFactory$3(callAdapter, retrofit);
    } else if (rawType == Maybe.class) {
      callAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
      return new RxApiHttpExceptionCallAdapterFactory$4(callAdapter, retrofit);
    } else {
      // This line is unreachable, because the guard above has already returned null for every
      // other raw type.
      throw new IllegalStateException("Not possible");
    }
  }
}
