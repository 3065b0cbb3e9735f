/*
 * Defines a push campaign contract with a single start() entry point, plus a singleton
 * implementation. The implementation subscribes in its constructor to the remote config manager's
 * tag-key stream, observed on the Android main thread, and logs each emitted tag or error through
 * Timber.
 */
package com.fentevia.mobile.data.api;

import android.content.Context;

import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.ui.util.RemoteConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Manage the push campaigns
 */
public interface PushCampaign {
  void start();

  @Singleton class OneSignalPushCampaign implements PushCampaign {

    public Disposable subscription;

    public OneSignalPushCampaign(Context context, NotificationController notificationController,
        RemoteConfigManager remoteConfigManager) {
      // Holding the returned Disposable is the only way to cancel this subscription later.
      subscription =
          remoteConfigManager.tagKeys.observeOn(AndroidSchedulers.mainThread()).subscribe(
              tag -> Timber.d("Sending tags to OneSignal %s", tag),
              throwable -> Timber.e(throwable));
    }

    @Override public void start() {
    }
  }
}
