/*
 * Drives the ID verification UI. At inflation it wires the toolbar, progress bar and buttons. It
 * requests an Ixsafen token whenever the screen becomes active or the verify button is pressed,
 * and it submits a captured result through submitVerification. Network calls go through the screen
 * presenter's service API, and their failures come back as error objects on the presenter's two
 * relays; this view subscribes to them while attached and responds by hiding progress and showing
 * an alert. The selected variant survives state saving through ViewState and DataParcel.
 */
package com.fentevia.mobile.verification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.IxsaFenTokenRequest;
import com.fentevia.api.cs.model.VerifyIdRequest;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.auto.value.AutoValue;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

/**
 * View for ID verification. It starts the Ixsafen token request, submits the captured result, and
 * shows errors that the screen presenter relays.
 */
public class IdVerificationView extends CoordinatorLayout {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * The string value is what submitVerification sends in VerifyIdRequest; for example, VIDEO sends
   * "video".
   */
  public enum IxsaFenVariant {
    STANDARD("standard"),
    VIDEO("video");

    private final String value;

    IxsaFenVariant(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * Filled by IdVerificationView$$InjectAdapter; all of these stay null in edit mode because the
   * constructor skips injection there.
   */
  public IdVerificationScreen.Presenter screenPresenter;
  public MainActivityBlueprint.Presenter mainPresenter;
  public ActivityOwner activityOwner;
  public Ixsafen ixsafen;
  public FlowStep[] flowSteps;
  public FlowPath flowPath;
  public CsAccount account;
  public Analytics analytics;

  /**
   * Holds the three subscriptions made in onAttachedToWindow. clear() on detach disposes them but
   * leaves the composite usable for the next attach.
   */
  public final CompositeDisposable verifyDisposables = new CompositeDisposable();

  /**
   * Both fields are reset to null whenever the screen stops being active; only ixsaFenVariant goes
   * into saved state.
   */
  public IxsaFenVariant ixsaFenVariant;
  public String verificationId;

  /**
   * Skips injection in the layout editor, which leaves the injected fields null there.
   */
  public IdVerificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }

    // Each true emission starts a new token request, so every return to an active screen repeats
    // it; each false emission clears the variant and the verification id.
    verifyDisposables.add(mainPresenter.activeScreenChanges.subscribe(hasActiveScreen -> {
      if (hasActiveScreen) {
        startIxsaFenVerification();
      } else {
        ixsaFenVariant = null;
        verificationId = null;
      }
    }, RxUtils.errorConsumer()));

    // A verify failure from submitVerification arrives here; error.code is a string resource id,
    // for example R.string.id_verification_failed.
    verifyDisposables.add(
        screenPresenter.verifyIdRelay.subscribe(error -> {
          mainPresenter.showProgress(null, false);

          AlertNotifier.showError(this, error.code);
        }, RxUtils.errorConsumer()));

    verifyDisposables.add(
        screenPresenter.ixsaFenTokenRelay.subscribe(error -> {
          // Hides the progress shown by startIxsaFenVerification before showing the error.
          mainPresenter.showProgress(null, false);

          AlertNotifier.showError(this, error.errorCode);
        }, RxUtils.errorConsumer()));
  }

