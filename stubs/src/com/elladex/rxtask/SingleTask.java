// Stand-in for com.elladex.rxtask.SingleTask (the rxtask library is not served on Maven Central): a Single
// of the result of the Task that the supplier gives at subscription. A null result is an error.
package com.elladex.rxtask;

import com.google.android.gms.tasks.Task;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class SingleTask<T> extends Single<T> {
    private final Callable<? extends Task<T>> supplier;

    private SingleTask(Callable<? extends Task<T>> supplier) {
        this.supplier = supplier;
    }

    public static <T> SingleTask<T> create(Callable<? extends Task<T>> supplier) {
        return new SingleTask<>(supplier);
    }

    @Override protected void subscribeActual(final SingleObserver<? super T> observer) {
        Task<T> task;
        try {
            task = supplier.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        TaskListeners.TaskDisposable disposable = new TaskListeners.TaskDisposable();
        observer.onSubscribe(disposable);
        TaskListeners.listen(task, disposable, new TaskListeners.Outcome<T>() {
            @Override public void onResult(T result) {
                if (result == null) observer.onError(new NoSuchElementException("Task completed with a null result"));
                else observer.onSuccess(result);
            }

            @Override public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
