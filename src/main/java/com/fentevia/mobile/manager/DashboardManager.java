package com.fentevia.mobile.manager;

import android.content.Context;
import android.text.format.Time;

import androidx.collection.ArrayMap;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.dashboard.CompletedTodos;
import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.api.cs.validation.ModelValidationException;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.DashboardLocal;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.PostTripNotification;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.util.LocationUtils;
import com.fentevia.mobile.util.PlatformUtils;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Singleton;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Singleton
public class DashboardManager {
    public final CsApp app;
    public final CsAccount account;
    public final Retrofit retrofit;
    public final Object lock = new Object();
    public DashboardLocal dashboardLocal;
    public final FenteviaServiceAPI api;
    /**
     * Created without a value when nothing was restored, so subscribers get nothing until the
     * first updateLocal; otherwise they receive the restored dashboard at once.
     */
    public final BehaviorSubject<DashboardLocal> dashboardSubject;
    public final HttpCacheHolder httpCacheHolder;
    public final GeoLocationManager geoLocationManager;
    public final NotificationController notificationController;

    public DashboardManager(FenteviaServiceAPI api, CsApp app,
                            HttpCacheHolder httpCacheHolder, CsAccount account,
                            GeoLocationManager geoLocationManager,
                            NotificationController notificationController, Retrofit retrofit) {
        this.app = app;
        this.account = account;
        this.geoLocationManager = geoLocationManager;
        this.api = api;
        this.retrofit = retrofit;
        this.httpCacheHolder = httpCacheHolder;
        this.notificationController = notificationController;
        DashboardLocal local = null;
        // Only the current account reads the saved copy; any other account starts with no cache.
        if (account.isCurrentAccount()) {
            final String json = account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("dashboardLocal", null);
            if (json != null) {
                // normalize runs before validation, and parsed is assigned to local only if
                // checkDashboard passes. Each of the three caught failures logs the JSON, writes
                // null through saveDashboardLocal, and leaves local null.
                try {
                    final DashboardLocal parsed =
                            account.gson.fromJson(json, DashboardLocal.class).normalize();
                    ModelValidation.checkDashboard(parsed.getDashboard());
                    local = parsed;
                } catch (ModelValidationException e) {
                    Timber.e(e, "ModelValidationException while parsing: %s", json);
                    AccountUtils.saveDashboardLocal(account.app, account.gson, null);
                } catch (NullPointerException e) {
                    Timber.e(e, "NullPointerException while parsing: %s", json);
                    AccountUtils.saveDashboardLocal(account.app, account.gson, null);
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "JsonSyntaxException while parsing: %s", json);
                    AccountUtils.saveDashboardLocal(account.app, account.gson, null);
                }
            }
        }
        dashboardLocal = local;
        this.dashboardSubject = local == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(local);
    }

    /**
     * Counts whole hours between now in UTC and the expiration. The int cast truncates, so 50.5
     * hours gives 50 and returns true, while 49.9 hours gives 49 and returns false; a past
     * expiration gives a negative count.
     */
    public static boolean hasDistantExpiration(PostTripFeedback ptf) {
        final long expMillis = CsDateUtils.parseTime(ptf.getExpirationDate()).toMillis(true);
        final Time time = new Time("UTC");
        time.setToNow();
        time.normalize(true);
        return (int) ((expMillis - time.toMillis(true))
                / (60 * 60 * 1000)) > 49;
    }

    /**
     * Requires dashboardLocal to be set. Builds a new Dashboard from the cached one, removes the
     * first feedback whose id matches, and publishes the result with the other cached fields kept.
     * If no id matches, nothing is stored and only a warning is logged.
     */
    public final void completePostTripFeedback(PostTripFeedback ptf) {
        Timber.d("DashManager complete postTripFeedback locally.", new Object[0]);
        final Dashboard newDashboard = new Dashboard(dashboardLocal.getDashboard());
        final ListIterator<PostTripFeedback> iterator = newDashboard.getPostTripFeedbacks().listIterator();
        while (iterator.hasNext()) {
            final PostTripFeedback currPostTripFeedback = iterator.next();
            if (currPostTripFeedback.getId().equals(ptf.getId())) {
                iterator.remove();
                updateLocal(DashboardLocal.create(
                        newDashboard,
                        dashboardLocal.isPostTripPending(),
                        dashboardLocal.getNotifications(),
                        dashboardLocal.getHangouts(),
                        dashboardLocal.isNotificationsEnabled()));
                // Returning here stops at the first match, so any later entry with the same id
                // stays.
                return;
            }
        }
        Timber.w("PostTripFeedback couldn't be found in cache: %s", ptf.getId());
    }

    /**
     * Both coordinates go through roundToPrecision with 2.0 before the request. forceRefresh picks
     * refreshDashboard over getDashboard; both pass through the same Retrofit transformer, and
     * only the response body is emitted.
     */
    public final Observable fetchDashboard(boolean forceRefresh, Double lat, Double lon) {
        lat = LocationUtils.roundToPrecision(lat, 2.0);
        lon = LocationUtils.roundToPrecision(lon, 2.0);
        final Observable dashboardObservable =
                forceRefresh ? api.refreshDashboard(account.userId, lat, lon)
                        .compose(RetrofitUtils.transformer(retrofit))
                        : api.getDashboard(account.userId, lat, lon)
                        .compose(RetrofitUtils.transformer(retrofit));

        return dashboardObservable.map(response -> ((Response) response).body());
    }

    /**
     * The field is set before onNext, so a subscriber that reads dashboardLocal while handling the
     * emission sees the new value.
     */
    public final void updateLocal(DashboardLocal dashLocal) {
        this.dashboardLocal = dashLocal;
        if (account.isCurrentAccount()) {
            AccountUtils.saveDashboardLocal(account.app, account.gson, this.dashboardLocal);
        }
        dashboardSubject.onNext(this.dashboardLocal);
    }

    /**
     * Does nothing while no dashboard is cached. Otherwise it republishes the cache with the
     * second create argument, the one read back by isPostTripPending, set to true; MapDashboard
     * resets it to false on the next load.
     */
    public final void markSyncPending() {
        if (dashboardLocal == null) {
            return;
        }
        updateLocal(DashboardLocal.create(
                dashboardLocal.getDashboard(),
                true,
                dashboardLocal.getNotifications(),
                dashboardLocal.getHangouts(),
                dashboardLocal.isNotificationsEnabled()));
    }

    public final Observable loadDashboard(boolean sync, boolean forceRefresh,
                                          boolean forceLocation) {
        // Nothing runs until subscription; the callable then runs on an io thread. MapDashboard
        // receives dashboardLocal as it is when loadDashboard is called, not when the fetch
        // completes, so the merge uses that earlier snapshot.
        final Observable dashboardObservable = Observable
                .fromCallable(new Callable<Dashboard>() {
                    @Override
                    public Dashboard call() throws Exception {
                        synchronized (lock) {
                            final List<String> completedTodos = new ArrayList<>(3);
                            if (account.needsSafetySync()) {
                                completedTodos.add("safety");
                            }
                            if (account.needsUberSync()) {
                                completedTodos.add("uber");
                            }
                            if (account.needsAppFeedbackSync()) {
                                completedTodos.add("app_feedback");
                            }
                            // The phone and ID flags come from preferences and only for the
                            // current account; the other flags come from CsAccount.
                            if (account.isCurrentAccount() && account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                                    .getBoolean("todoPhoneVerifiedNeedSync", false)) {
                                completedTodos.add("verify_phone");
                            }
                            if (account.isCurrentAccount() && account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                                    .getBoolean("todoIdVerifiedNeedSync", false)) {
                                completedTodos.add("verify_id");
                            }
                            if (account.needsActiveHostSync()) {
                                completedTodos.add("earn_membership");
                            }
                            if (account.needsEarnedVerificationSync()) {
                                completedTodos.add("membership_earned");
                            }
                            if (account.needsNonHostSync()) {
                                completedTodos.add("become_host");
                            }
                            // Reporting, clearing the HTTP cache, and account.sync (moved to the
                            // main thread) run in that order, and blockingAwait holds this io
                            // thread until all three finish, so the fetch below starts only
                            // afterwards. A failure in any step is thrown from the callable and
                            // fails the whole load.
                            if (completedTodos.size() > 0 && sync) {
                                api.setTodosCompleted(account.userId, new CompletedTodos(completedTodos))
                                        .andThen(Completable.fromRunnable(httpCacheHolder::clearCache))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .andThen(Completable.fromRunnable(account::sync))
                                        .blockingAwait();
                            }

                            final Observable loadDashboardObservable;
                            // With coarse location permission, the last location's coordinates are
                            // used; if getLastLocation completes empty, switchIfEmpty falls back
                            // to a request without coordinates.
                            if (forceLocation && PlatformUtils.hasPermission(app, "android.permission.ACCESS_COARSE_LOCATION")) {
                                loadDashboardObservable = geoLocationManager.getLastLocation()
                                        .flatMapObservable(location -> fetchDashboard(forceRefresh,
                                                location.getLatitude(), location.getLongitude()))
                                        .switchIfEmpty(fetchDashboard(forceRefresh, null, null));
                            } else {
                                loadDashboardObservable = fetchDashboard(forceRefresh, null, null);
                            }

                            // blockingFirst waits on the io thread for the first dashboard.
                            // checkDashboard throws for an invalid one, which ends the stream with
                            // that error before anything is cached.
                            final Dashboard dashboard = (Dashboard) loadDashboardObservable.blockingFirst();
                            ModelValidation.checkDashboard(dashboard);
                            return dashboard;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new DashboardManager.MapDashboard(
                        account,
                        dashboardLocal,
                        notificationController))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(RxUtils.wrapConsumer(dashboard -> {
                    // The merged dashboard is stored on the main thread before
                    // notifyPendingPostTrip runs, so that step reads and updates the freshly
                    // stored cache.
                    updateLocal(dashboard);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(RxUtils.wrapConsumer(this::notifyPendingPostTrip));

        return dashboardObservable;
    }


    /**
     * Posts the notification of the first post-trip feedback that has not been notified yet, and
     * keeps it marked as sent. Feedback with more than 49 hours left counts as timely.
     */
    public final void notifyPendingPostTrip(DashboardLocal local) {
        // Returns early when findPendingPostTripFeedback gives null.
        final PostTripFeedback pending = local.findPendingPostTripFeedback();
        if (pending == null) {
            return;
        }
        // The sent flag is set on the PostTripNotification held in the map, and updateLocal then
        // saves and re-emits the same DashboardLocal so the flag is kept in the cache.
        notificationController.showPostTripNotification(pending, hasDistantExpiration(pending));
        ((PostTripNotification) local.getNotifications().get(pending.getId())).sent = true;
        updateLocal(local);
    }

    /**
     * Merges a fetched dashboard with the cache captured at construction and returns a
     * DashboardLocal whose pending flag and last create flag are both false.
     */
    public static class MapDashboard implements Function<Dashboard, DashboardLocal> {
        public final CsAccount account;
        public final DashboardLocal localCache;
        public final NotificationController notifications;

        public MapDashboard(CsAccount account, DashboardLocal localCache,
                     NotificationController notifications) {
            this.account = account;
            this.localCache = localCache;
            this.notifications = notifications;
        }

        @Override
        public DashboardLocal apply(Dashboard dashboard) throws Exception {
            final List<String> hangouts;
            final ArrayMap<String, PostTripNotification> newNotifications;
            // With a cache, the old hangouts are kept, and each feedback on the dashboard reuses
            // its cached notification entry, so its sent flag carries over; feedback not seen
            // before gets a new entry.
            if (localCache != null) {
                hangouts = new ArrayList<>(localCache.getHangouts());
                newNotifications = new ArrayMap<>(localCache.getNotifications().size());
                for (PostTripFeedback feedback : dashboard.getPostTripFeedbacks()) {
                    if (localCache.getNotifications().containsKey(feedback.getId())) {
                        newNotifications
                                .put(feedback.getId(), (PostTripNotification) localCache.getNotifications().get(feedback.getId()));
                    } else {
                        newNotifications.put(feedback.getId(), new PostTripNotification());
                    }
                }
                // Cancel notifications of post trip feedbacks no longer on the dashboard
                for (String prevPostTripId : (Set<String>) localCache.getNotifications().keySet()) {
                    if (!newNotifications.containsKey(prevPostTripId)) {
                        // Android cancels by tag and id, so "post_trip" and the feedback id's
                        // hashCode must match the values the notification was posted with.
                        notifications.notificationManager.cancel("post_trip", prevPostTripId.hashCode());
                    }
                }
            } else {
                hangouts = new ArrayList<>(dashboard.getTodos());
                newNotifications = new ArrayMap<>(dashboard.getPostTripFeedbacks().size());
                for (PostTripFeedback feedback : dashboard.getPostTripFeedbacks()) {
                    newNotifications.put(feedback.getId(), new PostTripNotification());
                }
            }

            if (dashboard.hasVerifiedTodo()
                    && (!account.isCurrentAccount() || !account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getBoolean("todoVerifiedNeedSync", false))) {
                if (!hangouts.contains("verification")) {
                    hangouts.add("verification");
                }
            } else {
                hangouts.remove("verification");
            }

            if (dashboard.hasPhoneVerifiedTodo()
                    && (!account.isCurrentAccount() || !account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getBoolean("todoPhoneVerifiedNeedSync", false))) {
                if (!hangouts.contains("verify_phone")) {
                    hangouts.add("verify_phone");
                }
            } else {
                hangouts.remove("verify_phone");
            }

            if (dashboard.hasIdVerifiedTodo()
                    && (!account.isCurrentAccount() || !account.app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getBoolean("todoIdVerifiedNeedSync", false))) {
                if (!hangouts.contains("verify_id")) {
                    hangouts.add("verify_id");
                }
            } else {
                hangouts.remove("verify_id");
            }

            if (dashboard.hasSafetyTodo() && !account.needsSafetySync()) {
                if (!hangouts.contains("safety")) {
                    hangouts.add("safety");
                }
            } else {
                hangouts.remove("safety");
            }

            if (dashboard.hasUberTodo() && !account.needsUberSync()) {
                if (!hangouts.contains("uber")) {
                    hangouts.add("uber");
                }
            } else {
                hangouts.remove("uber");
            }

            if (dashboard.hasAppFeedbackTodo() && !account.needsAppFeedbackSync()) {
                if (!hangouts.contains("app_feedback")) {
                    hangouts.add("app_feedback");
                }
            } else {
                hangouts.remove("app_feedback");
            }

            if (dashboard.hasActiveHostTodo() && !account.needsActiveHostSync()) {
                if (!hangouts.contains("earn_membership")) {
                    hangouts.add("earn_membership");
                }
            } else {
                hangouts.remove("earn_membership");
            }

            if (dashboard.hasEarnedVerificationTodo() && !account.needsEarnedVerificationSync()) {
                if (!hangouts.contains("membership_earned")) {
                    hangouts.add("membership_earned");
                }
            } else {
                hangouts.remove("membership_earned");
            }

            if (dashboard.hasNonHostTodo() && !account.needsNonHostSync()) {
                if (!hangouts.contains("become_host")) {
                    hangouts.add("become_host");
                }
            } else {
                hangouts.remove("become_host");
            }

            // The first false resets the pending flag on every load.
            return DashboardLocal.create(
                    dashboard, false, newNotifications, hangouts, false);
        }
    }
}
