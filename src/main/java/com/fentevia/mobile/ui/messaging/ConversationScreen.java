/*
 * Defines a parcelable conversation screen, keyed by conversation id and other member, together
 * with the scoped presenter that drives its view. The screen's inner DaggerModule hands Args and
 * the screen's shared Data object to the injected Presenter. The presenter shows stored messages
 * through a cursor loader applied on the main thread, and fetches older pages from the API into
 * the local database. It restores and saves the typed text as a draft keyed by conversation id,
 * and sends messages or visit status changes by requesting a sync and observing its result by sync
 * id. onLoad sets up the one-time subscriptions and the popups, dropView detaches the popups and
 * saves the draft, and onExitScope disposes the work still in flight.
 */
package com.fentevia.mobile.ui.messaging;

import android.animation.LayoutTransition;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.HostCalendarRequest;
import com.fentevia.api.cs.model.Message;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.DraftDatabase;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.inbox.ConversationDb;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;
import com.fentevia.mobile.data.inbox.DbUtils;
import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.BadgesManager;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.InboxObserver;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPopup;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen;
import com.fentevia.mobile.ui.profile.composer.ComposerScreen;
import com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen;
import com.fentevia.mobile.ui.profile.composer.RequestComposerScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.EmptySubscriber;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

@Layout(R.layout.screen_conversation)
@KeyboardOptions(adjustResize = true)
public class ConversationScreen extends PersistentScreen implements Blueprint, Parcelable {
    /**
     * Rebuilds the screen through the Parcel constructor, which must read the fields in the same
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<ConversationScreen> CREATOR = new Parcelable.Creator<ConversationScreen>() {
        @Override
        public ConversationScreen createFromParcel(Parcel in) {
            return new ConversationScreen(in);
        }

        @Override
        public ConversationScreen[] newArray(int size) {
            return new ConversationScreen[size];
        }
    };
    public final String conversationId;
    public final BaseUser user;
    /**
     * Created once per screen and returned as is by DaggerModule, so the presenter and the
     * parcelled screen share one Data object.
     */
    public final Presenter.Data data;

    public ConversationScreen(String conversationId, BaseUser user) {
        this.conversationId = conversationId;
        this.user = user;
        this.data = new Presenter.Data();
    }

    @Override
    public String getMortarScopeName() {
        // Appending the conversation id gives each conversation its own scope name; for example,
        // id "42" gives "com.fentevia.mobile.ui.messaging.ConversationScreen42".
        return getClass().getName() + conversationId;
    }

