package com.ixsafen.android.sdk.capture.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Disposes every given subscription that is still running; nulls are skipped. */
fun rxDispose(vararg disposables: Disposable?) {
    disposables.forEach { it.rxDispose() }
}

/** Disposes this subscription unless it is null or already disposed. */
fun Disposable?.rxDispose() {
    if (this != null && !isDisposed) dispose()
}

/** Adds the subscription to the container, so `container += subscription` works. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
