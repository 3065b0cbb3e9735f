/*
 * Shows one event and keeps its state across process death. The screen owns a Data object (event
 * id, loaded event, loaded flag) and a refresh flag. Its DaggerModule hands both to the injected
 * Presenter, so screen and presenter share one Data instance. Results from child screens arrive in
 * onScreenResult, which edits that shared Data or raises the refresh flag. The Presenter loads the
 * event into Data and drives the view. It runs join and leave calls that update the attendance
 * flag in place and record a pendingChange, which goes back to the previous screen on back press.
 * Errors are turned into messages or into attendance corrections.
 */
package com.fentevia.mobile.ui.events.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.cs.model.BaseModel;
import com.fentevia.api.cs.model.EventComment;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.flow.ScreenResultListener;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.service.alarm.EventAlarmManager;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.events.create.CreateEditEventPresenter;
import com.fentevia.mobile.ui.events.participants.EventParticipantsScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Singleton;


import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Layout(R.layout.screen_event_details)
public class EventDetailsScreen extends PersistentScreen implements Blueprint, ScreenResultListener {

    /**
     * Restores a screen through the Parcel constructor, which reads the state in the order
     * writeToParcel writes it.
     */
    public static final Parcelable.Creator<EventDetailsScreen> CREATOR = new Parcelable.Creator<EventDetailsScreen>() {
        @Override public EventDetailsScreen createFromParcel(Parcel source) {
            return new EventDetailsScreen(source);
        }

        @Override public EventDetailsScreen[] newArray(int size) {
            return new EventDetailsScreen[size];
        }
    };

    /**
     * One instance is shared with the presenter through DaggerModule.providesData, so changes made
     * on either side are visible to the other.
     */
    public final Presenter.Data data;
    /**
     * Not written to the parcel, so a restored screen starts with a fresh Consumable.
     */
    public final Consumable<Boolean> shouldRefresh = new Consumable<>();

    /**
     * For creating a new instance to show in the UI.
     */
    public EventDetailsScreen(String eventId) {
        data = new Presenter.Data();
        // The presenter's constructor checks this id for null, so a null id fails when the
        // presenter is built.
        data.eventId = eventId;
    }

    @Override public void onScreenResult(Object result) {
        // A null result, such as a return with no change, is ignored.
        if (result == null) return;


        // A new comment is inserted at index 0 so that it is listed first. If no event is loaded
        // yet, the comment is not stored here.
        if (result instanceof CommentResult) {
            if (data.event != null) {
                if (data.event.getComments() != null) {
                    data.event.getComments().add(0, ((CommentResult) result).comment);
                } else {
                    // The list is created with capacity 1 because it starts with just the new
                    // comment.
                    ArrayList<EventComment> eventCommentList = new ArrayList<>(1);
                    eventCommentList.add(((CommentResult) result).comment);
                    data.event.setComments(eventCommentList);
                }
            }
        } else if (result instanceof CreateEditEventPresenter.EventChange) {
            CreateEditEventPresenter.EventChange eventChange = (CreateEditEventPresenter.EventChange) result;
            // This is the create/edit presenter's EventChange, not Presenter.EventChange. Only
            // EDIT, CANCEL and CANCEL_ALL raise the flag; any other type falls through and changes
            // nothing.
            switch (eventChange.type) {
                case EDIT:
                case CANCEL:
                case CANCEL_ALL:
                    // Sets the flag that DaggerModule hands out under @ShouldRefresh.
                    shouldRefresh.value = Boolean.TRUE;
                    break;
            }
        }
    }

    /**
     * One Mortar scope per event id. For id "42" the name is
     * "com.fentevia.mobile.ui.events.detail.EventDetailsScreen42", so two screens for the same
     * event share a scope.
     */
    @Override public String getMortarScopeName() {
        return getClass().getName() + data.eventId;
    }

