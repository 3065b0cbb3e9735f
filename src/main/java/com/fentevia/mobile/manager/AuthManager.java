package com.fentevia.mobile.manager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.CookieManager;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AuthManager {
    public final AccountManager accountManager;

    public final CsApp app;
    public final CookieManager cookieManager;
    public final FenteviaServiceAPI api;
    public final Analytics analytics;
    public final NotificationController notificationController;

    public AuthManager(AccountManager accountManager, FenteviaServiceAPI api, Analytics analytics, CsApp app,
                       NotificationController notificationController, CookieManager cookieManager) {
        this.api = api;
        this.app = app;
        this.analytics = analytics;
        this.notificationController = notificationController;
        this.cookieManager = cookieManager;
        this.accountManager = accountManager;
    }

    /**
     * Turns on automatic sync for the events provider and adds a periodic sync. The period is in
     * seconds: 420 * 60 = 25,200 s, which is every 7 hours.
     */
    public static void setupEventSync(Account account) {
        Timber.d("Configuring Event Sync", new Object[0]);
        ContentResolver.setIsSyncable(account, "com.fentevia.mobile.provider.eventsdataprovider", 1);
        ContentResolver.setSyncAutomatically(account, "com.fentevia.mobile.provider.eventsdataprovider", true);
        ContentResolver.addPeriodicSync(
                account,
                "com.fentevia.mobile.provider.eventsdataprovider",
                new Bundle(),
                420 * 60);
    }

    public final Observable createSession(SessionRequest sessionRequest) {
        // Empties the cookie store before posting, so the new session request carries no cookies
        // left over from an earlier session.
        cookieManager.getCookieStore().removeAll();

        // The response first goes through the wrapped consumer. Then it switches to the main
        // thread, so SessionConsumer always runs there.
        Observable createSession = api.postSession(sessionRequest)
                .flatMap(RxUtils.wrapConsumer(new androidx.camera.core.g(5)))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(RxUtils.wrapConsumer(new SessionConsumer(0, this, sessionRequest)));

        return createSession;
    }
}
