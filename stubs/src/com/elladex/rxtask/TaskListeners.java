// Part of the stand-in for the rxtask library (com.elladex.rxtask, not served on Maven Central):
// hooks an rx observer to a Play services Task; listeners run on the thread that completes the task.
package com.elladex.rxtask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

final class TaskListeners {
    static final Executor DIRECT = new Executor() {
        @Override public void execute(Runnable command) {
            command.run();
        }
    };

    private TaskListeners() {
    }

    interface Outcome<T> {
        void onResult(T result);
        void onError(Throwable error);
    }

    static class TaskDisposable extends AtomicBoolean implements Disposable {
        @Override public void dispose() {
            set(true);
        }

        @Override public boolean isDisposed() {
            return get();
        }
    }

    static <T> void listen(Task<T> task, final TaskDisposable disposable, final Outcome<T> outcome) {
        task.addOnCompleteListener(DIRECT, new OnCompleteListener<T>() {
            @Override public void onComplete(Task<T> completed) {
                if (disposable.isDisposed()) return;
                if (completed.isCanceled()) {
                    outcome.onError(new CancellationException("Task was cancelled"));
                } else if (completed.isSuccessful()) {
                    outcome.onResult(completed.getResult());
                } else {
                    Exception e = completed.getException();
                    outcome.onError(e != null ? e : new IllegalStateException("Task failed without an exception"));
                }
            }
        });
    }
}
