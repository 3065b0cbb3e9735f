/*
 * Screen for the user's hosting. The screen object parcels itself and supplies its scope name and
 * module, while its singleton Presenter loads hosting data and updates the calendar. loadHosting
 * fetches hosting on an io thread, turns it into HostingView.HostingData through toHostingData,
 * and pushes it into publishRelay on the main thread; errors show in the view's swipeable content.
 * updateHosting sends the picked days, clears the HTTP cache, then reloads with refresh.
 * Subscriptions from both go into one CompositeDisposable that onExitScope disposes.
 */
package com.fentevia.mobile.ui.hosting;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArraySet;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.HostCalendarRequest;
import com.fentevia.api.cs.model.Hosting;
import com.fentevia.api.cs.model.dashboard.UserVisit;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UpdateUserHelper;
import com.fentevia.mobile.util.PersistentScreen;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_hosting)
public class HostingScreen extends PersistentScreen implements Blueprint {

    public static final Parcelable.Creator<HostingScreen> CREATOR = new Parcelable.Creator<HostingScreen>() {
        @Override
        public HostingScreen createFromParcel(Parcel source) {
            return new HostingScreen(source);
        }

        @Override
        public HostingScreen[] newArray(int size) {
            return new HostingScreen[size];
        }
    };

    public HostingScreen() {
    }

    public HostingScreen(Parcel in) {
        super(in);
    }

    @Override
    public final String getMortarScopeName() {
        // The class name is the scope name, so every HostingScreen instance maps to one shared
        // scope.
        return getClass().toString();
    }

    @Override
    public final Object getDaggerModule() {
        // The module is empty; the views it may inject are listed in
        // HostingScreen$DaggerModule$$ModuleAdapter.
        return new DaggerModule();
    }