    @Override
    public Object getDaggerModule() {
        // A new module is made on each call; it is an inner class, so its provider methods read
        // this screen's current fields.
        return new DaggerModule();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: viewState first, at the position
        // super(in) reads, then conversationId, user and data.
        dest.writeSparseArray(viewState);
        dest.writeString(conversationId);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ConversationScreen(Parcel in) {
        super(in);
        conversationId = in.readString();
        // user and data are read with their own class loaders, in the same order in which
        // writeToParcel wrote them.
        user = in.readParcelable(ConversationScreen.class.getClassLoader());
        data = in.readParcelable(Presenter.Data.class.getClassLoader());
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        Presenter.Args providesConversationArgs() {
            return new Presenter.Args(conversationId, user);
        }

        Presenter.Data providesConversationData() {
            return data;
        }
    }

    /**
     * One presenter per screen scope, built by its inject adapter. It keeps conversation state
     * across view attachments (the loaded conversation and visit, the typed text, status mode, and
     * disposables for work in flight), so a recreated view can be filled again from it.
     */
    @Singleton
    public static class Presenter extends BaseViewPresenter<ConversationView>
            implements LoaderManager.LoaderCallbacks<Cursor> {
        public final MainActivityBlueprint.Presenter mainPresenter;
        public final SyncManager syncManager;
        public final Cupboard cupboard;
        public final BadgesManager badgesManager;
        public final InboxObserver inboxObserver;
        public final Analytics analytics;
        public final HttpCacheHolder httpCacheHolder;
        public final Args args;
        public final FenteviaServiceAPI api;
        public final DraftDatabase draftDatabase;
        public final KeyboardOwner keyboardOwner;
        public final Picasso picasso;
        public final ConversationManager conversationManager;
        public final Retrofit retrofit;
        public final Data data;
        public final CsAccount account;
        /**
         * A null choice means the popup was dismissed. REQUEST and OFFER are refused while the
         * current visit is active, and REQUEST is also refused when the other member's status is
         * HANG or NO.
         */
        public final PopupPresenter attachPresenter = new PopupPresenter<AttachPopup.EmptyParcelable, AttachPopup.Choice>() {
            @Override
            public void onPopupResult(AttachPopup.Choice choice) {
                if (choice == null) {
                    Timber.d("Clicked off to close Attach Popup");
                } else {
                    switch (choice) {
                        case REQUEST:
                            Timber.d("Attach Request Selected");
                            if (couchVisit != null && couchVisit.isActive()) {
                                ConversationView view = Presenter.this.view;
                                if (view != null) {
                                    view.showAlert(R.string.conversation_active_request_error);
                                }
                            } else {
                                // withUserStatus is used as an ordinal into
                                // BaseUser.Status.values(), so conversation must already be loaded
                                // and the value must be a valid index.
                                final BaseUser.Status status = BaseUser.Status.values()[conversation.withUserStatus];
                                if (status == BaseUser.Status.HANG || status == BaseUser.Status.NO) {
                                    ConversationView view = Presenter.this.view;
                                    if (view != null) {
                                        final String message = Presenter.this.application.getString(
                                                R.string.conversation_not_accepting_guests_error,
                                                conversation.withUserPublicName);

                                        AlertNotifier.showSnackbarText(view, message);
                                    }
                                } else {
                                    Presenter.this.activityPresenter.flowPath.goTo(new RequestComposerScreen(
                                            ComposerScreen.Type.REQUEST, conversation.getWithUser(), null));
                                }
                            }
                            break;
                        case TEMPLATE:
                            Timber.d("Attach Message Template Selected");
                            // This chains into the template picker, whose result arrives in
                            // templatePresenter.onPopupResult.
                            templatePresenter.show(new MessageTemplatePickerPopup.EmptyParcelable());
                            break;
                        case OFFER:
                            Timber.d("Attach Offer Selected");
                            if (couchVisit != null && couchVisit.isActive()) {
                                ConversationView view = Presenter.this.view;
                                if (view != null) {
                                    view.showAlert(R.string.conversation_active_request_error);
                                }
                            } else {
                                Presenter.this.activityPresenter.flowPath.goTo(new OfferConversationComposerScreen(
                                        ComposerScreen.Type.OFFER_FROM_CONVERSATION, conversation.getWithUser(), null));
                            }
                            break;
                    }
                }
            }
        };
        /**
         * A null result means dismissed. A cleared result opens the template management screen,
         * and any other result inserts the chosen template body into the input.
         */
        public final PopupPresenter templatePresenter = new PopupPresenter<MessageTemplatePickerPopup.EmptyParcelable, MessageTemplatePickerPopup.MessageTemplatePickerResult>() {
            @Override
            public void onPopupResult(final MessageTemplatePickerPopup.MessageTemplatePickerResult result) {
                if (result != null) {
                    if (result.cleared) {
                        Presenter.this.activityPresenter.flowPath.goTo(new MessageTemplatesScreen());
                    } else {
                        final ConversationView view = Presenter.this.view;
                        if (view != null) {
                            final String text = result.template.getBody();

                            // The send button is set active only when the template body is
                            // non-empty.
                            view.binding.sendFlipButton.setActive(text.length() > 0);
                            final Editable editable = view.binding.inputText.getText();
                            // The body is inserted at the selection start rather than replacing
                            // the field, so text already typed stays; with a range selected, the
                            // template goes before it.
                            editable.insert(view.binding.inputText.getSelectionStart(), text);
                        }
                    }
                }
            }
        };
        /**
         * Only an explicit true from the block confirmation performs the toggle; null from a
         * dismissal and false both do nothing.
         */
        public final PopupPresenter confirmerPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
            @Override
            public void onPopupResult(final Boolean result) {
                if (result != null && result) {
                    toggleBlock();
                }
            }
        };
        public Conversation conversation;
        public CouchVisit couchVisit;
        public Boolean cachedFlag;
        /**
         * The current input text. It starts empty rather than null, because onLoad,
         * hasUnsavedChanges, sendMessage and updateCouchVisit call methods on it.
         */
        public String messageText = "";
        /**
         * Non-null while status mode is on, holding the status that the next send will apply to
         * the visit.
         */
        public CouchVisit.Status visitStatus;
        /** The required-message bar that status mode added to the toolbar; removed on leaving it. */
        public View requiredMessageBar;
        public boolean loadPending;
        /**
         * On confirmation, this records whether the dates should also be blocked in the host
         * calendar, then sends the status update; sendRequest applies the calendar step only after
         * that sync succeeds.
         */
        public final PopupPresenter statusConfirmerPresenter = new PopupPresenter<StatusConfirmerPopup.Confirmation, StatusConfirmerPopup.Result>() {
            @Override
            public void onPopupResult(final StatusConfirmerPopup.Result result) {
                if (result != null) {
                    pendingHostCalendarUpdate = result.block;
                    updateCouchVisit(result.status);
                }
            }
        };
        public Disposable messagesSubscription;
        /**
         * Guards the one-time setup in onLoad, so that later view loads don't add a second
         * sync-status subscription or draft read; onExitScope resets it.
         */
        public boolean subscribed = false;
        public LoadMoreRowState loadMoreState;
        public Disposable syncStatusSubscription;
        public Disposable syncSubscription;
        /**
         * The id of the sync in flight. A non-null value means a send is pending, which onLoad
         * reads to keep send disabled on a new view.
         */
        public Long syncId;
        /**
         * Set by the status confirmation and consumed, then reset, by the first sync result or
         * error.
         */
        public boolean pendingHostCalendarUpdate = false;
        /**
         * Kept so onExitScope can dispose the host calendar call while it is still running.
         */
        public CallbackCompletableObserver hostCalendarObserver;
        public Presenter.RequestType requestType;
        public Disposable draftSubscription;
        /**
         * Compared with messageText by hasUnsavedChanges to decide whether a draft needs writing;
         * savedDraft takes precedence over loadedDraft once set.
         */
        public MessageDraft loadedDraft;
        public MessageDraft savedDraft;
        public Disposable pendingSubscription;

        public Disposable blockSubscription;

        public Presenter(CsApp app,
                  MainActivityBlueprint.Presenter mainPresenter,
                  SyncManager syncManager,
                  Cupboard cupboard,
                  BadgesManager badgesManager,
                  InboxObserver inboxObserver,
                  Analytics analytics,
                  HttpCacheHolder httpCacheHolder,
                  Args args,
                  FenteviaServiceAPI api,
                  DraftDatabase draftDatabase,
                  KeyboardOwner keyboardOwner,
                  Picasso picasso,
                  ConversationManager conversationManager,
                  Retrofit retrofit,
                  Data data,
                  CsAccount account) {
            super(app, mainPresenter);
            this.mainPresenter = mainPresenter;
            this.syncManager = syncManager;
            this.cupboard = cupboard;
            this.badgesManager = badgesManager;
            this.inboxObserver = inboxObserver;
            this.analytics = analytics;
            this.httpCacheHolder = httpCacheHolder;
            this.args = args;
            this.api = api;
            this.draftDatabase = draftDatabase;
            this.keyboardOwner = keyboardOwner;
            this.picasso = picasso;
            this.conversationManager = conversationManager;
            this.retrofit = retrofit;
            this.data = data;
            this.account = account;
        }

        /**
         * restartLoader discards any previous load and queries again, so every call shows current
         * rows. Id 5 is the same id that onExitScope destroys, and without an activity nothing is
         * loaded.
         */
        public void initLoader() {
            final BaseActivity activity = activityPresenter.findActivity();
            if (activity == null) {
                return;
            }
            final LoaderManager loaderManager = LoaderManager.getInstance(activity);
            loaderManager.restartLoader(5, null, this);
        }

        @Override
        public void onActivityAttached(BaseActivity activity) {
            // Notifications for this conversation stay suspended while its activity is attached;
            // onActivityDetached lifts the suspension.
            changingConfigurations = false;
            suspendNotification(true);
        }

        @Override
        public void onActivityDetached(BaseActivity activity) {
            // Records whether this detach is only a configuration change; both this method and
            // dropView skip saving a draft in that case.
            changingConfigurations = activity.isChangingConfigurations();
            suspendNotification(false);
            if (!changingConfigurations && hasUnsavedChanges()) {
                persistDraft();
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {
            // Nothing to do.
        }

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            // this.args is the presenter's Args field, which is shadowed here by the Bundle
            // parameter of the same name.
            return new ConversationAdapter.ConversationCursorLoader(activityPresenter.findActivity(),
                    cupboard, this.args.conversationId);
        }

        @Override
        public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
            final Presenter.RefreshRunnable refreshRunnable = new Presenter.RefreshRunnable(cursor);

            // On the main thread the refresh runs inline; otherwise it is posted to the view, and
            // it is dropped when there is no view to post to.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                refreshRunnable.run();
            } else {
                ConversationView view = this.view;
                if (view != null) {
                    view.post(refreshRunnable);
                }
            }
        }