    @Override public Object getDaggerModule() {
        // A new module is made per call. As an inner class it reads this screen's current fields.
        return new DaggerModule();
    }

    @Module public class DaggerModule {

        @com.fentevia.mobile.dagger.Provides @EventId
        String providesEventId() {
            return data.eventId;
        }

        @com.fentevia.mobile.dagger.Provides @com.fentevia.mobile.ui.ShouldRefresh
        Consumable<Boolean> provideShouldRefresh() {
            return shouldRefresh;
        }

        @com.fentevia.mobile.dagger.Provides
        Presenter.Data providesData() {
            return data;
        }
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // View state is written first and then Data; the Parcel constructor reads Data after
        // super(in).
        dest.writeSparseArray(viewState);
        dest.writeParcelable(data, flags);

    }

    public EventDetailsScreen(Parcel in) {
        super(in);
        // Data's class loader is passed so the Parcel can find Data's CREATOR when reading.
        data = in.readParcelable(Presenter.Data.class.getClassLoader());
    }

    /**
     * Presenter for EventDetailsView. Its state lives in the shared Data, and it talks to the API,
     * the main presenter and the system.
     */
    @Singleton public static class Presenter extends BaseViewPresenter<EventDetailsView> {

        public final Data data;
        public final MainActivityBlueprint.Presenter mainPresenter;
        public final CsAccount account;
        public final DeepLinks deepLinks;
        public final ThumborUtils thumborUtils;
        public final Thumbor thumbor;

        public final FenteviaServiceAPI api;
        public final Picasso picasso;
        public final EventAlarmManager alarmManager;
        public final Retrofit retrofit;
        public final Analytics analytics;
        /**
         * Runs the leave confirmation. Its popup is attached and detached together with the view.
         */
        public final PopupPresenter confirmerPresenter;

        /**
         * The four fields below are subscription handles, disposed in onExitScope.
         */
        public Disposable loadSubscription;
        public Disposable joinSubscription;
        public CallbackCompletableObserver leaveObserver;
        public CallbackCompletableObserver refreshObserver;
        /**
         * Stays null until a join or leave succeeds and then holds only the latest change. It is
         * handed back on back press.
         */
        public EventChange pendingChange;

        public Presenter(CsApp application, MainActivityBlueprint.Presenter presenter,
                       FenteviaServiceAPI api, Picasso picasso, Data data,
                       EventAlarmManager alarmManager, CsAccount account, Analytics analytics,
                       Retrofit retrofit, DeepLinks deepLinks, ThumborUtils thumborUtils,
                       Thumbor thumbor) {
            super(application, presenter);
            this.mainPresenter = presenter;
            this.api = api;
            this.picasso = picasso;
            this.data = data;
            this.alarmManager = alarmManager;
            this.account = account;
            this.analytics = analytics;
            this.retrofit = retrofit;
            this.deepLinks = deepLinks;
            this.thumborUtils = thumborUtils;
            this.thumbor = thumbor;

            Preconditions.checkNotNull(this.data.eventId);

            confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override public void onPopupResult(Boolean confirmed) {
                    // Only an explicit TRUE logs and leaves; a null or false result means the user
                    // declined.
                    if (confirmed != null && confirmed) {
                        Bundle eventBundle = new Bundle(1);
                        // The analytics event carries the id under the "event_id" key.
                        eventBundle.putString("event_id", data.eventId);
                        analytics.logEvent(eventBundle, "event_leave");
                        leaveEvent();
                    }
                }
            };
        }

