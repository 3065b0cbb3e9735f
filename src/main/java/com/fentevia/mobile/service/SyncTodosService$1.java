package com.fentevia.mobile.service;

import retrofit.client.Response;

import rx.functions.Action1;

class SyncTodosService$1 implements Action1 {
    final SyncTodosService service;

    SyncTodosService$1(final SyncTodosService service) {
        this.service = service;
    }

    @Override
    public void call(final Object o) {
        this.onTodosSynced((Response)o);
    }

    /**
     * Runs on the main thread once the post succeeds. Clearing the flags means the next run finds
     * nothing to send.
     */
    public void onTodosSynced(final Response response) {
        this.service.account.clearCompletedTodos();
    }
}
