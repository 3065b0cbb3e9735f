// Stand-in for com.elladex.rxtask.CompletableTask (the rxtask library is not served on Maven Central): a
// Completable that completes when the Task that the supplier gives at subscription succeeds.
package com.elladex.rxtask;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class CompletableTask extends Completable {
    private final Callable<? extends Task<?>> supplier;

    private CompletableTask(Callable<? extends Task<?>> supplier) {
        this.supplier = supplier;
    }

    public static CompletableTask create(Callable<? extends Task<?>> supplier) {
        return new CompletableTask(supplier);
    }

    @Override protected void subscribeActual(final CompletableObserver observer) {
        Task<Object> task;
        try {
            @SuppressWarnings("unchecked") Task<Object> t = (Task<Object>) supplier.call();
            task = t;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        TaskListeners.TaskDisposable disposable = new TaskListeners.TaskDisposable();
        observer.onSubscribe(disposable);
        TaskListeners.listen(task, disposable, new TaskListeners.Outcome<Object>() {
            @Override public void onResult(Object result) {
                observer.onComplete();
            }

            @Override public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