        public void loadEvent(String eventId, boolean refresh) {
            // With no view attached, no request is made and the loading state is untouched.
            if (view == null) return;

            setLoading(true);

            // A refresh calls refreshEvent, otherwise getEvent; both go through the same Retrofit
            // error transformer.
            Observable<Response<EventDetails>> eventObservable = refresh
                    ? api.refreshEvent(eventId).compose(RetrofitUtils.<EventDetails>errorTransformer(retrofit))
                    : api.getEvent(eventId).compose(RetrofitUtils.<EventDetails>errorTransformer(retrofit));

            // Network work runs on the io scheduler and the result on the main thread. On success
            // the body and the next-page string taken from the response go to onEventLoaded.
            loadSubscription = eventObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onEventLoaded(response.body(), FenteviaApiUtils.getNextPageStr(response)),
                            throwable -> onError(R.string.event_details_error_loading, "loading event " + eventId, throwable));
        }

        /**
         * Shows the loaded event. The header animates only the first time; commentsKey is the
         * next page of comments, from the response's Link header.
         */
        private void onEventLoaded(EventDetails event, String commentsKey) {
            // firstLoad is read before loaded is set. The first success gives true, and later
            // refreshes give false. loaded is parceled, so after a restore a reload counts as a
            // refresh.
            boolean firstLoad = !data.loaded;
            data.event = event;
            data.loaded = true;
            // This happens even without a view, but setLoading itself returns early in that case.
            setLoading(false);
            // The view is copied to a local so that the null check and the uses see the same
            // reference.
            EventDetailsView view = this.view;
            if (view == null) return;
            view.showDetails(event, firstLoad, commentsKey, false);
            view.binding.swipeableContent.showContent();
        }

        /**
         * Opens the attendee list of the loaded event; the count goes to the list's title.
         */
        public void onAttendeesClicked() {
            if (data.event == null) return;
            // The attendee and organizer handlers differ only in the third argument and in which
            // count they pass.
            mainPresenter.flowPath.goTo(new EventParticipantsScreen(data.eventId, false, false,
                    data.event.getAttendeesCount()));
        }

        public void onOrganizerClicked() {
            if (data.event == null) return;
            mainPresenter.flowPath.goTo(new EventParticipantsScreen(data.eventId, false, true,
                    data.event.getOrganizersCount()));
        }

        /**
         * Shows the event's address in a maps app.
         */
        public void onMapClicked() {
            // Both a loaded event and an address are required.
            if (data.event == null || data.event.getAddress() == null) return;
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=" + Uri.encode(data.event.getAddress().getDescription())));
            // NEW_TASK is set because the intent is started from the application context, not from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed app handles the URI, the click does nothing.
            if (intent.resolveActivity(application.getPackageManager()) != null) {
                application.startActivity(intent);
            }
        }

        /**
         * Attending users are asked before leaving; others join at once.
         */
        public void toggleJoinEvent() {
            if (data.event == null) return;
            // Leaving needs confirmation. The popup's result goes to onPopupResult, which calls
            // leaveEvent.
            if (data.event.isMeAttending()) {
                confirmerPresenter.show(new ConfirmerPopup.Confirmation(null,
                        application.getString(R.string.event_confirmer_leave_message),
                        application.getString(R.string.event_confirmer_leave_confirm)));
                return;
            }
            // The progress indicator is hidden in both the success and the error callback.
            mainPresenter.showProgress(application.getString(R.string.event_joining_progress), false);
            BaseEvent.Participant participant = new BaseEvent.Participant();
            // The join request body is a participant carrying the current user's id.
            participant.setId(account.userId);
            joinSubscription = api.joinEvent(data.eventId, participant)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(joined -> {
                        mainPresenter.hideProgress();
                        // On success the flag is set locally instead of reloading the event.
                        data.event.setMeAttending(true);
                        pendingChange = new EventChange(data.event, EventChange.ChangeType.JOINED);
                        EventDetailsView view = this.view;
                        if (view != null) {
                            // Adapter position 0 holds the event itself, so only that item is
                            // rebound.
                            view.adapter.items.set(0, data.event);
                            view.adapter.notifyItemChanged(0);
                        }
                    }, throwable -> {
                        mainPresenter.hideProgress();
                        onError(R.string.event_error_joining, "joining event", throwable);
                    });
        }

        /**
         * Shows the promotion's message.
         */
        public void onPromotionClicked() {
            EventDetailsView view = this.view;
            // Needs a view, a loaded event and a promotion.
            if (view == null || data.event == null || data.event.getPromotion() == null) return;
            AlertNotifier.showSnackbarText(view, data.event.getPromotion().getMessage());
        }

        /**
         * Shares an invitation with the event's title through the system chooser.
         */
        public void inviteFriends() {
            if (data.event == null) return;
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The invitation text is the localized message with the event title inserted.
            send.putExtra(Intent.EXTRA_TEXT,
                    application.getString(R.string.event_invite_message, data.event.getTitle()));
            // NEW_TASK goes on the chooser because it too is started from the application context.
            Intent chooser = Intent.createChooser(send, application.getString(R.string.events_share_dialog_title));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(chooser);
        }

        public void onCreateCommentClicked() {
            mainPresenter.flowPath.goTo(new CreateEventCommentScreen(data.eventId));
        }

        private void leaveEvent() {
            Timber.d("Leaving Event");
            String progressText = application.getString(R.string.event_leaving_progress);
            mainPresenter.showProgress(progressText, false);

            // The participant model is built but not sent; the API call only takes the user id
            BaseModel eventParticipant = new BaseEvent.Participant();
            eventParticipant.setId(account.userId);

            // The first lambda handles errors and the second handles completion.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(
                    throwable -> {
                        mainPresenter.hideProgress();
                        onError(R.string.event_error_leaving, "leaving event", throwable);
                    }, () -> {
                        mainPresenter.hideProgress();
                        // The previous screen learns on back that the user left this event.
                        data.event.setMeAttending(false);
                        pendingChange = new EventChange(data.event, EventChange.ChangeType.LEFT);
                        EventDetailsView view = this.view;
                        if (view != null) {
                            view.adapter.items.set(0, data.event);
                            view.adapter.notifyItemChanged(0);
                        }
                    });
            // Only the observing thread is set here. The observer is kept so that onExitScope can
            // dispose it.
            api.leaveEvent(data.eventId, account.userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            leaveObserver = observer;
        }

        public void onError(int errorMessageRes, String operationPretty, Throwable throwable) {
            // Logs the throwable and picks a default message resource, which can be -1; the code
            // after this may replace it.
            int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(throwable, ProfileScreen.Presenter.class.getSimpleName(), errorMessageRes, false, operationPretty);
            EventDetailsView view = this.view;
            // Without a view the error is only logged.
            if (view == null) return;

            setLoading(false);

            // Client HTTP errors are mapped by the API's main error code to specific messages.
            if (ThrowableUtilsKt.hasCause(ApiHttpException.class, throwable)) {
                ApiHttpException httpError = (ApiHttpException)
                        ThrowableUtilsKt.findCause(ApiHttpException.class, throwable);
                if (httpError.isClientError()) {
                    ApiError apiError = httpError.apiError;
                    switch (FenteviaApiUtils.getMainErrorCode(apiError)) {
                        case "event_full":
                            messageRes = R.string.event_error_joining_event_full;
                            break;
                        case "last_organizer":
                            messageRes = R.string.event_error_last_organizer;
                            break;
                        case "event_ended":
                            messageRes = R.string.event_error_joining_ended;
                            break;
                        // The server says the user isn't attending. The header is corrected and
                        // the method returns with no message.
                        case "event_not_attending": {
                            data.event.setMeAttending(false);
                            EventDetailsView.Adapter adapter = view.adapter;
                            adapter.items.set(0, data.event);
                            adapter.notifyItemChanged(0);
                            return;
                        }
                        // The reverse case: the user is already in the event, so it is marked as
                        // attending and no message is shown.
                        case "event_already_joined": {
                            data.event.setMeAttending(true);
                            EventDetailsView.Adapter adapter = view.adapter;
                            adapter.items.set(0, data.event);
                            adapter.notifyItemChanged(0);
                            return;
                        }
                        case "not found":
                            messageRes = R.string.event_not_found;
                            break;
                        default:
                            // For unknown codes the error is logged and the default message is
                            // kept.
                            Timber.e(throwable, "Unexpected client error while %s. ApiError: %s", operationPretty, apiError);
                    }
                }
            }

            // When messageRes is -1 nothing is shown and the progress is not hidden here.
            if (messageRes != -1) {
                // Over visible content a snackbar appears; otherwise the error replaces the
                // content area.
                if (view.binding.swipeableContent.isContentShown()) {
                    AlertNotifier.showSnackbar(view, messageRes);
                } else {
                    view.binding.swipeableContent.showError(view.getContext().getString(messageRes));
                }
                mainPresenter.hideProgress();
            }
        }

        public void setLoading(boolean isLoading) {
            EventDetailsView view = this.view;
            if (view == null) return;

            // The full loading state appears only before any content is shown, so a refresh keeps
            // the existing content on screen.
            if (isLoading && !view.binding.swipeableContent.isContentShown()) {
                view.binding.swipeableContent.showLoading();
            }

            if (!isLoading) {
                // Finishing always stops the swipe-refresh spinner.
                view.binding.swipeRefreshContainer.setRefreshing(false);
            }
        }

        @Override public void onExitScope() {
            super.onExitScope();
            RxUtils.disposeIfActive(loadSubscription);
            RxUtils.disposeIfActive(joinSubscription);
            RxUtils.disposeIfActive(leaveObserver);
            RxUtils.disposeIfActive(refreshObserver);
            // Also cancels Picasso requests tagged "EventDetailsScreen".
            picasso.cancelTag("EventDetailsScreen");
        }

        @Override public void dropView(EventDetailsView view) {
            // The popup is dropped before the base presenter drops the view; takeView attaches it
            // in the same order.
            confirmerPresenter.dropView(view.getConfirmerPopup());
            super.dropView(view);
        }

        @Override public boolean handlesBackPress() {
            // Hands pendingChange back to the previous screen, which gets null if nothing changed.
            goBackWithResult(pendingChange);
            return true;
        }

        @Override public void takeView(EventDetailsView view) {
            confirmerPresenter.takeView(view.getConfirmerPopup());
            super.takeView(view);
        }

        /**
         * Result returned on back press: the event as last updated and whether the user joined or
         * left.
         */
        public static class EventChange {

            public enum ChangeType {
                JOINED, LEFT
            }

            public final EventDetails event;
            public final ChangeType type;

            public EventChange(EventDetails event, ChangeType type) {
                this.event = event;
                this.type = type;
            }
        }

        /**
         * The shared screen state, parceled with the screen. A restored screen keeps the loaded
         * event and the loaded flag.
         */
        public static class Data implements Parcelable {

            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override public Data createFromParcel(Parcel source) {
                    Data d = new Data();
                    // Read in the order that writeToParcel writes: event, eventId, count, loaded.
                    d.event = source.readParcelable(EventDetails.class.getClassLoader());
                    d.eventId = source.readString();
                    // readValue keeps a null count as null, which a primitive read could not.
                    d.count = (Integer) source.readValue(Integer.class.getClassLoader());
                    // The boolean travels as a byte, 1 or 0.
                    d.loaded = source.readByte() != 0;
                    return d;
                }

                @Override public Data[] newArray(int size) {
                    return new Data[size];
                }
            };

            public EventDetails event;
            public String eventId;
            public Integer count;
            public boolean loaded;

            @Override public int describeContents() {
                return 0;
            }

            @Override public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.event, flags);
                dest.writeString(this.eventId);
                dest.writeValue(this.count);
                dest.writeByte(loaded ? (byte) 1 : (byte) 0);
            }
        }
    }
}
