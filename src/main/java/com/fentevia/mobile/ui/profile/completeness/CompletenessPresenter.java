/*
 * Drives the profile-completeness web page. It builds the page address from the injected link and
 * an optional action, loads it into the view, and turns page actions routed from the view into
 * navigation, a photo picker, or a Facebook login followed by an account link. Scope entry
 * registers the photo picker; scope exit unregisters it and disposes the pending link call and the
 * progress subscription. onLoad subscribes to activity results, which feed the Facebook callback
 * manager, and to the upload-progress subject. dropView ends the activity-result subscription.
 * showProgress keeps the last upload state so a view attached later can still show it.
 */
package com.fentevia.mobile.ui.profile.completeness;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.LinkFacebook;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.FacebookHelper;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.friends.MyFriendsScreen;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import com.facebook.FacebookException;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CompletenessPresenter extends WebViewPresenter<CompletenessView> {
    public final FenteviaServiceAPI serviceApi;
    public final MainActivityBlueprint.Presenter mainPresenter;
    public final CsAccount account;
    public final FacebookHelper facebookHelper;
    public final String activity;
    public final BehaviorSubject<Boolean> imageUploadProgress;
    public final Analytics analytics;

    /**
     * Kept so onExitScope can dispose the link call if it is still pending; replaced on each
     * successful login.
     */
    public CallbackCompletableObserver linkFacebookObserver;

    /**
     * Set only by actions run with reloadViewOnCancel true and cleared only in onLoad, so it
     * blocks every further action until the page is loaded again.
     */
    public boolean actionInFlight;

    public Disposable completenessSubscription;

    /**
     * Last value received from imageUploadProgress, reapplied to the view in onLoad.
     */
    public boolean showProgress;
    public Disposable progressSubscription;

    /**
     * Registered in onEnterScope, so addProfilePhoto called before scope entry would hit null.
     */
    public ActivityResultLauncher photoPickerLauncher;

    public CompletenessPresenter(
        CsApp app,
        BaseActivityPresenter activityPresenter,
        String activity,
        FenteviaServiceAPI serviceApi,
        MainActivityBlueprint.Presenter mainPresenter,
        CsAccount account,
        String url,
        BehaviorSubject<Boolean> imageUploadProgress,
        Analytics analytics) {
        // With link L and no activity the page address is L with version=2 appended; with activity
        // a it becomes L with activity=a and then version=2 appended, and appendQueryParameter
        // encodes both values.
        super(app, activityPresenter, new WebViewPresenter.Args(null, activity == null
            ? Uri.parse(url).buildUpon().appendQueryParameter("version", "2").toString()
            : Uri.parse(url).buildUpon().appendQueryParameter("activity", activity)
            .appendQueryParameter("version", "2").toString()));

        this.serviceApi = serviceApi;
        this.mainPresenter = mainPresenter;
        this.account = account;
        this.activity = activity;
        this.imageUploadProgress = imageUploadProgress;
        this.analytics = analytics;
        // On success the login token is sent to link the account; cancel and error only restore
        // the page content and, for errors, show a snackbar.
        this.facebookHelper = new FacebookHelper(FacebookHelper.READ_PERMISSIONS,
            new FacebookHelper.SessionListener() {

                @Override
                public void onSuccess(String facebookAccessToken) {
                    Timber.d("Facebook Session opened \nPost Session: Facebook");
                    // The user id is read when the login succeeds, not when the presenter is
                    // built.
                    final String userId = account.userId;
                    LinkFacebook facebookInfo = new LinkFacebook(facebookAccessToken);
                    Completable completable = serviceApi.linkToFacebook(userId, facebookInfo);

                    // Results are delivered on the main thread, so the callbacks can touch the
                    // view.
                    Completable t = new CompletableObserveOn(completable,
                        AndroidSchedulers.mainThread());
                    CallbackCompletableObserver callbackCompletableObserver =
                        new CallbackCompletableObserver(
                            CompletenessPresenter.this::onFacebookLinkError,
                            CompletenessPresenter.this::onFacebookLinked);
                    t.subscribe(callbackCompletableObserver);
                    linkFacebookObserver = callbackCompletableObserver;
                }

                @Override
                public void onCancel() {
                    Timber.d("Connect with Facebook cancelled.");

                    // The view may have been dropped while the login screen was open, in which
                    // case nothing is shown.
                    CompletenessView view = CompletenessPresenter.this.view;
                    if (view == null) {
                        return;
                    }
                    view.showContent();
                }

                @Override
                public void onError(FacebookException error) {
                    Timber.e(error, "Error opening a Facebook Session");
                    CompletenessView view = CompletenessPresenter.this.view;
                    if (view == null) {
                        return;
                    }
                    view.showContent();
                    // A message containing that login text selects the requirements message; any
                    // other message, or a null one, gets the generic connection error.
                    if (error.getMessage() != null && error.getMessage().contains("We could not log you in")) {
                        AlertNotifier.showSnackbar(view, R.string.error_connecting_due_to_facebook_requirements);
                    } else {
                        AlertNotifier.showSnackbar(view,R.string.error_connecting_to_facebook);
                    }
                }
            });
    }

    public void performAction(String action, boolean reloadViewOnCancel,
        io.reactivex.functions.Consumer<Boolean> successAction) {
        // While an earlier locking action is in flight, every new action is dropped, including its
        // log line.
        if (actionInFlight) {
            return;
        }

        Timber.d("Completeness action clicked: %s", action);

        // Only locking actions set the flag before running, so a second tap before the next onLoad
        // is ignored; the rest can run again right away.
        if (reloadViewOnCancel) {
            actionInFlight = true;
            try {
                // accept declares Exception, so any checked or unchecked failure from the action
                // is rethrown wrapped in IllegalStateException.
                successAction.accept(true);
            } catch (Exception e) {
                throw new IllegalStateException("Impossible", e);
            }
            return;
        }

        try {
            successAction.accept(true);
        } catch (Exception e) {
            throw new IllegalStateException("Impossible", e);
        }
    }

    /** An upload in progress shows the title line; the view may be gone. */
    public void setShowProgress(boolean showProgress) {
        // The value is stored before the view is touched, so onLoad can reapply it to a view that
        // was absent now.
        this.showProgress = showProgress;
        CompletenessView view = this.view;
        if (view != null) {
            view.binding.titleText.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    /** The linked account counts for completeness, so the page is loaded again. */
    public void onFacebookLinked() {
        account.markFacebookLinked();
        CompletenessView view = this.view;
        if (view != null) {
            view.loadUrl(url, accessToken);
        }
    }

    public void onFacebookLinkError(Throwable error) {
        Timber.e(error, "Error linking to Facebook");
        CompletenessView view = this.view;
        // The error is mapped to a message resource with the connection error as the default; a
        // result of -1 shows no snackbar but still restores the content.
        int messageRes = ThrowableUiKt.getErrorMessageRes(error, R.string.error_connecting_to_facebook);
        if (view != null) {
            view.showContent();
            if (messageRes != -1) {
                AlertNotifier.showSnackbar(view, messageRes);
            }
        }
    }

    // The page's actions.

    public void addPhoneNumber() {
        activityPresenter.flowPath.goTo(new PhoneVerificationEntryScreen());
    }

    public void addProfilePhoto() {
        // Opens the system content picker filtered to images; the chosen Uri arrives in the
        // callback registered in onEnterScope.
        photoPickerLauncher.launch("image/*");
    }

    public void addMorePhotos() {
        activityPresenter.flowPath.goTo(new PhotoUploadScreen(null, null, new ArrayList<>()));
    }

    public void writeProfileEssay() {
        activityPresenter.flowPath.goTo(new EditProfileScreen(EditProfileScreen.Focus.ABOUT_ME));
    }

    public void addInterests() {
        activityPresenter.flowPath.goTo(new EditProfileScreen(EditProfileScreen.Focus.INTERESTS));
    }

    public void addFriends() {
        activityPresenter.flowPath.goTo(new MyFriendsScreen());
    }

    /** Already linked accounts only get the page back. */
    public void linkToFacebook() {
        CompletenessView view = this.view;
        if (account.getFacebookLinked()) {
            onFacebookLinked();
            return;
        }
        if (view != null) {
            // The loading state lasts until the login's cancel, error, link error or link success
            // replaces it.
            view.showLoading();
        }
        // The login result returns through activity results, which reach the callback manager only
        // while the onLoad subscription is alive.
        facebookHelper.loginManager.logInWithReadPermissions(mainPresenter.getActivity(),
            (Collection<String>) facebookHelper.permissions);
    }

    public void getReferences() {
        activityPresenter.flowPath.goTo(new ProfileReferencesScreen(account.getUser()));
    }

    public void getVerified() {
        FlowPathExtKt.showCtaScreen(activityPresenter.flowPath, account);
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        super.onEnterScope(scope);
        // Registering straight on the registry ties the launcher to no lifecycle, so onExitScope
        // must unregister it; a random key keeps each registration distinct.
        photoPickerLauncher = activityPresenter.getActivity()
            .getActivityResultRegistry().register(UUID.randomUUID().toString(),
                new ActivityResultContracts.GetContent(),
                // A picked photo opens the upload step with it; closing the picker changes nothing.
                uri -> {
                    if (uri != null) {
                        activityPresenter.flowPath.goTo(new PhotoUploadScreen(null, null,
                            Collections.singletonList(
                                new PhotoUploadScreen.Presenter.PhotoToUpload(true, (Uri) uri))));
                    }
                });
    }

    @Override
    public void onExitScope() {
        super.onExitScope();
        // Pairs with the registration in onEnterScope, so re-entering the scope starts from a
        // fresh launcher.
        photoPickerLauncher.unregister();
        if (linkFacebookObserver != null) {
            // Disposes the pending link call so its callbacks do not run after the scope is gone.
            DisposableHelper.dispose(linkFacebookObserver);
            linkFacebookObserver = null;
        }
        if (progressSubscription != null) {
            progressSubscription.dispose();
            progressSubscription = null;
        }
    }


    @Override
    public void onLoad(Bundle savedInstanceState) {
        // Each page load lifts the lock left by a locking action, so actions work again after
        // returning from another screen.
        actionInFlight = false;

        // Subscribes only when no live subscription exists, so repeated onLoad calls do not stack
        // result callbacks.
        if (RxUtils.isInactive(completenessSubscription)) {
            // The Facebook login answers through the activity's results.
            completenessSubscription = mainPresenter.activityResultSubject
                .subscribe(event -> facebookHelper.callbackManager.onActivityResult(
                        event.requestCode, event.resultCode, event.data),
                    RxUtils.createEmptyAction());
        }

        CompletenessView view = this.view;
        if (view != null) {
            view.loadUrl(url, accessToken);
        }

        if (RxUtils.isInactive(progressSubscription)) {
            // A BehaviorSubject replays its latest value on subscribe, so setShowProgress runs at
            // once if an upload state already exists.
            progressSubscription = imageUploadProgress
                .subscribe(this::setShowProgress,
                    RxUtils.createEmptyAction());
        }
        // The view is read again so the stored state is applied even when the subject has not
        // emitted yet.
        view = this.view;
        if (view == null) {
            return;
        }
        view.binding.titleText.setVisibility(showProgress ? View.VISIBLE : View.GONE);

    }

    @Override
    public void dropView(CompletenessView view) {
        // Only the activity-result subscription ends here; the progress subscription and the link
        // call last until onExitScope.
        super.dropView(view);
        if (completenessSubscription != null) {
            completenessSubscription.dispose();
            completenessSubscription = null;
        }


    }
}
