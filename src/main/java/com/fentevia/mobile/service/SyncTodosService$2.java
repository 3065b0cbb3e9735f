/*
 * Sync callback that drops the cached /dashboard entry from the service's HTTP cache once the post
 * returns. call casts the untyped argument to a Response first.
 */
package com.fentevia.mobile.service;

import retrofit.client.Response;

import rx.functions.Action1;

class SyncTodosService$2 implements Action1 {
    final SyncTodosService service;

    SyncTodosService$2(final SyncTodosService service) {
        this.service = service;
    }

    @Override
    public void call(final Object o) {
        this.evictDashboard((Response)o);
    }

    public void evictDashboard(final Response response) {
        this.service.httpCache.evict("/dashboard");
    }
}
