package com.fentevia.mobile.data.api;

import com.fentevia.api.util.ApiHttpException;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * The error fallback of the RxApiHttpExceptionCallAdapterFactory adapters: an HttpException is
 * replaced by an ApiHttpException carrying the parsed ApiError of the response; any other error
 * passes through. The error is resumed as a source of the adapted kind: 0 Completable,
 * 1 Observable, 2 Single, 3 Maybe.
 */
@SuppressWarnings("rawtypes")
public class HttpExceptionFallback implements Function {
  public final Retrofit retrofit;
  public final int kind;

  public HttpExceptionFallback(Retrofit retrofit, int kind) {
    this.retrofit = retrofit;
    this.kind = kind;
  }

  @Override public final Object apply(Object error) {
    Throwable throwable = (Throwable) error;
    if (throwable instanceof HttpException) {
      throwable = ApiHttpException.from(retrofit, (HttpException) throwable);
    }
    switch (kind) {
      case 0:
        return Completable.error(throwable);
      case 1:
        return Observable.error(throwable);
      case 2:
        return Single.error(throwable);
      default:
        return Maybe.error(throwable);
    }
  }
}