        public CouchVisitStateHelper.CouchVisitHeaderState getCouchVisitHeaderState(Context context) {
            final CouchVisit cv = this.couchVisit;

            final CouchVisitStateHelper.CouchVisitHeaderState state = new CouchVisitStateHelper.CouchVisitHeaderState();
            state.statusTextRes = 0;
            state.showAccept = false;
            state.showDecline = false;
            state.showCancel = false;
            state.showEdit = false;
            state.showMessage = false;
            state.showDetails = false;
            // This starts as the theme's primary text color and is changed only for CONFIRMED, to
            // the green selector color.
            state.subtitleTextRes = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary);

            final boolean expired = cv.isExpired();

            if (cv.isCouchOffer()) {
                if (cv.isHostMe()) {
                    switch (cv.getStatus()) {
                        case PENDING:
                        case MAYBE:
                            throw new IllegalStateException("Couch Offer's cannot have Pending or Maybe status");
                        case DECLINED:
                            state.statusTextRes = R.string.converation_offer_host_title_declined;
                            state.showAccept = true;
                            break;
                        case CANCELED:
                            state.statusTextRes = R.string.converation_offer_host_title_canceled;
                            state.showAccept = true;
                            break;
                        case ACCEPTED:
                            state.statusTextRes = expired ? R.string.converation_title_offer_expired
                                    : R.string.converation_offer_host_title_new;
                            state.showDecline = true;
                            break;
                        case CONFIRMED:
                            state.statusTextRes = expired ? R.string.converation_offer_host_title_confirmed_expired
                                    : R.string.converation_offer_host_title_confirmed;
                            state.subtitleTextRes = context.getResources()
                                    .getColor(com.fentevia.ui.theme.R.color.text_green_selector);
                            state.showDecline = true;
                            break;
                    }
                } else {
                    switch (cv.getStatus()) {
                        case PENDING:
                        case MAYBE:
                            throw new IllegalStateException("Couch Offer's cannot have Pending or Maybe status");
                        case DECLINED:
                            state.statusTextRes = R.string.converation_offer_guest_title_declined;
                            state.showAccept = true;
                            break;
                        case CANCELED:
                            state.statusTextRes = R.string.converation_offer_guest_title_canceled;
                            state.showAccept = true;
                            break;
                        case ACCEPTED:
                            state.statusTextRes = expired ? R.string.converation_title_offer_expired
                                    : R.string.converation_offer_guest_title_new;
                            state.showEdit = true;
                            break;
                        case CONFIRMED:
                            state.statusTextRes = expired ? R.string.converation_offer_guest_title_confirmed_expired
                                    : R.string.converation_offer_guest_title_confirmed;
                            state.subtitleTextRes = context.getResources()
                                    .getColor(com.fentevia.ui.theme.R.color.text_green_selector);
                            state.showDecline = true;
                            break;
                    }
                }
            } else {
                if (cv.isHostMe()) {
                    switch (cv.getStatus()) {
                        case PENDING:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_host_title_new;
                            state.showEdit = true;
                            state.showMessage = true;
                            break;
                        case DECLINED:
                            state.statusTextRes = R.string.converation_request_host_title_declined;
                            state.showAccept = true;
                            break;
                        case CANCELED:
                            state.statusTextRes = R.string.converation_request_host_title_canceled;
                            state.showAccept = true;
                            break;
                        case ACCEPTED:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_host_title_accepted;
                            state.showDecline = true;
                            break;
                        case MAYBE:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_host_title_new;
                            state.showEdit = true;
                            state.showMessage = true;
                            state.showDetails = true;
                            break;
                        case CONFIRMED:
                            state.statusTextRes = expired ? R.string.converation_request_host_title_confirmed_expired
                                    : R.string.converation_request_host_title_confirmed;
                            state.subtitleTextRes = context.getResources()
                                    .getColor(com.fentevia.ui.theme.R.color.text_green_selector);
                            state.showDecline = true;
                            break;
                    }
                } else {
                    switch (cv.getStatus()) {
                        case PENDING:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_guest_title_new;
                            state.showDecline = true;
                            break;
                        case DECLINED:
                            state.statusTextRes = R.string.converation_request_guest_title_declined;
                            state.showAccept = true;
                            break;
                        case CANCELED:
                            state.statusTextRes = R.string.converation_request_guest_title_canceled;
                            state.showAccept = true;
                            break;
                        case ACCEPTED:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_guest_title_accepted;
                            state.showDecline = true;
                            state.showCancel = true;
                            break;
                        case MAYBE:
                            state.statusTextRes = expired ? R.string.converation_title_request_expired
                                    : R.string.converation_request_guest_title_new;
                            state.showDecline = true;
                            break;
                        case CONFIRMED:
                            state.statusTextRes = expired ? R.string.converation_request_guest_title_confirmed_expired
                                    : R.string.converation_request_guest_title_confirmed;
                            state.subtitleTextRes = context.getResources()
                                    .getColor(com.fentevia.ui.theme.R.color.text_green_selector);
                            state.showDecline = true;
                            break;
                    }
                }
            }
            // Expiry adds accept on top of whatever the status chose; for example, an expired
            // ACCEPTED request seen by the guest shows decline, cancel and accept.
            state.showAccept |= expired;

