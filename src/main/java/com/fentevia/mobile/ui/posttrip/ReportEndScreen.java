/*
 * Backs the last step of a post-trip feedback flow, which offers to block or unblock the other
 * member and to go on to write a reference. The screen holds the feedback, the skipped flag and a
 * Data object with the other member's block state, and it can be written to and restored from a
 * Parcel. Its inner DaggerModule hands these values to the Presenter, and Data is passed as the
 * same object. Because of this, a block change made by the presenter is what a later parcel of the
 * screen writes. The Presenter logs a page event on entering its scope and fills the view on load.
 * It sends block or unblock requests through the service API, stores the returned state in Data
 * and invalidates the cached user before rebinding the button. Any pending request is disposed
 * when the scope exits.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@Layout(R.layout.screen_post_trip_report_end)
@KeyboardOptions(alwaysHide = true, adjustResize = true)
public class ReportEndScreen extends PersistentScreen implements Blueprint {
    public final boolean skipped;
    public final PostTripFeedback feedback;
    public final Presenter.Data blockState;

    /**
     * A new screen takes its block state from the feedback's other user; feedback, its user visit
     * and that user must be non-null, or this constructor throws NullPointerException.
     */
    public ReportEndScreen(PostTripFeedback feedback, boolean skipped) {
        this.skipped = skipped;
        this.feedback = feedback;
        BaseUser.BlockedBy blockedBy = feedback.getUserVisit().getWithUser().getBlockedBy();
        Presenter.Data blockState = new Presenter.Data();
        blockState.blockedBy = blockedBy;
        this.blockState = blockState;
    }

    @Override
    public final String getMortarScopeName() {
        // The scope name is the class name, so every instance of this screen uses the same scope
        // name.
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        return new DaggerModule();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order must match ReportEndScreen(Parcel): the sparse array first, then skipped,
        // feedback and blockState.
        dest.writeSparseArray(viewState);
        // The flag is stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(skipped ? 1 : 0);
        dest.writeParcelable(feedback, flags);
        dest.writeParcelable(blockState, 0);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ReportEndScreen createFromParcel(Parcel in) {
            return new ReportEndScreen(in);
        }

        @Override
        public ReportEndScreen[] newArray(int size) {
            return new ReportEndScreen[size];
        }
    };

    public ReportEndScreen(Parcel in) {
        // A restored screen takes blockState from the parcel instead of recomputing it from
        // feedback, so a block change made before parcelling survives the restore.
        super(in);
        skipped = in.readInt() == 1;
        feedback = in.readParcelable(PostTripFeedback.class.getClassLoader());
        blockState = in.readParcelable(Presenter.Data.class.getClassLoader());
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        Presenter.Args providesProfileArgs() {
            return new Presenter.Args(feedback, skipped);
        }

        Presenter.Data providesProfileData() {
            return blockState;
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<ReportEndView> {
        public final Analytics analytics;
        public final Args args;
        public final FenteviaServiceAPI serviceApi;
        public final HttpCacheHolder httpCacheHolder;
        public final Data data;
        /**
         * Asks for confirmation before blocking; toggleBlock runs only when the result is
         * Boolean.TRUE, so a null or false result does nothing.
         */
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> popupPresenter;
        /**
         * Holds the most recent block or unblock request so that onExitScope can dispose it.
         */
        public Disposable subscription;

        public Presenter(CsApp application,
                         MainActivityBlueprint.Presenter parentPresenter,
                         Analytics analytics,
                         Args args,
                         FenteviaServiceAPI serviceApi,
                         HttpCacheHolder httpCacheHolder,
                         Data data) {
            super(application, parentPresenter);
            this.analytics = analytics;
            this.args = args;
            this.serviceApi = serviceApi;
            this.httpCacheHolder = httpCacheHolder;
            this.data = data;
            popupPresenter = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public final void onPopupResult(Boolean confirmed) {
                    // The null check comes first so that a null result is never unboxed.
                    if (confirmed != null && confirmed) {
                        toggleBlock();
                    }
                }
            };
        }

        @Override
        public final void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);
            Bundle bundle = new Bundle(1);
            // The role is "host" when feedback.isHostMe() is true and "surfer" otherwise.
            bundle.putString("role",
                    args.feedback.isHostMe() ? "host" : "surfer");
            analytics.logEvent(bundle, "reference_postsafetyreport_page");
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposing stops a pending request from writing to Data or the view after the scope
            // is gone; setting the field to null makes a later exit skip this step.
            if (subscription != null) {
                subscription.dispose();
                subscription = null;
            }
        }

        public final void requestBlockToggle() {
            // Only BlockedBy.ME counts as already blocked, and that case unblocks at once without
            // asking. Any other value, null included, leads to the confirmation popup for
            // blocking.
            if (data.blockedBy != BaseUser.BlockedBy.ME) {
                String displayName = args.feedback.getUserVisit().getWithUser().getPublicName();
                ConfirmerPopup.Confirmation confirmation = new ConfirmerPopup.Confirmation(
                        application.getString(R.string.dialog_block_member_title, displayName),
                        application.getString(R.string.dialog_block_member_content, displayName,
                                displayName),
                        application.getString(R.string.dialog_block_member_action_block));
                popupPresenter.show(confirmation);
            } else {
                toggleBlock();
            }
        }

        public final void toggleBlock() {
            // The direction follows the current Data. For example, blockedBy null or any value
            // other than ME gives doBlock true and calls blockUser, while ME gives false and calls
            // unblockUser.
            boolean doBlock = data.blockedBy != BaseUser.BlockedBy.ME;
            String userId = args.feedback.getUserVisit().getWithUser().getId();

            // Shows the blocking or unblocking string; both the success and the error callback
            // call hideProgress afterwards.
            showErrorRes(doBlock ? R.string.profile_blocking_user
                    : R.string.profile_unblocking_user);

            // The request runs on the io scheduler, and both flatMap steps (the Data write and the
            // cache invalidation) run there too. Only the final callbacks move to the main thread.
            subscription = (doBlock
                    ? serviceApi.blockUser(userId, "")
                    : serviceApi.unblockUser(userId)).subscribeOn(Schedulers.io())
                    // The answered user carries the new block state; its cached copy is stale.
                    .flatMap(RxUtils.wrapConsumer(user -> data.blockedBy = user.getBlockedBy()))
                    .flatMap(RxUtils.wrapConsumer(user -> httpCacheHolder.invalidateUser(userId)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        hideProgress();
                        // The view may be dropped while the request runs, so the button is rebound
                        // only if a view is still present.
                        ReportEndView current = getView();
                        if (current != null) {
                            bindBlockButton(current);
                        }
                    }, error -> {
                        hideProgress();
                        int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(error, "ReportEndScreen",
                                doBlock ? R.string.profile_error_blocking_user
                                        : R.string.profile_error_unblocking_user,
                                true, doBlock ? "blocking user" : "unblocking user");
                        // A message resource of -1 means no snackbar is shown.
                        if (view != null && messageRes != -1) {
                            AlertNotifier.showSnackbar((ViewGroup) view, messageRes);
                        }
                    });
        }

        @Override
        public final boolean handlesBackPress() {
            // view must be a non-null ViewGroup here. The method returns false, leaving the
            // navigation itself to the caller; the done button depends on this and calls goBack
            // afterwards.
            ViewGroup viewGroup = (ViewGroup) view;
            AlertNotifier.showSnackbar(viewGroup, R.string.post_trip_feedback_submit_thanks);
            return false;
        }

        @Override
        public final void onLoad(Bundle savedInstanceState) {
            ReportEndView view = this.view;
            // onLoad can run with no view attached; nothing is bound in that case.
            if (view == null) {
                return;
            }
            // The popup is attached on each load, and dropView detaches it again.
            popupPresenter.takeView(view.getConfirmerPopup());

            boolean markedSafe = args.skipped;
            BaseUser.BlockedBy blockedBy = data.blockedBy;
            String without = args.feedback.getOtherUserDisplayName();
            // The skipped flag picks the description variant; both variants format in the other
            // member's display name.
            if (markedSafe) {
                view.binding.descriptionText.setText(view.getContext()
                        .getString(R.string.post_trip_report_end_text_description_skipped, without));
            } else {
                view.binding.descriptionText.setText(
                        view.getContext()
                                .getString(R.string.post_trip_report_end_text_description, without));
            }
            // The button text comes from the current Data, so a restored screen whose blockedBy is
            // ME shows the unblock label.
            bindBlockButton(view);
        }

        public final void bindBlockButton(ReportEndView view) {
            // This uses the same test as requestBlockToggle and toggleBlock: only ME shows the
            // unblock label, and every other value, null included, shows block.
            if (data.blockedBy != BaseUser.BlockedBy.ME) {
                view.binding.blockButton.setText(R.string.post_trip_report_end_block_button);
            } else {
                view.binding.blockButton.setText(R.string.post_trip_report_end_unblock_button);
            }
        }

        @Override
        public final void dropView(ReportEndView view) {
            super.dropView(view);
            // The popup is dropped after the base dropView; view must be non-null here.
            popupPresenter.dropView(view.getConfirmerPopup());
        }

        /**
         * An immutable pair that the module builds anew on each request.
         */
        public static class Args {
            public final boolean skipped;
            public final PostTripFeedback feedback;

            public Args(PostTripFeedback feedback, boolean skipped) {
                this.skipped = skipped;
                this.feedback = feedback;
            }
        }

        /**
         * A mutable holder shared by the screen and the presenter; it is parcelled as a single
         * int.
         */
        public static class Data implements Parcelable {
            public BaseUser.BlockedBy blockedBy;

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                // -1 marks a missing value
                dest.writeInt(blockedBy == null ? -1 : blockedBy.ordinal());
            }

            public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator() {
                @Override
                public Data createFromParcel(Parcel in) {
                    Data data = new Data();
                    int tmpBlockedBy = in.readInt();
                    // The ordinal is mapped back through values(); for example, 0 restores the
                    // first BlockedBy constant. Reordering the constants changes what a stored
                    // number restores to, and a value out of range throws
                    // ArrayIndexOutOfBoundsException.
                    data.blockedBy = tmpBlockedBy == -1 ? null : BaseUser.BlockedBy.values()[tmpBlockedBy];
                    return data;
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }
}
