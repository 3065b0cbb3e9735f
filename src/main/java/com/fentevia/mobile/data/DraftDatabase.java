package com.fentevia.mobile.data;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.messaging.ConversationScreen;

import io.reactivex.Completable;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.io.IOException;

import javax.inject.Singleton;

import timber.log.Timber;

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
        scheduler = new ExecutorScheduler(AsyncTask.SERIAL_EXECUTOR, false);
    }

    /**
     * Subscribes at once and returns before the save ends. The resource is acquired before the
     * save and disposed after it, whether the save succeeds or fails.
     * A null draft removes the stored one; a message id other than -1 is shown as a toast once the
     * save has ended.
     */
    public final void saveDraft(int conversationId, ConversationScreen.Presenter.MessageDraft draft, String token, boolean unArchive) {
        Completable completable = Completable.using(() -> objectCache, cache -> Completable.fromAction(() -> {
            if (draft == null) {
                cache.remove(token);
            } else {
                cache.put(token, draft);
            }
        }), cache -> { });
        completable.subscribeOn(scheduler).subscribe(() -> {
            if (conversationId != -1) {
                mainHandler.post(() -> Toast.makeText(application, conversationId, Toast.LENGTH_SHORT).show());
            }
        }, throwable -> Timber.e(throwable, "Error saving draft"));
    }

    /**
     * The draft stored under key, or null. Runs on the caller's thread; callers use scheduler.
     */
    public final ConversationScreen.Presenter.MessageDraft getDraft(String key) throws IOException {
        return objectCache.get(key, ConversationScreen.Presenter.MessageDraft.class);
    }
}
