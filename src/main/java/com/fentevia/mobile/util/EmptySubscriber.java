package com.fentevia.mobile.util;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer that ignores every event. Callers subclass it and override only the callbacks they
 * need; it can dispose itself (dispose/isDisposed) once it has handled a result.
 */
public class EmptySubscriber<T> extends DisposableObserver<T> {
  @Override public void onNext(T t) {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }
}