  /**
   * Pairs with takeView in onFinishInflate. Clearing first stops relay callbacks from reaching a
   * view that the presenter is about to drop.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    verifyDisposables.clear();

    screenPresenter.dropView(this);
  }

  /**
   * Binds the required children in a fixed order and updates missingId before each lookup, so a
   * failure names the first absent view. For example, with appbar, checkmark and container present
   * but id_verification_text missing, the method throws with that text view's resource name. Setup
   * runs, and the method returns, only when all eight views are found.
   */
  @Override public void onFinishInflate() {
    super.onFinishInflate();
    int missingId = R.id.appbar;
    AppBarLayout appBar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appBar != null) {
      missingId = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(this, R.id.checkmark_image);
      if (checkmarkImage != null) {
        missingId = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
        if (contentContainer != null) {
          missingId = R.id.id_verification_text;
          TextView descriptionText = ViewBindings.findChildViewById(this, R.id.id_verification_text);
          if (descriptionText != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(this, R.id.progress_bar);
            if (progressBar != null) {
              missingId = R.id.skip_button;
              Button skipButton = ViewBindings.findChildViewById(this, R.id.skip_button);
              if (skipButton != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                if (toolbar != null) {
                  missingId = R.id.verify_code_button;
                  Button verifyButton = ViewBindings.findChildViewById(this, R.id.verify_code_button);
                  if (verifyButton != null) {
                    // Gives the container the id from com.fentevia.mobile.R; that R class and
                    // this package's R can hold different values for the same name.
                    contentContainer.setId(com.fentevia.mobile.R.id.content_container);

                    toolbar.setTitle(getContext().getString(R.string.id_verification_screen_title));
                    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(),
                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
                    // The navigation icon and the skip button both just go back in the flow.
                    toolbar.setNavigationOnClickListener(view -> flowPath.goBack());

                    PlatformUtils.tintImageView(getContext(), checkmarkImage,
                        com.fentevia.mobile.android.R.color.cs_navy_46);
                    // Fixed progress value shown for this step, tinted green below.
                    progressBar.setProgress(66);
                    progressBar.getProgressDrawable()
                        .setColorFilter(getResources().getColor(com.fentevia.ui.theme.R.color.cs_green),
                            PorterDuff.Mode.SRC_IN);

                    // Disallow IxsaFen due to no camera access
                    if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                      descriptionText.setText(R.string.id_verification_description_unsupported_device);
                      // A disabled button delivers no clicks, so on devices without any camera the
                      // listener set below never fires.
                      verifyButton.setEnabled(false);
                      verifyButton.setText(R.string.id_verification_verify_button_unsupported);
                    }

                    if (!isInEditMode()) {
                      // The view is handed to the presenter only after its children are set up;
                      // onDetachedFromWindow drops it again.
                      screenPresenter.takeView(this);
                    }

                    verifyButton.setOnClickListener(view -> startIxsaFenVerification());

                    skipButton.setOnClickListener(view -> flowPath.goBack());
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the id into its full name
    // for the exception message.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // State saved by any other class is passed to the parent unchanged.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState currentState = (ViewState) state;
    // The parent must get back the CoordinatorLayout state that onSaveInstanceState wrapped. Only
    // the variant is restored here, and verificationId keeps whatever it held before.
    super.onRestoreInstanceState(currentState.getSuperState());

    // Restore data from DataParcel
    ixsaFenVariant = ((DataParcel) currentState.data).ixsaFenVariant();
  }

  @Override public Parcelable onSaveInstanceState() {
    // The cast assumes CoordinatorLayout's own onSaveInstanceState returns its SavedState type,
    // which ViewState then wraps.
    CoordinatorLayout.SavedState superState = (CoordinatorLayout.SavedState) super.onSaveInstanceState();
    ViewState state = new ViewState(superState);

    // Save off data into DataParcel that is parcelable
    state.data = new AutoValue_IdVerificationView_DataParcel(ixsaFenVariant);

    return state;
  }

  /**
   * Initiates a Verification using the Ixsafen UI and SDK
   */
  public void startIxsaFenVerification() {
    // Tracks the start and shows progress, then replaces any in-flight token request. Disposing
    // the old request first means only the latest one can deliver a result or push an error.
    analytics.trackEvent("verification_govid_start");
    mainPresenter.showProgress(getContext().getString(R.string.id_verification_token_progress_text), false);
    // Request a new token from the API
    IdVerificationScreen.Presenter presenter = screenPresenter;
    IxsaFenTokenRequest request = new IxsaFenTokenRequest("com.fentevia.mobile.android");
    if (presenter.ixsaFenTokenDisposable != null) {
      presenter.ixsaFenTokenDisposable.dispose();
    }
    // On failure the relay carries R.string.id_verification_failed to the subscriber set up in
    // onAttachedToWindow, which hides this progress and shows the alert. The handle is kept on the
    // presenter so onExitScope can dispose it.
    presenter.ixsaFenTokenDisposable = presenter.fenteviaServiceApi.requestIxsaFenToken(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
        }, throwable -> presenter.ixsaFenTokenRelay.accept(
            new IdVerificationScreen.Presenter.RequestSdkTokenError(R.string.id_verification_failed)));
  }

  /**
   * ixsaFenVariant must be non-null because getValue() is called on it.
   */
  public void submitVerification(String verificationId, IxsaFenVariant ixsaFenVariant) {
    // The VerifyIdError carries the verification id as its message and
    // R.string.id_verification_failed as its code. The observer is stored on the presenter so it
    // is disposed when the scope exits.
    mainPresenter.showProgress(getContext().getString(R.string.id_verification_submit_progress_text), false);
    // Submit the captured document for verification
    IdVerificationScreen.Presenter presenter = screenPresenter;
    VerifyIdRequest request = new VerifyIdRequest(verificationId, ixsaFenVariant.getValue());
    CallbackCompletableObserver observer = new CallbackCompletableObserver(
        throwable -> presenter.verifyIdRelay.accept(
            new IdVerificationScreen.Presenter.VerifyIdError(verificationId, R.string.id_verification_failed)),
        () -> {
        });
    // Results are observed on the main thread, so the error callback and the relay push run there.
    presenter.fenteviaServiceApi.verifyId(request)
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(Completable.fromRunnable(() -> {
        }))
        .subscribe(observer);
    presenter.verifyIdObserver = observer;
  }

  /**
   * Holds the selected IxsaFen variant in a parcelable data structure for use with ViewState
   */
  @AutoValue
  public abstract static class DataParcel implements Parcelable {

    /**
     * Implemented by the AutoValue-generated AutoValue_IdVerificationView_DataParcel, which
     * onSaveInstanceState instantiates directly.
     */
    public abstract IxsaFenVariant ixsaFenVariant();
  }

  /**
   * Saved state that carries a DataParcel along with the state of the parent layout
   */
  public static class ViewState extends HackyViewState<DataParcel> {
    /**
     * Restores a ViewState from a Parcel through the Parcel constructor, which hands all reading
     * to HackyViewState.
     */
    public static final Creator<HackyViewState> CREATOR = new Creator<HackyViewState>() {

      public ViewState createFromParcel(Parcel in) {
        return new ViewState(in);
      }

      public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };

    public ViewState(SavedState superState) {
      super(superState);
    }

    public ViewState(Parcel source) {
      super(source);
    }
  }
}
