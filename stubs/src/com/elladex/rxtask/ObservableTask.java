// Stand-in for com.elladex.rxtask.ObservableTask (the rxtask library is not served on Maven Central): an
// Observable whose run() starts a Play services Task (e.g. location updates) and pushes values through the
// callback; a failure of that Task ends the stream with its exception, disposal runs the callback's
// Cancellable.
package com.elladex.rxtask;

import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

public abstract class ObservableTask<T> extends Observable<T> {

    protected abstract Task<?> run(ObservableTaskCallback callback) throws Exception;

    @SuppressWarnings("unchecked")
    @Override protected void subscribeActual(final Observer<? super T> observer) {
        final ObservableTaskCallback[] callbackRef = new ObservableTaskCallback[1];
        final TaskListeners.TaskDisposable disposable = new TaskListeners.TaskDisposable() {
            @Override public void dispose() {
                if (get()) return;
                super.dispose();
                io.reactivex.functions.Cancellable c = callbackRef[0] == null ? null : callbackRef[0].getCancellable();
                if (c != null) {
                    try {
                        c.cancel();
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        observer.onSubscribe(disposable);
        final ObservableTaskCallback callback = new ObservableTaskCallback((Observer<Object>) observer, disposable);
        callbackRef[0] = callback;
        Task<Object> task;
        try {
            task = (Task<Object>) run(callback);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            callback.onError(e);
            return;
        }
        if (task == null) return;
        TaskListeners.listen(task, disposable, new TaskListeners.Outcome<Object>() {
            @Override public void onResult(Object result) {
            }

            @Override public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }
}
