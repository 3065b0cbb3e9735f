// Stand-in for com.elladex.rxtask.MaybeTask (the rxtask library is not served on Maven Central): a Maybe of
// the result of the Task that the supplier gives at subscription; a null result completes empty.
package com.elladex.rxtask;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class MaybeTask<T> extends Maybe<T> {
    private final Callable<? extends Task<T>> supplier;

    private MaybeTask(Callable<? extends Task<T>> supplier) {
        this.supplier = supplier;
    }

    public static <T> MaybeTask<T> create(Callable<? extends Task<T>> supplier) {
        return new MaybeTask<>(supplier);
    }

    @Override protected void subscribeActual(final MaybeObserver<? super T> observer) {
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
                if (result == null) observer.onComplete();
                else observer.onSuccess(result);
            }

            @Override public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
