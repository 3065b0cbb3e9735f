package com.fentevia.mobile.data;

import androidx.camera.camera2.internal.n;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtils {
  public static ConsumerWrapper wrapConsumer(Consumer consumer){
    return new ConsumerWrapper(0, consumer);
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

    public static n createEmptyAction() {
        return new n(2);
    }

}
