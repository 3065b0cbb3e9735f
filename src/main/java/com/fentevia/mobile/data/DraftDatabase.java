package com.fentevia.mobile.data;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.n;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.messaging.ConversationScreen;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableUsing;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import javax.inject.Singleton;

/**
 * Stores message drafts through ObjectDiskLruCache, with all work on one serial scheduler.
 */
@Singleton
public class DraftDatabase {
    public final Application application;
    public final ObjectDiskLruCache objectCache;
    public final Handler mainHandler;
    public final ExecutorScheduler scheduler;

    public DraftDatabase(CsApp application, ObjectDiskLruCache cache) {
        this.application = application;
        this.objectCache = cache;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // SERIAL_EXECUTOR runs one task at a time, so draft saves happen in submission order and
        // never overlap on the disk cache.
        scheduler = new ExecutorScheduler(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Subscribes at once and returns before the save ends. The resource is acquired before the
     * save and disposed after it, whether the save succeeds or fails.
     */
    public final void saveDraft(int conversationId, ConversationScreen.Presenter.MessageDraft draft, String token, boolean unArchive) {
        androidx.work.impl.utils.a_2 resourceSupplier = new androidx.work.impl.utils.a_2(this, 1);
        SaveDraftFunction completableFunction = new SaveDraftFunction(this, token, unArchive, draft, conversationId);
        androidx.camera.camera2.internal.compat.workaround.a_2 completableDisposer =
                new androidx.camera.camera2.internal.compat.workaround.a_2(this, 1);
        Completable completable = new CompletableUsing<>(resourceSupplier, completableFunction, completableDisposer);
        DraftSaveCallback saveCallback = new DraftSaveCallback(0);
        n resultCallback = new n(1);
        completable.d(new CallbackCompletableObserver(resultCallback, saveCallback));
    }
}
