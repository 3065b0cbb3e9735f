/*
 * Defines the friends screen, which carries an optional starting tab and two per-screen subjects
 * and hands them to its three presenters through the inner module. A screen is built with or
 * without a tab, or rebuilt from a Parcel; writeToParcel saves the view state and the tab's
 * ordinal, and saving consumes the pending tab. The friends-list presenter confirms and sends
 * block and unfriend requests, the suggestions presenter sends friend requests, and the
 * pending-requests presenter confirms or ignores incoming ones and publishes each handled friend
 * on the shared Friend subject. All three keep their API calls in a CompositeDisposable that is
 * cleared when their scope exits, and report outcomes through showOutcome.
 */
package com.fentevia.mobile.ui.friends;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.api.cs.model.FriendStatusRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Singleton;

/**
 * The screen is both the navigation state (parcelled) and the scope blueprint that supplies the
 * injection module.
 */
@Layout(R.layout.screen_my_friends)
public class MyFriendsScreen extends PersistentScreen implements Blueprint {

    /**
     * Ordinals are what get parcelled, so reordering these constants changes which tab a saved
     * screen restores to.
     */
    public enum Tab {
        FRIENDS, PENDING_REQUESTS, SUGGESTED_FB_FRIENDS
    }

    public static final Parcelable.Creator<MyFriendsScreen> CREATOR = new Parcelable.Creator<MyFriendsScreen>() {
        public MyFriendsScreen createFromParcel(Parcel source) {
            return new MyFriendsScreen(source);
        }

        public MyFriendsScreen[] newArray(int size) {
            return new MyFriendsScreen[size];
        }
    };

    /**
     * Neither subject is parcelled; each constructor creates fresh ones, so a restored screen
     * starts with no subscribers from its earlier instance.
     */
    public final PublishSubject<Friend> newFriendSubject;
    public final PublishSubject<FriendListMeta> friendListMetaSubject;
    /**
     * Null when no tab was given, or when a restored screen read -1.
     */
    public Consumable<Tab> tabArg;

    public MyFriendsScreen(Tab tab) {
        this.tabArg = new Consumable<>(tab);
        this.newFriendSubject = PublishSubject.create();
        this.friendListMetaSubject = PublishSubject.create();
    }

    /**
     * Leaves tabArg null, which the tab provider then hands out as is.
     */
    public MyFriendsScreen() {
        this.newFriendSubject = PublishSubject.create();
        this.friendListMetaSubject = PublishSubject.create();
    }

    /**
     * The int is read after super(in), matching writeToParcel, which writes it after the
     * view-state array; for example, a saved 1 becomes a Consumable holding PENDING_REQUESTS, and
     * -1 becomes null.
     */
    public MyFriendsScreen(Parcel in) {
        super(in);
        this.newFriendSubject = PublishSubject.create();
        this.friendListMetaSubject = PublishSubject.create();
        int tabArg = in.readInt();
        this.tabArg = tabArg == -1 ? null : new Consumable<>(Tab.values()[tabArg]);
    }

