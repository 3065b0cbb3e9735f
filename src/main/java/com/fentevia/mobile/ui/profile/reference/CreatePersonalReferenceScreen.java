/*
 * Defines a screen where the signed-in user writes a reference about another user, and the
 * presenter that drives it. The screen owns the target user and a parcelable Data holder and
 * writes both to a Parcel, so they survive restoration. Its inner module hands those same
 * instances to the presenter. The presenter fills the view from Data, acts on the answers of the
 * discard and send confirmation popups, and posts the reference through the API, returning on
 * success. It also watches account changes to show or dismiss a completeness popup while the
 * new_reference action is blocked.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.ui.util.AlertNotifier;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Singleton;

@Layout(R.layout.screen_create_personal_reference)
@KeyboardOptions(adjustResize = true)
public class CreatePersonalReferenceScreen extends PersistentScreen
        implements Blueprint {

    /**
     * The person the reference is about: their id goes into the create call and their public name
     * into the prompt text.
     */
    public final BaseUser user;
    /**
     * Draft state is held by the screen rather than the presenter, so a fresh presenter picks up
     * the same reference and flag.
     */
    public final Presenter.Data data;

    public CreatePersonalReferenceScreen(BaseUser user) {
        this.user = user;
        data = new Presenter.Data();
    }

    @Override
    public String getMortarScopeName() {
        // Uses the class name, so every instance of this screen maps to the same scope name.
        return getClass().getName();
    }

    @Override
    public Object getDaggerModule() {
        // Creates a new module on each call; as an inner class, it reads this screen's user and
        // data.
        return new DaggerModule();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        // User is written before data, and the Parcel constructor reads them back in that order.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.data, flags);
    }

    public CreatePersonalReferenceScreen(Parcel in) {
        super(in);
        user = in.readParcelable(User.class.getClassLoader());
        data = in.readParcelable(CreatePersonalReferenceScreen.class.getClassLoader());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CreatePersonalReferenceScreen createFromParcel(Parcel source) {
            return new CreatePersonalReferenceScreen(source);
        }

        public CreatePersonalReferenceScreen[] newArray(int size) {
            return new CreatePersonalReferenceScreen[size];
        }
    };

    @Singleton
    public static class Presenter extends BaseViewPresenter<CreatePersonalReferenceView> {

        public final BaseUser user;
        public final CsAccount account;
        public final Data data;
        public final FenteviaServiceAPI api;

        public final FlowPath flow;
        public final Analytics analytics;
        public final MainActivityBlueprint.Presenter mainPresenter;
        public final KeyboardOwner keyboardOwner;
        public final PopupPresenter cancelPopup;
        public final PopupPresenter sendPopup;
        public final PopupPresenter completenessPopup;
        public final String completenessAction;

        /**
         * Kept so onExitScope can dispose of the pending create call and the account-changes
         * stream.
         */
        public Disposable referenceSubscription;
        public Disposable userSubscription;

        public Presenter(FenteviaServiceAPI api, FlowPath flow, CsApp application,
                         Analytics analytics, BaseUser user,
                         MainActivityBlueprint.Presenter mainPresenter, CsAccount account,
                         KeyboardOwner keyboardOwner, Data data,
                         String completenessAction) {
            super(application, mainPresenter);
            this.analytics = analytics;
            this.mainPresenter = mainPresenter;
            this.user = user;
            this.account = account;
            this.keyboardOwner = keyboardOwner;
            this.data = data;
            this.completenessAction = completenessAction;

            this.cancelPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public void onPopupResult(Boolean confirmed) {
                    // Only an explicit true leaves the screen; null or false keeps the draft open.
                    if (confirmed != null && confirmed) {
                        activityPresenter.flowPath.goBack();
                    }
                }
            };

            this.sendPopup = new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
                @Override
                public void onPopupResult(Boolean confirmed) {
                    if (confirmed != null && confirmed) {
                        keyboardOwner.hideKeyboard();
                        // The keyboard is hidden and a progress indicator shown before the
                        // request, and both outcomes hide the indicator again.
                        final String message = application.getString(R.string.create_personal_reference_in_progress);
                        mainPresenter.showProgress(message, false);
                        analytics.logSimpleEvent("reference_create");

                        // data.reference is read only when the user confirms, so the default
                        // reference set later in the constructor is already in place by then.
                        referenceSubscription = api.createReference(user.getId(), data.reference)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((reference) -> {
                                            mainPresenter.hideProgress();
                                            account.onReferenceCreated();
                                            String doneMessage = application.getString(R.string.create_personal_reference_completed);
                                            // A toast, because the screen leaves right away.
                                            Toast.makeText(application, doneMessage, Toast.LENGTH_SHORT).show();
                                            Presenter.this.activityPresenter.flowPath.goBack();
                                        },
                                        (throwable) -> {
                                            String errorMessage = application.getString(R.string.create_personal_reference_error);
                                            mainPresenter.hideProgress();
                                            // The view may already be dropped when the error
                                            // arrives; then no snackbar is shown and only the
                                            // progress indicator is hidden.
                                            CreatePersonalReferenceView view = Presenter.this.getView();
                                            if (view != null) {
                                                AlertNotifier.showSnackbarText(view, errorMessage);
                                            }
                                        });
                    }
                }
            };

            // Restored Data already carries a reference, so only a fresh screen gets this default.
            // It is written from the current account's user id and marked POSITIVE, which makes
            // onLoad take its POSITIVE branch.
            if (data.reference == null) {
                Reference.User from = new Reference.User();
                from.setId(account.userId);
                data.reference = new Reference();
                data.reference.setFrom(from);
                data.reference.setExperience(Reference.Experience.POSITIVE);
            }

            this.api = api;
            this.flow = flow;

            this.completenessPopup = new PopupPresenter<CompletenessPopup.Info, Boolean>() {
                @Override
                public void onPopupResult(Boolean completed) {
                    // Any non-null result while the action is still blocked calls
                    // finishIfRootScreen; a null result does nothing.
                    if (completed != null && account.hasActionBlocked(completenessAction)) {
                        mainPresenter.finishIfRootScreen();
                    }
                }
            };
        }

        @Override
        public boolean handlesBackPress() {
            // Back is always consumed here, and confirmDiscard decides whether to leave.
            confirmDiscard();
            return true;
        }

        public void confirmDiscard() {
            // Null text or text of length 0 leaves at once; any other text, even a single space,
            // shows the discard prompt instead.
            if (data.reference.getText() == null || data.reference.getText().length() == 0) {
                flow.goBack();
            } else {
                ConfirmerPopup.Confirmation confirmation = new ConfirmerPopup.Confirmation(null, application.getString(
                        R.string.create_personal_reference_discard_message), application.getString(
                        R.string.create_personal_reference_discard_confirm_action));
                cancelPopup.show(confirmation);
            }
        }

        @Override
        public void onExitScope() {
            // Disposing of the create request stops its callbacks from reaching navigation or the
            // view after the scope ends.
            super.onExitScope();
            if (referenceSubscription != null) {
                referenceSubscription.dispose();
            }
            if (userSubscription != null) {
                userSubscription.dispose();
                userSubscription = null;
            }
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            // Works on a local copy of the view and returns when none is attached.
            CreatePersonalReferenceView view = this.view;
            if (view == null) {
                return;
            }

            Reference ref = data.reference;
            view.binding.wouldYouRecommendText.setText(view.getContext()
                    .getString(R.string.create_personal_reference_would_you_recommend, user.getPublicName()));
            // Restores the draft text and experience from Data, so a recreated view shows what was
            // entered before.
            view.binding.referenceEditText.setText(ref.getText());
            // The button matching the stored experience is passed first to styleButtons: POSITIVE
            // picks yes, and anything else picks no.
            if (ref.getExperience() == Reference.Experience.POSITIVE) {
                view.styleButtons(view.binding.yesButton, view.binding.noButton);
            } else {
                view.styleButtons(view.binding.noButton, view.binding.yesButton);
            }
            // Each popup is bound to the view's popup widget here and released again in dropView.
            sendPopup.takeView(view.getSendConfirmerPopup());
            cancelPopup.takeView(view.getCancelConfirmerPopup());
            completenessPopup.takeView(view.getCompletenessPopup());

            // Subscribes only when no active subscription exists, so repeated onLoad calls for a
            // recreated view do not stack listeners; errors go to an empty action.
            if (RxUtils.isInactive(userSubscription)) {
                userSubscription = account.userChanges
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updatedUser -> updateCompleteness(),
                                RxUtils.createEmptyAction());
            }

            // Runs once now, so the popup reflects the current account state without waiting for a
            // change.
            updateCompleteness();
        }

        public void updateCompleteness() {
            CreatePersonalReferenceView view = this.view;
            if (view == null) {
                return;
            }

            // Example: blocked with the popup hidden shows it and sets completenessShown. A later
            // change that unblocks dismisses it, shows the completed toast once and clears the
            // flag, so further changes show nothing.
            boolean currentlyBlocked = account.hasActionBlocked(completenessAction);
            boolean isShown = view.getCompletenessPopup().isShowing();

            if (currentlyBlocked && !isShown) {
                // The flag lives in Data and is parceled, so the completed toast can still appear
                // after the screen is restored.
                data.completenessShown = true;
                completenessPopup.show(
                        new CompletenessPopup.Info(completenessAction, false));
            } else if (!currentlyBlocked && isShown) {
                completenessPopup.dismiss();
            }

            if (!currentlyBlocked && data.completenessShown) {
                data.completenessShown = false;
                Toast.makeText(application, R.string.create_personal_reference_completeness_completed,
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void dropView(CreatePersonalReferenceView view) {
            // Popups are released from this view before the base class drops it, mirroring the
            // takeView calls in onLoad.
            sendPopup.dropView(view.getSendConfirmerPopup());
            cancelPopup.dropView(view.getCancelConfirmerPopup());
            completenessPopup.dropView(view.getCompletenessPopup());
            super.dropView(view);
        }

        /**
         * Parcelable draft holding the reference being written and whether the completeness popup
         * has been shown.
         */
        public static class Data implements Parcelable {
            public Reference reference;
            public boolean completenessShown;

            public Data() {
            }

            public void writeToParcel(Parcel dest, int flags) {
                // The reference comes first, then one byte for the flag, and createFromParcel
                // reads them in the same order. True is written as 1, and any non-zero byte reads
                // back as true.
                dest.writeParcelable(this.reference, 0);
                dest.writeByte(this.completenessShown ? (byte) 1 : (byte) 0);
            }

            public int describeContents() {
                return 0;
            }

            public static final Creator<Data> CREATOR = new Creator<Data>() {
                public Data createFromParcel(Parcel source) {
                    Data data = new Data();
                    data.reference = source.readParcelable(Reference.class.getClassLoader());
                    data.completenessShown = source.readByte() != 0;
                    return data;
                }

                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        BaseUser provideUser() {
            return user;
        }

        Presenter.Data provideData() {
            return data;
        }

        String provideCompletenessAction() {
            // The action key used for the completeness checks and the popup.
            return "new_reference";
        }
    }
}