    @com.fentevia.mobile.dagger.Module
    public static class DaggerModule {
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<HostingView> {

        public final NetworkManager networkManager;
        public final CsAccount csAccount;
        public final FenteviaServiceAPI serviceApi;
        public final HttpCacheHolder httpCacheHolder;
        public final PublishRelay publishRelay;
        public final CompositeDisposable disposables;
        public final UpdateUserHelper updateUserHelper;
        public CallbackCompletableObserver observer;

        public Presenter(CsApp app, MainActivityBlueprint.Presenter activityPresenter, NetworkManager networkManager, FenteviaServiceAPI serviceApi,
                CsAccount csAccount, HttpCacheHolder httpCacheHolder) {
            super(app, activityPresenter);
            this.networkManager = networkManager;
            this.csAccount = csAccount;
            this.serviceApi = serviceApi;
            this.httpCacheHolder = httpCacheHolder;
            // Loaded hosting data is pushed here. A relay has no terminal event, so a failed load
            // never ends the stream for its subscribers.
            this.publishRelay = PublishRelay.create();
            this.disposables = new CompositeDisposable();
            // The helper reports back through HostingScreen$Presenter$1, which reads this
            // presenter's current view.
            this.updateUserHelper = new UpdateUserHelper(serviceApi, this.csAccount, httpCacheHolder, new HostingScreen$Presenter$1(this));
        }

        // Every day from startDate through endDate, both included.
        public static ArraySet<Date> getDatesBetween(Date startDate, Date endDate) {
            ArraySet<Date> dates = new ArraySet<>(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // Example: a start three days before the end, at the same time of day, yields four
            // dates, while a start after the end yields an empty set. The comparison uses full
            // timestamps, including time of day.
            while (calendar.getTime().compareTo(endDate) <= 0) {
                dates.add(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return dates;
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposes every pending load and calendar update, so their callbacks no longer reach
            // the view. A disposed CompositeDisposable disposes anything added later at once, so
            // requests started after exit are cancelled immediately.
            this.disposables.dispose();
            if (this.observer != null) {
                DisposableHelper.dispose(this.observer);
            }
        }

        public final void loadHosting(boolean refresh) {
            // With no connection only a forced refresh is sent; otherwise a snackbar offers a
            // retry.
            if (networkManager.connected || refresh) {
                CsAccount account = csAccount;
                // refresh selects refreshHosting over getHosting. Mapping runs on the io thread,
                // so date parsing stays off the main thread, and only delivery moves to the main
                // thread.
                Disposable disposable = (
                        refresh ? serviceApi.refreshHosting(account.userId) : serviceApi.getHosting(account.userId))
                        .subscribeOn(Schedulers.io())
                        .map(this::toHostingData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> publishRelay.accept(data), error -> {
                            // Also hides progress left by updateHosting, whose success path calls
                            // loadHosting(true).
                            activityPresenter.hideProgress();
                            // The view is read when the error arrives, since it may have detached
                            // during the request.
                            HostingView view = this.view;
                            // Without a view the error is only logged.
                            int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "HostingView",
                                    R.string.error_connection_fentevia_failed, true, "loading hosting");
                            if (view != null) {
                                view.binding.swipeableContent.setRefreshing(false);
                                view.binding.swipeableContent.showError(application.getString(messageRes));
                            }
                        });
                disposables.add(disposable);
                return;
            }
            HostingView hostingView = this.view;
            if (hostingView != null) {
                // Retry calls loadHosting with the same refresh flag, so a retry without refresh
                // checks connectivity again.
                AlertNotifier.showSnackbarWithAction(hostingView, com.fentevia.mobile.android.R.string.error_connection_no_internet,
                        com.fentevia.mobile.android.R.string.action_retry, v -> loadHosting(refresh), false);
            }
        }

        /**
         * Unavailable dates come as "yyyy-MM-dd" strings, and every day of a confirmed visit counts
         * as booked. The server sends no separate available dates, so that set stays empty.
         */
        public final HostingView.HostingData toHostingData(Hosting hosting) {
            ArrayList<Date> unavailableDates = new ArrayList<>();
            for (String date : hosting.getUnavailableDates()) {
                unavailableDates.add(CsDateUtils.parseDate(date, "yyyy-MM-dd"));
            }
            // A set, so a day covered by two overlapping visits is kept once. A visit from the 3rd
            // to the 5th of a month adds three days.
            ArraySet<Date> bookedDates = new ArraySet<>();
            for (UserVisit visit : hosting.getConfirmedVisits()) {
                bookedDates.addAll(getDatesBetween(
                        CsDateUtils.parseDate(visit.getCouchVisit().getStartDate(), "yyyy-MM-dd"),
                        CsDateUtils.parseDate(visit.getCouchVisit().getEndDate(), "yyyy-MM-dd")));
            }
            return new HostingView.HostingData(hosting.getStatus(), hosting.getConfirmedVisits(),
                    unavailableDates, new ArraySet<>(), bookedDates);
        }

        /**
         * Each picked day is sent as a one-day range: a day now unavailable is made available
         * again, any other day is made unavailable. Success reloads the calendar, whose refresh
         * hides the progress.
         */
        public final void updateHosting(List<Date> selectedDates) {
            HostingView view = this.view;
            activityPresenter.showProgress(
                    application.getString(R.string.hosting_blocking_dates_progress_updating), false);
            // With no view or no loaded data, every picked day counts as available, so each one is
            // sent to become unavailable.
            List<Date> unavailableDates = view == null || view.hostingData == null
                    ? new ArrayList<>() : view.hostingData.unavailableDates;
            ArrayList<HostCalendarRequest.DatesAvailability> availabilities = new ArrayList<>();
            for (Date date : selectedDates) {
                String day = CsDateUtils.formatDate("yyyy-MM-dd", date);
                // contains relies on Date.equals, which compares exact milliseconds, so a picked
                // date matches only if its time equals that of the stored unavailable date.
                availabilities.add(new HostCalendarRequest.DatesAvailability(day, day,
                        unavailableDates.contains(date)));
            }
            // The cache is cleared only after the calendar call completes without error. A failure
            // skips both the clearing and the reload.
            disposables.add(serviceApi.updateHostCalendar(new HostCalendarRequest(availabilities))
                    .andThen(Completable.fromRunnable(httpCacheHolder::clearCache))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> loadHosting(true), error -> {
                        activityPresenter.hideProgress();
                        int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "HostingView",
                                R.string.error_connection_fentevia_failed, true, "updating calendar");
                        // Read at error time. If the view is gone, the error is only logged by the
                        // call above.
                        HostingView hostingView = this.view;
                        if (hostingView != null) {
                            AlertNotifier.createPositionedSnackbar(hostingView, messageRes, false, -1.0f).show();
                        }
                    }));
        }
    }
}