    @Override
    public final String getMortarScopeName() {
        // The class name is the scope name, so every instance of this screen maps to the same
        // scope name.
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        // A new inner module per call, bound to this instance, so its providers return this
        // screen's own subjects and tab.
        return new DaggerModule();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        final int tabArg;
        // A null tabArg or one with no value are both saved as -1.
        if (this.tabArg == null || !this.tabArg.hasValue()) {
            tabArg = -1;
        } else {
            // Writing the pending tab consumes it.
            Tab tab = (Tab) this.tabArg.value;
            this.tabArg.value = null;
            tabArg = tab.ordinal();
        }
        // After this, this screen's own tabArg no longer holds its tab, so a second write saves
        // -1.
        dest.writeInt(tabArg);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Being an inner class, each provider reads the enclosing screen's fields at call time.
     */
    @Module
    public class DaggerModule {

        // The provider methods below are called by MyFriendsScreen$DaggerModule$$ModuleAdapter.
        @Provides
        PublishSubject<Friend> provideNewFriendPublish() {
            return newFriendSubject;
        }

        @Provides
        PublishSubject<FriendListMeta> provideMetaPublish() {
            return friendListMetaSubject;
        }

        @Provides
        Consumable<Tab> provideTabArg() {
            return tabArg;
        }

        /**
         * Reads only the userId field of the supplied account.
         */
        String provideUserId(CsAccount csAccount) {
            return csAccount.userId;
        }
    }

    /** Ends a request's progress popup and tells its outcome in a toast. */
    static void showOutcome(BaseViewPresenter<?> presenter, int messageRes) {
        // Used on both the success and error paths of every request below, so each one ends its
        // progress display the same way.
        presenter.hideProgress();
        Toast.makeText(presenter.application, messageRes, Toast.LENGTH_SHORT).show();
    }

    @Singleton
    public static class FriendsListPresenter extends BaseViewPresenter<FriendsListView> {

        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> blockPopup;
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> unfriendPopup;

        /**
         * Set by confirmBlock and read when the block or unfriend request is sent; it must be
         * non-null by then or getId throws.
         */
        public Friend selectedFriend;
        /**
         * Kept apart from disposables so it can be disposed separately in onExitScope.
         */
        public Disposable blockSubscription;
        public final FenteviaServiceAPI api;
        public final CompositeDisposable disposables;

        public FriendsListPresenter(CsApp application,
                                    BaseActivityPresenter presenter,
                                    FenteviaServiceAPI api,
                                    PublishSubject<Friend> blockFriendSubject,
                                    final Analytics analytics) {
            super(application, presenter);
            // Subscribed in the constructor, so the presenter listens for the whole life of the
            // object until onExitScope; each Friend that arrives on the main thread opens the
            // block confirmation, and the error callback comes from RxUtils.createEmptyAction.
            this.blockSubscription = blockFriendSubject.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(friend -> confirmBlock(friend)
                    , RxUtils.createEmptyAction());
            this.api = api;
            disposables = new CompositeDisposable();
            this.blockPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean didConfirm) {
                    // A null or false result from the popup does nothing.
                    if (didConfirm != null && didConfirm) {
                        showErrorRes(R.string.profile_blocking_user);
                        // The block targets selectedFriend as it is when the user confirms, not
                        // when the popup opened.
                        Disposable disposable = api.blockUser(selectedFriend.getId(), "")
                                .flatMap(RxUtils.wrapConsumer(csResponse -> {}))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(matchData -> showOutcome(FriendsListPresenter.this, R.string.profile_blocking_user_success),
                                        error -> showOutcome(FriendsListPresenter.this, R.string.profile_block_user_failure));
                        // Kept so that a request still pending at scope exit is disposed and does
                        // not call back into the presenter.
                        disposables.add(disposable);
                    }
                }
            };

            this.unfriendPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean didConfirm) {
                    if (didConfirm != null && didConfirm) {
                        // The event is logged on confirmation, before the request is sent, so it
                        // is logged even when the request later fails.
                        analytics.logSimpleEvent("unfriend");
                        unfriend();
                    }
                }
            };
        }

        @Override
        public final void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The popups are attached to the view's popup widgets only once the view has loaded;
            // dropView releases the same widgets.
            blockPopup.takeView(view.getBlockPopup());
            unfriendPopup.takeView(view.getUnfriendPopup());
        }

        public final void confirmBlock(Friend friend) {
            this.selectedFriend = friend;
            // Remembers the friend first, so a later confirmation of this popup acts on this
            // friend; opening it again for another friend replaces the target.
            this.blockPopup.show(new ConfirmerPopup.Confirmation(null, application.getString(R.string.dialog_block_member_title,
                    friend.getPublicName()), application.getString(R.string.profile_block_user)));
        }

        public final void unfriend() {
            showError(application.getResources().getString(R.string.profile_remove_friend_progress));
            // Sends the UNFRIEND status for selectedFriend and toasts success or failure on the
            // main thread.
            Disposable disposable = api.updateFriendStatus(selectedFriend.getId(), new FriendStatusRequest(FriendStatusRequest.Status.UNFRIEND))
                    .flatMap(RxUtils.wrapConsumer(csResponse -> {}))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchData -> showOutcome(this, R.string.profile_remove_friend_success),
                            error -> showOutcome(this, R.string.profile_remove_friend_failure));
            disposables.add(disposable);
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // clear disposes every pending request but leaves the container usable.
            disposables.clear();
            // The null check and reset make a second exit harmless.
            if (blockSubscription != null) {
                blockSubscription.dispose();
                blockSubscription = null;
            }
        }

        @Override
        public final void dropView(FriendsListView view) {
            // Releases both popups from the view that is going away.
            blockPopup.dropView(view.getBlockPopup());
            // The popups are dropped before super.dropView releases the view itself.
            unfriendPopup.dropView(view.getUnfriendPopup());
            super.dropView(view);
        }
    }

    @Singleton
    public static class SuggestedFriendsPresenter extends BaseViewPresenter<SuggestedFriendsView> {

        public final FenteviaServiceAPI api;
        public final Analytics analytics;
        public final CompositeDisposable disposables;
        /**
         * Must be set before sendInvitation runs, since the request reads its id.
         */
        public Friend selectedFriend;

        public SuggestedFriendsPresenter(CsApp application, BaseActivityPresenter presenter, FenteviaServiceAPI api, Analytics analytics) {
            super(application, presenter);
            this.api = api;
            this.analytics = analytics;
            disposables = new CompositeDisposable();
        }

        /**
         * Sends the friend request to selectedFriend, which the caller sets first; the name only
         * travels as the invitation text.
         */
        public final void showFriendRequest(String publicName) {
            sendInvitation(publicName);
        }

        public final void sendInvitation(String text) {
            showError(application.getResources().getString(R.string.profile_send_invitation_progress));
            // Sends the REQUEST status for selectedFriend; the outcome arrives on the main thread.
            Disposable disposable = api.updateFriendStatus(selectedFriend.getId(), new FriendStatusRequest(FriendStatusRequest.Status.REQUEST))
                    .flatMap(RxUtils.wrapConsumer(csResponse -> {}))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchData -> {
                        showOutcome(this, R.string.profile_send_invitation_success);
                        // Logged only on success, after the toast.
                        analytics.logSimpleEvent("invitefriend");
                    }, error -> showOutcome(this, R.string.profile_send_invitation_failure));
            disposables.add(disposable);
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposes requests still in flight so they do not report after the scope is gone.
            disposables.clear();
        }
    }

    @Singleton
    public static class PendingRequestsPresenter extends BaseViewPresenter<FriendRequestsView> {

        /**
         * The same subject the screen module provides, so handled friends reach every subscriber
         * of that key within this screen.
         */
        public final PublishSubject<Friend> friendSubject;
        public final FenteviaServiceAPI api;
        public final CompositeDisposable disposables;

        public PendingRequestsPresenter(CsApp application, BaseActivityPresenter presenter, FenteviaServiceAPI api,
                                        PublishSubject<Friend> friendSubject) {
            super(application, presenter);
            this.friendSubject = friendSubject;
            this.api = api;
            this.disposables = new CompositeDisposable();
        }

        public final void acceptRequest(Friend friend) {
            showError(application.getResources().getString(R.string.my_friends_accept_request_progress));
            // Sends CONFIRM for the given friend; the friend is captured per call, so overlapping
            // requests each publish their own friend.
            Disposable disposable = api.updateFriendStatus(friend.getId(), new FriendStatusRequest(FriendStatusRequest.Status.CONFIRM))
                    .flatMap(RxUtils.wrapConsumer(csResponse -> {}))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchData -> {
                        showOutcome(this, R.string.my_friends_accept_request_success);
                        // Published only after the server call succeeds; a failed accept publishes
                        // nothing.
                        friendSubject.onNext(friend);
                    }, error -> showOutcome(this, R.string.my_friends_accept_request_failure));
            disposables.add(disposable);
        }

        public final void rejectRequest(Friend friend) {
            showError(application.getResources().getString(R.string.my_friends_reject_request_progress));
            // Sends IGNORE instead of CONFIRM; the rest of the flow matches acceptRequest.
            Disposable disposable = api.updateFriendStatus(friend.getId(), new FriendStatusRequest(FriendStatusRequest.Status.IGNORE))
                    .flatMap(RxUtils.wrapConsumer(csResponse -> {}))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(matchData -> {
                        showOutcome(this, R.string.my_friends_reject_request_success);
                        // A successful rejection also publishes the friend, so subscribers cannot
                        // tell it apart from an acceptance.
                        friendSubject.onNext(friend);
                    }, error -> showOutcome(this, R.string.my_friends_reject_request_failure));
            disposables.add(disposable);
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposes any accept or reject request still pending when the scope exits.
            disposables.clear();
        }
    }
}
