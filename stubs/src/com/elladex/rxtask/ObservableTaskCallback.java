// Stand-in for com.elladex.rxtask.ObservableTaskCallback (the rxtask library is not served on Maven
// Central): what an ObservableTask's run() pushes values into; the Cancellable set here runs when the
// subscriber disposes.
package com.elladex.rxtask;

import io.reactivex.Observer;
import io.reactivex.functions.Cancellable;

public final class ObservableTaskCallback {
    private final Observer<Object> observer;
    private final TaskListeners.TaskDisposable disposable;
    private volatile Cancellable cancellable;

    ObservableTaskCallback(Observer<Object> observer, TaskListeners.TaskDisposable disposable) {
        this.observer = observer;
        this.disposable = disposable;
    }

    public Cancellable getCancellable() {
        return cancellable;
    }

    public void setCancellable(Cancellable cancellable) {
        this.cancellable = cancellable;
    }

    public void onNext(Object value) {
        if (!disposable.isDisposed() && value != null) observer.onNext(value);
    }

    public void onError(Throwable error) {
        if (!disposable.isDisposed()) observer.onError(error);
    }

    public void onComplete() {
        if (!disposable.isDisposed()) observer.onComplete();
    }
}
