// Stand-in for com.elladex.rxtask.TaskSupplier (the rxtask library is not served on Maven Central):
// supplies the Play services Task that an rx source subscribes to. It is a Callable, so a plain
// Callable can be given where a TaskSupplier is taken.
package com.elladex.rxtask;

import java.util.concurrent.Callable;

public interface TaskSupplier<T> extends Callable<T> {
    T get() throws Exception;

    @Override default T call() throws Exception {
        return get();
    }
}