            return state;
        }

        /**
         * Sends one date range to the host calendar API: the visit's start and end dates as ISO
         * strings. couchVisit must be non-null. Both callbacks re-enable send and hide progress,
         * which also closes the progress that sendRequest leaves open when it calls this with
         * false.
         */
        public void updateHostCalendar(final boolean showProgress) {
            final List<HostCalendarRequest.DatesAvailability> dates = new ArrayList<>(1);
            final String start = CsDateUtils.formatIsoDate(couchVisit.getStartDate());
            final String end = CsDateUtils.formatIsoDate(couchVisit.getEndDate());
            dates.add(new HostCalendarRequest.DatesAvailability(start, end, false));

            if (showProgress) {
                final String message = application.getString(R.string.conversation_progress_blocking_dates);
                setSendEnabled(false);
                keyboardOwner.hideKeyboard();
                mainPresenter.showProgress(message, false);
            }

            final HostCalendarRequest request = new HostCalendarRequest(dates);
            final Completable call = api.updateHostCalendar(request);
            // The result is observed on the main thread because both callbacks touch the view and
            // the main presenter.
            final Completable observedCall = new CompletableObserveOn(call, AndroidSchedulers.mainThread());
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(
                    error -> {
                        setSendEnabled(true);
                        mainPresenter.hideProgress();
                    },
                    () -> {
                        setSendEnabled(true);
                        mainPresenter.hideProgress();
                    });
            observedCall.subscribe(observer);
            hostCalendarObserver = observer;
        }

        public void confirmToggleBlock() {
            if (conversation.getBlockedBy() != BaseUser.BlockedBy.ME) {
                final String name = conversation.withUserPublicName;
                final String title = application.getString(R.string.dialog_block_member_title, name);
                final String content = application.getString(R.string.dialog_block_member_content, name, name);
                final String action = application.getString(R.string.dialog_block_member_action_block);
                confirmerPresenter.show(new ConfirmerPopup.Confirmation(title, content, action));
            } else {
                toggleBlock();
            }
        }

        public void toggleBlock() {
            // The direction comes from the current state: any value other than blocked by me means
            // this call blocks.
            final boolean block = conversation.getBlockedBy() != BaseUser.BlockedBy.ME;
            showProgress(block ? R.string.profile_blocking_user : R.string.profile_unblocking_user);
            final FenteviaServiceAPI api = this.api;
            // The call runs on the io scheduler. After it, RxUtils.wrapConsumer steps clear the
            // HTTP user cache and refresh badges, and then progress is hidden on the main thread
            // on success and error alike.
            blockSubscription = (block
                            ? api.blockUser(conversation.withUserId, "")
                            : api.unblockUser(conversation.withUserId)).subscribeOn(Schedulers.io())
                    .flatMap(RxUtils.wrapConsumer(result -> httpCacheHolder.clearCache()))
                    .flatMap(RxUtils.wrapConsumer(result -> badgesManager.refresh()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> mainPresenter.hideProgress(), error -> mainPresenter.hideProgress());
        }

        @Override
        public void onLoad(Bundle savedState) {
            // Suspends notifications on every view load, matching the release in dropView.
            suspendNotification(true);

            final ConversationView view = this.view;
            if (view == null) {
                return;
            }

            // A sync still in flight keeps send disabled on the new view; the sync's result
            // handler enables it again.
            if (syncId != null) {
                setSendEnabled(false);
            } else {
                setSendEnabled(true);
                mainPresenter.hideProgress();

                // Puts messageText back into the field only when no draft read is running, because
                // a running read sets the field itself when it finishes.
                if (RxUtils.isInactive(draftSubscription)) {
                    final String msgText = messageText;
                    view.binding.sendFlipButton.setActive(msgText.length() > 0);
                    view.binding.inputText.setText(msgText);
                }
            }

            if (!this.subscribed) {
                this.subscribed = true;

                // Any sync status change restarts the loader, so the list reflects what the sync
                // stored.
                syncStatusSubscription = syncManager.statusSubject.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> initLoader(), RxUtils.createEmptyAction());

                if (RxUtils.isInactive(draftSubscription)) {
                    // Send is disabled while the draft is read, and each of the three callbacks
                    // below enables it again.
                    setSendEnabled(false);

                    // The key is "msg_" plus the conversation id, for example "msg_42", which is
                    // the same key that persistDraft writes.
                    final String key = "msg_" + args.conversationId;
                    draftSubscription = Observable.fromCallable(() -> draftDatabase.getDraft(key))
                            .subscribeOn(draftDatabase.scheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<MessageDraft>() {
                                @Override
                                public void accept(final MessageDraft draft) {
                                    // A found draft becomes both messageText and loadedDraft, so
                                    // hasUnsavedChanges treats the restored text as already
                                    // stored.
                                    if (draft != null) {
                                        messageText = draft.body;
                                        loadedDraft = draft;

                                        view.binding.sendFlipButton.setActive(messageText.length() > 0);
                                        view.binding.inputText.setText(messageText);
                                    }

                                    setSendEnabled(true);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(final Throwable throwable) {
                                    setSendEnabled(true);
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    setSendEnabled(true);
                                }
                            });
                }
            }

            initLoader();

            // Re-applies status mode to the new view. visitStatus is cleared first because
            // setVisitStatus returns early when the status is unchanged.
            if (hasVisitStatus()) {
                final CouchVisit.Status status = visitStatus;
                visitStatus = null;
                setVisitStatus(status);
            }

            // Attaches the four popups to this view's popup instances; dropView detaches the same
            // four before the view goes.
            attachPresenter.takeView(view.getAttachPopup());
            statusConfirmerPresenter.takeView(view.getStatusConfirmerPopup());
            templatePresenter.takeView(view.getMessageTemplatePopup());
            confirmerPresenter.takeView(view.getConfirmerPopup());
        }

        @Override
        public void dropView(final ConversationView view) {
            attachPresenter.dropView(view.getAttachPopup());
            statusConfirmerPresenter.dropView(view.getStatusConfirmerPopup());
            templatePresenter.dropView(view.getMessageTemplatePopup());
            confirmerPresenter.dropView(view.getConfirmerPopup());

            // Ends the suspension started in onLoad. The draft is saved only when this is not a
            // configuration change and the text differs from what is stored.
            suspendNotification(false);

            if (!changingConfigurations && hasUnsavedChanges()) {
                persistDraft();
            }

            super.dropView(view);
        }

        @Override
        public boolean handlesBackPress() {
            // In status mode, back leaves status mode and is consumed; otherwise the press is left
            // for the caller.
            if (hasVisitStatus()) {
                setVisitStatus(null);
                return true;
            }
            return false;
        }

        /**
         * The visit was deleted or the other member is gone, so the thread can only be read.
         */
        public boolean isUnavailable() {
            return (couchVisit != null && couchVisit.isDeleted())
                    || (conversation != null && conversation.withUserIsDeleted);
        }

        public boolean hasVisitStatus() {
            return visitStatus != null;
        }


        /**
         * Compares messageText with the newest known stored copy: savedDraft if set, else
         * loadedDraft, else nothing. For example, with no drafts and text "hi" the result is true;
         * with savedDraft "hi" and text "hi" it is false; with only loadedDraft "hi" and text
         * "hey" it is true.
         */
        public boolean hasUnsavedChanges() {
            final boolean hasLoadedDraft = loadedDraft != null;
            final boolean hasSavedDraft = savedDraft != null;
            final boolean msgHasText = !TextUtils.isEmpty(messageText);

            if (!hasLoadedDraft && !hasSavedDraft) {
                Timber.d("No drafts has been saved before. There is a message to save: %s", msgHasText);
                return msgHasText;
            } else if (hasSavedDraft && !savedDraft.body.equals(messageText)) {
                Timber.d("The draft has been saved before. The message has been updated since.");
                return true;
            } else if (hasSavedDraft) {
                Timber.d("The draft has been saved before. The message has not been updated since.");
                return false;
            } else if (!loadedDraft.body.equals(messageText)) {
                Timber.d("The draft has been updated since its load.");
                return true;
            } else {
                Timber.d("The draft has not been updated since its load.");
                return false;
            }
        }

        /**
         * Empty text clears savedDraft and calls saveDraft with a null draft, -1 where the other
         * branch passes a string resource, and a last flag of true. Non-empty text records
         * savedDraft before writing, so hasUnsavedChanges then sees the text as stored.
         */
        public void persistDraft() {
            final String draftKey = "msg_" + args.conversationId;

            if (TextUtils.isEmpty(messageText)) {
                Timber.d("Conversation deleting draft");

                savedDraft = null;
                draftDatabase.saveDraft(-1, null, draftKey, true);
            } else {
                Timber.d("Conversation saving draft");

                savedDraft = new MessageDraft(messageText);
                draftDatabase.saveDraft(R.string.conversation_message_saved_as_draft,
                        savedDraft, draftKey, false);
            }
        }

        public void suspendNotification(final boolean shouldSuspend) {
            Timber.d("Conversation suspend notification: %b", shouldSuspend);

            // Passes this conversation's id and a fixed type value to the inbox observer: true
            // while a view or activity is attached, false when it leaves.
            inboxObserver.updateSuspendedType(args.conversationId, 1005, shouldSuspend);
        }

        /**
         * A non-null status enters status mode and null leaves it; an unchanged status does
         * nothing. The field is set before the view check, so a status set with no view is applied
         * by the next onLoad.
         */
        public void setVisitStatus(CouchVisit.Status status) {
            if (visitStatus == status) {
                return;
            }
            visitStatus = status;
            ConversationView view = this.view;
            if (view == null) {
                return;
            }
            int actionBarText = 0;
            if (view.presenter.hasVisitStatus()) {
                // Only ACCEPTED, DECLINED, CANCELED, CONFIRMED and MAYBE have a title; any other
                // status leaves actionBarText at 0.
                switch (status) {
                    case ACCEPTED:
                        actionBarText = R.string.conversation_actionbar_title_accept;
                        break;
                    case DECLINED:
                        actionBarText = R.string.conversation_actionbar_title_decline;
                        break;
                    case CANCELED:
                        actionBarText = R.string.conversation_actionbar_title_cancel;
                        break;
                    case CONFIRMED:
                        actionBarText = R.string.conversation_actionbar_title_confirm;
                        break;
                    case MAYBE:
                        actionBarText = R.string.conversation_actionbar_title_maybe;
                        break;
                }
            }
            // Adds a LayoutTransition to the content container once, so the layout changes below
            // animate.
            if (view.binding.contentContainer.getLayoutTransition() == null) {
                view.binding.contentContainer.setLayoutTransition(new LayoutTransition());
            }
            final boolean isOn = view.presenter.hasVisitStatus();
            view.updateViewState();
            // Status mode makes the input at least three lines tall, top-aligned, with the
            // required-message hint, and shows the keyboard after the theme's keyboard_delay.
            if (isOn) {
                view.binding.inputText.requestFocus();
                view.binding.inputText.setGravity(Gravity.TOP);
                view.binding.inputText.setMinLines(3);
                view.binding.inputText.setHint(R.string.conversation_required_message_hint);
                view.delayableHandler.postDelayed(view.binding.inputText, () -> view.showKeyboard(isOn),
                        view.getContext().getResources().getInteger(com.fentevia.ui.theme.R.integer.keyboard_delay));
            } else {
                view.binding.inputText.setMinLines(0);
                view.binding.inputText.setGravity(Gravity.CENTER_VERTICAL);
                view.binding.inputText.setHint(null);
            }
            // The toolbar menu is replaced by the required-message bar; its cancel button acts as
            // back, which leaves status mode.
            if (view.presenter.hasVisitStatus()) {
                view.binding.toolbar.getMenu().clear();
                final View requiredMsg = View.inflate(view.getContext(), R.layout.actionbar_required_message, null);
                view.binding.toolbar.addView(requiredMsg);
                requiredMessageBar = requiredMsg;
                requiredMsg.findViewById(R.id.cancel_button).setOnClickListener(v -> view.presenter.handlesBackPress());
                ((TextView) requiredMsg.findViewById(R.id.title)).setText(actionBarText);
            } else {
                // Removes the bar stored on entry and rebuilds the normal menu.
                view.binding.toolbar.removeView(requiredMessageBar);
                requiredMessageBar = null;
                view.setupMenu();
            }
        }

        /**
         * Sends the trimmed input as the message that accompanies the new status, clearing the
         * field first; on an error result, sendRequest can put the text back.
         */
        public void updateCouchVisit(final CouchVisit.Status status) {
            Timber.d("Conversation update Couchvisit: %s", status);
            final String text = messageText.trim();
            view.binding.inputText.setText(null);
            sendRequest(Presenter.RequestType.UPDATE_COUCHREQUEST,
                    com.fentevia.api.cs.model.Conversation.createConversationForCouchVisitUpdate(
                            args.conversationId, couchVisit.getId(), status, text));
        }

        @Override
        public void onExitScope() {
            final BaseActivity activity = activityPresenter.findActivity();
            // Without an activity, only the loader teardown is skipped.
            if (activity != null) {
                LoaderManager.getInstance(activity).destroyLoader(5);
            }
            // The loader is destroyed first, while the activity can still be looked up; then the
            // disposables below end any work in flight.
            super.onExitScope();
            // Resets the guard so that the one-time setup in onLoad can run again.
            subscribed = false;

            if (syncStatusSubscription != null) {
                syncStatusSubscription.dispose();
                syncStatusSubscription = null;
            }

            if (messagesSubscription != null) {
                messagesSubscription.dispose();
                messagesSubscription = null;
            }

            if (syncSubscription != null) {
                syncSubscription.dispose();
                syncSubscription = null;
            }

            if (hostCalendarObserver != null) {
                // CallbackCompletableObserver is an AtomicReference to its upstream Disposable,
                // which DisposableHelper.dispose disposes.
                DisposableHelper.dispose(hostCalendarObserver);
                hostCalendarObserver = null;
            }

            if (draftSubscription != null) {
                draftSubscription.dispose();
                draftSubscription = null;
            }

            if (pendingSubscription != null) {
                pendingSubscription.dispose();
                pendingSubscription = null;
            }

            if (blockSubscription != null) {
                blockSubscription.dispose();
            }

            final Picasso picasso = this.picasso;
            // Cancels Picasso image loads tagged for this presenter and for the message list.
            picasso.cancelTag("ConversationScreen.Presenter");
            picasso.cancelTag("ConversationScreen.List");
        }

        public void setSendEnabled(final boolean enabled) {
            final ConversationView view = this.view;
            if (view == null) {
                return;
            }
            // Does nothing without a view; onLoad later sets the state from syncId and the draft
            // read.
            view.setSendEnabled(enabled);
        }

        /**
         * Fetches the next page of older messages. Only one fetch runs at a time, so a call while
         * one is active returns at once. The page is written to the local database, and the loader
         * is then restarted to show it.
         */
        public void loadMessages() {
            if (RxUtils.isActive(messagesSubscription)) {
                return;
            }

            messagesSubscription = Observable.create(new ObservableOnSubscribe<List<Message>>() {
                @Override
                public void subscribe(@NonNull final ObservableEmitter<List<Message>> emitter) throws Exception {
                    // The cancellable sets this flag on dispose, and the blocking work checks it
                    // between steps to stop early.
                    final AtomicBoolean isUnsubscribed = new AtomicBoolean(false);

                    final Cancellable toDo = new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            isUnsubscribed.set(true);
                        }
                    };

                    emitter.setCancellable(toDo);

                    if (isUnsubscribed.get()) {
                        return;
                    }

                    // Takes the value that DbUtils.queryFirst returns for sentAt sorted ascending,
                    // which is sent to the API as the paging marker. With no stored messages there
                    // is nothing to page from, so the stream fails.
                    final String lastSentAtDate = DbUtils.queryFirst(application,
                            ConversationsDataContract.Messages.messagesUri, new String[]{"sentAt"},
                            "conversationId = ?", new String[]{args.conversationId}, "sentAt ASC",
                            DbUtils.stringGetter);

                    if (lastSentAtDate == null) {
                        emitter.onError(new IllegalStateException("Conversation doesn't contain any messages"));
                        return;
                    }

                    final Call<List<Message>> call = api.getMoreMessages(account.userId, args.conversationId,
                            lastSentAtDate);

                    if (isUnsubscribed.get()) {
                        return;
                    }

                    try {
                        final Response<List<Message>> response = call.execute();
                        // A response outside the successful range becomes an ApiHttpException that
                        // carries the API error parsed with retrofit.
                        if (!response.isSuccessful()) {
                            throw new ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response);
                        }

                        // More pages remain when the response headers carry a next link.
                        final boolean hasMore = FenteviaApiUtils.getNextLinkHref(response.headers()) != null;
                        final List<Message> messages = response.body();
                        // The page and the hasMore flag are stored only when a body is present.
                        if (messages != null) {
                            ConversationDb.updateMessagesPage(application, cupboard, args.conversationId, hasMore,
                                    messages);
                        }

                        if (isUnsubscribed.get()) {
                            return;
                        }

                        // Each emission checks for disposal, because the io work can outlive the
                        // subscriber.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(messages);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Message>>() {
                        @Override
                        public void accept(List<Message> x) {
                            loadPending = false;
                            // A non-empty page hides the footer; an empty page shows ERROR.
                            setLoadMoreState(x.size() > 0 ? LoadMoreRowState.GONE : LoadMoreRowState.ERROR);
                            // Reloads the list with the stored page.
                            initLoader();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) {
                            // Plain IOExceptions show NO_CONNECTION, while ApiHttpException is
                            // excluded by the second test, so HTTP failures show ERROR.
                            final boolean noInternet = t instanceof IOException && !(t instanceof ApiHttpException);
                            loadPending = false;
                            setLoadMoreState(noInternet ? LoadMoreRowState.NO_CONNECTION : LoadMoreRowState.ERROR);
                        }
                    });
        }

        public void setLoadMoreState(LoadMoreRowState state) {
            // The state is stored even without a view, so that RefreshRunnable's check and a later
            // view can see it.
            this.loadMoreState = state;

            final ConversationView view = this.view;
            if (view == null) {
                return;
            }
            // The load-more row is the adapter's footer; it shows the spinner or the error text for
            // the state.
            if (view.adapter != null) {
                view.adapter.setLoadMoreState(state);
            }
        }

        /**
         * There are three outcomes: text that is too short shows a snackbar; status mode opens the
         * confirmation, whose yes leads to updateCouchVisit; otherwise the input is cleared and
         * the message is sent. Length is checked after trimming, so with a minimum of 2 the input
         * "  a " becomes "a" and is rejected.
         */
        public void sendMessage() {
            analytics.logSimpleEvent("message_send");

            final ConversationView view = this.view;

            int minLength = view.getContext().getResources().getInteger(R.integer.message_min_length);
            String text = messageText.trim();
            if (text.length() < minLength) {
                String error = application.getString(R.string.conversation_error_message_too_short, String.valueOf(minLength));
                AlertNotifier.showSnackbarText(view, error);
            } else if (hasVisitStatus()) {
                // In status mode the message goes with the new status, once confirmed.
                statusConfirmerPresenter.show(new AutoValue_StatusConfirmerPopup_Confirmation(
                        application.getString(R.string.conversation_confirmer_message),
                        application.getString(R.string.action_cancel), application.getString(R.string.yes),
                        visitStatus, couchVisit));
            } else {
                view.binding.inputText.setText(null);

                Timber.d("Conversation send new message");
                sendRequest(Presenter.RequestType.SEND_MESSAGE,
                        com.fentevia.api.cs.model.Conversation.createConversationWithMessage(args.conversationId, text));
            }
        }

        public void sendRequest(Presenter.RequestType type, com.fentevia.api.cs.model.Conversation conversation) {
            // requestType and syncId are shared fields, so a later call replaces the pending
            // request's values before its result arrives.
            requestType = type;

            String message = null;
            switch (requestType) {
                case SEND_MESSAGE:
                    // The sync id is the current time plus a fixed offset that differs between the
                    // two request types.
                    syncId = System.currentTimeMillis() + -1794876985;
                    message = application.getString(R.string.conversation_message_sending);
                    break;
                case UPDATE_COUCHREQUEST:
                    syncId = System.currentTimeMillis() + 1610170380;
                    message = application.getString(R.string.conversation_updating_couchrequest);
                    break;
                default:
                    throw new IllegalStateException("Invalid type: " + requestType);
            }

            setSendEnabled(false);
            keyboardOwner.hideKeyboard();
            mainPresenter.showProgress(message, false);

            // The observer is subscribed before requestSync at the end, so it is already waiting
            // when the sync for this id starts.
            syncSubscription = syncManager.observeSync(syncId).observeOn(AndroidSchedulers.mainThread()).
                    subscribeWith(new EmptySubscriber<SyncManager.SyncResult>() {
                        @Override
                        public void onNext(SyncManager.SyncResult result) {
                            // A result ends the pending state: syncId is cleared, the calendar
                            // flag is taken and reset, and the observer disposes itself after this
                            // single result.
                            syncId = null;
                            final boolean updateCalendar = pendingHostCalendarUpdate;
                            pendingHostCalendarUpdate = false;
                            dispose();

                            final ConversationView view = ConversationScreen.Presenter.this.view;
                            if (view == null) {
                                return;
                            }

                            CouchVisit.Status visitStatus = null;
                            // Either an entry under the conversation id in extras or a non-null
                            // error counts as a failure.
                            boolean errorOccurred = result.extras.containsKey(args.conversationId) || result.error != null;
                            if (errorOccurred) {
                                int defaultMsg = requestType == RequestType.SEND_MESSAGE
                                        ? R.string.conversation_sending_message_error
                                        : com.fentevia.mobile.android.R.string.error_connection_fentevia_failed;
                                String debugMsg = "Error while " + (requestType == RequestType.SEND_MESSAGE
                                        ? "sending message"
                                        : "updating CouchVisit");

                                // UiUtils.getSyncErrorRes picks the alert text from the extras
                                // entry and the error, falling back to defaultMsg; a result of -1
                                // shows no alert.
                                int messageResId = UiUtils.getSyncErrorRes((String) result.extras.get(args.conversationId), "ConversationScreen", result.error,
                                        defaultMsg, debugMsg);
                                // Only an ApiHttpException keeps the same status; every other
                                // outcome leaves status mode below, because the local visitStatus
                                // stays null.
                                if (result.error != null && result.error instanceof ApiHttpException) {
                                    visitStatus = ConversationScreen.Presenter.this.visitStatus;
                                }
                                if (messageResId != -1) {
                                    // For a message or a status update, the failed text from the
                                    // request's first message goes back into the input with the
                                    // cursor at its end.
                                    if (hasVisitStatus() || requestType == RequestType.SEND_MESSAGE) {
                                        String text = result.conversation.getMessages().get(0).getBody();

                                        view.showAlert(messageResId);
                                        view.binding.inputText.setText(text);
                                        view.binding.inputText.setSelection(view.binding.inputText.getText().length());
                                    } else {
                                        view.showAlert(messageResId);
                                    }
                                }
                            }
                            if (hasVisitStatus()) {
                                setVisitStatus(visitStatus);
                            }
                            // Update the host calendar only once the request has succeeded
                            if (updateCalendar && !result.extras.containsKey(args.conversationId) && result.error == null) {
                                updateHostCalendar(false);
                            } else {

                                // This path re-enables send and hides progress; on the calendar
                                // path, updateHostCalendar's callbacks do the same.
                                setSendEnabled(true);
                                mainPresenter.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A stream error clears the pending state. For a message or in status
                            // mode, the input is cleared and the send error is shown; otherwise
                            // the visit update error is shown.
                            syncId = null;
                            pendingHostCalendarUpdate = false;
                            dispose();

                            final ConversationView view = ConversationScreen.Presenter.this.view;
                            if (view == null) {
                                return;
                            }

                            setSendEnabled(true);
                            mainPresenter.hideProgress();

                            if (requestType == RequestType.SEND_MESSAGE || hasVisitStatus()) {
                                view.showAlert(R.string.conversation_sending_message_error);
                                view.binding.inputText.setText(null);
                                view.binding.inputText.setSelection(view.binding.inputText.getText().length());
                            } else {
                                if (requestType == RequestType.UPDATE_COUCHREQUEST) {
                                    view.showAlert(R.string.conversation_update_couchrequest_error);
                                }
                            }
                        }
                    });

            // Uses the same syncId value that observeSync was given above.
            syncManager.requestSync(syncId, conversation);
        }

        @Keep
        public static class MessageDraft {
            @NonNull
            public final String body;

            public MessageDraft() {
                this.body = "";
            }

            public MessageDraft(@NonNull String body) {
                this.body = body;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                MessageDraft that = (MessageDraft) o;

                return body.equals(that.body);
            }

            @Override
            public int hashCode() {
                return body.hashCode();
            }
        }

        /**
         * Only text is parcelled, so a Data instance is rebuilt with that one field when the
         * screen is restored.
         */
        public static class Data implements Parcelable {
            public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel in) {
                    final Data data = new Data();
                    data.text = in.readString();
                    return data;
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
            public String text;

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(text);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        public static class Args {
            public final String conversationId;
            public final BaseUser user;

            public Args(String conversationId, BaseUser user) {
                this.conversationId = conversationId;
                this.user = user;
            }
        }

        /**
         * LOADING shows while older messages remain and GONE when none remain; NO_CONNECTION and
         * ERROR follow a failed page fetch.
         */
        public enum LoadMoreRowState {
            LOADING,
            NO_CONNECTION,
            GONE,
            ERROR
        }

        public enum RequestType {
            SEND_MESSAGE,
            UPDATE_COUCHREQUEST
        }

        private final class RefreshRunnable implements Runnable {
            private final Cursor cursor;

            public RefreshRunnable(final Cursor cursor) {
                this.cursor = cursor;
            }

            @Override
            public void run() {
                // -1 stands for a missing or closed cursor.
                int messageCount = -1;
                if (cursor != null && !cursor.isClosed()) {
                    messageCount = cursor.getCount();
                }
                // The loaded conversation and its visit, read by the header, menu and status mode.
                if (cursor instanceof ConversationAdapter.ConversationCursor
                        && ((ConversationAdapter.ConversationCursor) cursor).conversation != null) {
                    conversation = ((ConversationAdapter.ConversationCursor) cursor).conversation;
                    couchVisit = conversation.getCouchVisit();
                }
                // The footer follows the stored conversation on each load: older messages to load, or
                // none. NO_CONNECTION and ERROR are kept; only a retried page replaces them.
                if (loadMoreState != LoadMoreRowState.NO_CONNECTION && loadMoreState != LoadMoreRowState.ERROR) {
                    // For example, a stored conversation with hasMoreMessages true shows LOADING,
                    // while a missing conversation shows GONE.
                    setLoadMoreState(conversation != null && conversation.hasMoreMessages
                            ? LoadMoreRowState.LOADING : LoadMoreRowState.GONE);
                }

                final ConversationView view = Presenter.this.view;
                if (view != null) {
                    // Hands the cursor and its count to the view, then refreshes the view state
                    // and the menu items that depend on the loaded conversation.
                    view.swapCursor(cursor, messageCount);
                    view.updateViewState();
                    // The menu's items wait for the loaded conversation and its member.
                    view.updateArchiveItem();
                    view.updateBlockUserItem();
                }
            }
        }
    }
}
