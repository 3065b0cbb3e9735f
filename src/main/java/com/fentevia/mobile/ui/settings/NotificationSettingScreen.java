/*
 * Defines the notification settings screen: a parcelable, persistent screen bound to its layout
 * and module, plus a singleton presenter that saves the view's toggles. saveSettings routes each
 * item by type. The local vibrate item and the inbox and stay push items update NotificationPrefs
 * on the device, while email items and the other push items are merged into one
 * NotificationRequest per category and sent to the service. If nothing is to be sent, it leaves
 * the screen at once; otherwise it shows a progress message and goes back only when the save
 * succeeds. The save subscription is kept so that onExitScope can dispose it.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.NotificationRequest;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.NotificationPrefs;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.screen_notification_setting)
public class NotificationSettingScreen extends PersistentScreen implements Blueprint {
    /**
     * Restores saved screens through the parcel constructor. The creator is raw-typed, so newArray
     * hands back a NotificationSettingScreen array as Object[].
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new NotificationSettingScreen(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationSettingScreen[size];
        }
    };

    public NotificationSettingScreen() {
    }

    /**
     * Leaves all reading to PersistentScreen, because this class adds no fields of its own.
     */
    public NotificationSettingScreen(Parcel parcel) {
        super(parcel);
    }

    /**
     * An empty module whose only job is to let NotificationSettingView receive members injection.
     */
    @Module(
            injects = NotificationSettingView.class
    )
    public static class DaggerModule {
    }

    /**
     * A single instance is shared within its graph, so prefs and saveObserver persist for as long
     * as that graph does.
     */
    @Singleton
    public static class Presenter extends BaseViewPresenter<NotificationSettingView> {
        public final CsAccount account;
        public final Gson gson;
        public final FlowPath flowPath;
        public final FenteviaServiceAPI api;
        /**
         * Loaded once in the constructor, then changed and written back by saveSettings; it is
         * never reread from storage afterwards.
         */
        public final NotificationPrefs prefs;

        /**
         * Null until the first save reaches the network, and replaced by each later save.
         */
        public CallbackCompletableObserver saveObserver;

        @Inject
        public Presenter(CsApp app, BaseActivityPresenter parentPresenter, FenteviaServiceAPI api,
                         CsAccount account, Gson gson, FlowPath flowPath) {
            super(app, parentPresenter);
            this.api = api;
            this.account = account;
            this.gson = gson;
            this.flowPath = flowPath;
            prefs = AccountUtils.loadNotificationPrefs(app, gson);
        }

        @Override
        public void onExitScope() {
            super.onExitScope();
            // Cancels a save still in flight, so its callbacks do not run against a view whose
            // scope has ended.
            RxUtils.disposeIfActive(saveObserver);
        }

        @Override
        public boolean handlesBackPress() {
            // let the view decide whether or not to discard
            return ((NotificationSettingView) view).confirmDiscard();
        }

        /**
         * Each item's extra is its category key, and LOCAL items other than vibrate are ignored.
         * For example, an EMAIL item "news" that is checked and a PUSH item "news" that is
         * unchecked yield one request: category news, email "instant", push false, in either order
         * within the set.
         */
        public void saveSettings(Set<NotificationsAdapter.NotificationItem> notificationItems) {
            final List<NotificationRequest> notificationRequests = new ArrayList<>();
            for (NotificationsAdapter.NotificationItem item : notificationItems) {
                switch (item.type) {
                    case LOCAL: {
                        // device-only setting, kept in the local preferences
                        if (item.extra.equals("vibrate")) {
                            prefs.messagesEnabled = item.checked;
                            // Saves through the activity found by the parent presenter, whereas
                            // the push branch saves through the application.
                            AccountUtils.saveNotificationPrefs(activityPresenter.findActivity(), gson, prefs);
                        }
                        break;
                    }

                    case EMAIL: {
                        // merge with a request already built for the same category
                        NotificationRequest found = null;
                        // The search stops at the first match and removes it before re-adding the
                        // merged request. Because the push branch does the same, the list holds at
                        // most one request per category.
                        for (int i = 0; i < notificationRequests.size() && found == null; i++) {
                            if (notificationRequests.get(i).getCategory().equals(item.extra)) {
                                found = notificationRequests.remove(i);
                            }
                        }
                        // A checked item maps to "instant" and an unchecked one to "no_email". A
                        // push setting from an earlier item in the same category is carried over;
                        // otherwise push stays null.
                        notificationRequests.add(
                                found == null ?
                                new NotificationRequest(item.extra,
                                        new NotificationRequest.Email(item.checked ? "instant" : "no_email"),
                                        null) :
                                new NotificationRequest(item.extra,
                                        new NotificationRequest.Email(item.checked ? "instant" : "no_email"),
                                        found.getPush()));
                        break;
                    }
                    case PUSH: {
                        // The inbox and stay keys are device preferences and never reach the
                        // server; every other push key is treated as a server category.
                        if (item.extra.equals("inbox")) {
                            prefs.hangoutsEnabled = item.checked;
                            AccountUtils.saveNotificationPrefs(application, gson, prefs);
                        } else if (item.extra.equals("stay")) {
                            prefs.eventsEnabled = item.checked;
                            AccountUtils.saveNotificationPrefs(application, gson, prefs);
                        } else {
                            NotificationRequest found = null;
                            for (int i = 0; i < notificationRequests.size() && found == null; i++) {
                                if (notificationRequests.get(i).getCategory().equals(item.extra)) {
                                    found = notificationRequests.remove(i);
                                }
                            }
                            notificationRequests.add(
                                    found == null ?
                                    new NotificationRequest(item.extra, null,
                                            new NotificationRequest.Push(item.checked)) :
                                    new NotificationRequest(item.extra, found.getEmail(),
                                            new NotificationRequest.Push(item.checked)));
                        }
                        break;
                    }
                }
            }
            // The list is empty when the set held no EMAIL item and no server PUSH item. A
            // non-empty set then holds only local changes, which are already saved, so it gets the
            // success snackbar.
            if (notificationRequests.isEmpty()) {
                // if the user did not change anything, we don't have to show the snackbar
                if (!notificationItems.isEmpty()) {
                    AlertNotifier.showScreenSnackbar((ViewGroup) view, R.string.notification_settings_save_success);
                }
                flowPath.goBack();
                return;
            }
            // The progress text is shown through showError and cleared by hideProgress once the
            // save completes.
            showError(application.getResources().getString(R.string.notification_settings_saving_progress));
            // The first callback handles failure: it clears the progress and shows the error
            // snackbar but stays on the screen. The second callback runs on completion and goes
            // back.
            CallbackCompletableObserver observer = new CallbackCompletableObserver((exception) -> {
                hideProgress();
                AlertNotifier.showScreenSnackbar((ViewGroup) view, R.string.notification_settings_save_error);
            }, () -> {
                hideProgress();
                flowPath.goBack();
            });
            // observeOn puts both callbacks on the main thread, which they need because they touch
            // the view.
            api.updateNotificationSettings(account.userId, notificationRequests)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            // Stored so that onExitScope can dispose a save that is still pending.
            saveObserver = observer;
        }
    }

    /**
     * The class name serves as the scope name, so every instance of this screen maps to the same
     * scope name.
     */
    @Override
    public String getMortarScopeName() {
        return getClass().getName();
    }

    @Override
    public Object getDaggerModule() {
        // Returns a new module on each call; the module carries no state.
        return new DaggerModule();
    }
}
