package com.fentevia.mobile.data;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import timber.log.Timber;

import timber.log.Timber;

public class RxUtils {
  /**
   * Wraps a plain mapping so it can be used with flatMap: the mapped value is emitted alone.
   */
  public static <T, R> Function<T, Observable<R>> wrapFunction(Function<? super T, ? extends R> function) {
    return value -> Observable.just(function.apply(value));
  }

  public static <T> Function<T, Observable<T>> wrapConsumer(Consumer<? super T> consumer){
    return value -> { consumer.accept(value); return Observable.just(value); };
  }

  /**
   * Null and already disposed values are ignored, so repeated calls are harmless.
   */
  public static void disposeIfActive(Disposable disposable) {
    if (isActive(disposable)) {
      disposable.dispose();
    }
  }

  public static boolean isActive(Disposable disposable) {
    return disposable != null && !disposable.isDisposed();
  }

  /**
   * The exact negation of isActive. Null counts as inactive.
   */
  public static boolean isInactive(Disposable disposable) {
    return disposable == null || disposable.isDisposed();
  }

    /**
     * Logs the error it gets and lets the stream end there.
     */
    public static Consumer<Throwable> errorConsumer() {
        return throwable -> Timber.e(throwable);
    }

    public static Consumer<Throwable> createEmptyAction() {
        return throwable -> { };
    }

}
