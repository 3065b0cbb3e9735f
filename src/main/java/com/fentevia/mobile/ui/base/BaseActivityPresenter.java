/*
 * Drives an activity's root view. It owns the flow backstack, renders each screen the flow
 * switches to through the view's screen conductor, and keeps the progress and Google Play Services
 * popups bound to that view. onLoad builds the flow path once, from the saved bundle or from
 * createBackstack, then shows the current screen and attaches the popups. go records a screen only
 * when its transition completes, and onSave uses currentScreenRef and backwardTransition to pick
 * the container child whose hierarchy state it stores, along with the backstack. attachActivity
 * forwards a new activity to every registered view presenter, checks Play Services and reports the
 * current screen to analytics.
 */
package com.fentevia.mobile.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.base.R;
import com.fentevia.mobile.flow.Backstack;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.mortar.ViewPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.UnsupportedFenteviaLinkException;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.view.GooglePlayServicesPopup;
import com.fentevia.mobile.ui.view.ProgressPopup;
import com.fentevia.mobile.util.Intents;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Subclasses supply the initial backstack, the view state and the way a screen is tracked. V is
 * bounded by BaseViewActivity, so the casts of view to that type always hold.
 */
public abstract class BaseActivityPresenter<V extends BaseViewActivity> extends ViewPresenter<V>
    implements Flow.Listener {

  public final Analytics analytics;

  public final Parcer parcer;

  public final ActivityOwner activityOwner;
  public final KeyboardOwner keyboardOwner;
  public final GoogleApiAvailability googleApiAvailability;
  // Presenters of the current views, notified when the activity is attached.
  public final ArrayList<BaseViewPresenter> viewPresenters = new ArrayList<>();

  /**
   * Null until the first onLoad, then kept for later loads so that a reloaded view reuses the same
   * backstack. It must be set before finishIfRootScreen or goBackWithResult run.
   */
  public FlowPath flowPath;

  /**
   * Screen whose transition last completed, held weakly. It is null before the first completed
   * transition, and its referent may later be cleared, so each reader checks both cases.
   */
  public WeakReference<Blueprint> currentScreenRef;

  /**
   * True from the start of a BACKWARD go until that transition's callback completes. While it is
   * true, onSave takes the second-to-last container child instead of the last.
   */
  public boolean backwardTransition;

  /**
   * A true result from the Play Services popup finishes the activity and logs the cancel event. A
   * false or null result leaves the activity running.
   */
  public final PopupPresenter<GooglePlayServicesPopup.Args, Boolean>
          googlePlayPresenter =
          new PopupPresenter<GooglePlayServicesPopup.Args, Boolean>() {
            @Override public final void onPopupResult(Boolean result) {
              if (result != null && result) {
                getActivity().finish();
                analytics.logSimpleEvent("cancel_play_services_popup");
              }
            }
          };

  public final PublishSubject<OnActivityResultEvent> activityResultSubject = PublishSubject.create();

  /**
   * Whether a caller currently wants the progress popup, kept apart from whether it is on screen.
   * onLoad compares the two to drop a popup that outlived its request.
   */
  public boolean progressRequested;
  public final PublishSubject<OnPermissionsResultEvent> permissionsResultSubject =
          PublishSubject.create();

  public final PublishSubject<Boolean> progressStateSubject = PublishSubject.create();

  /**
   * Each popup result is forwarded to progressStateSubject, and a null result is sent as false.
   */
  public final PopupPresenter<ProgressPopup.Message, Boolean>
          progressPresenter = new PopupPresenter<ProgressPopup.Message, Boolean>() {
    @Override public final void onPopupResult(Boolean result) {
      progressStateSubject.onNext(result != null && result);
    }
  };

  public BaseActivityPresenter(Analytics analytics, Parcer parcer,
          ActivityOwner activityOwner, KeyboardOwner keyboardOwner,
          GoogleApiAvailability googleApiAvailability) {
    this.analytics = analytics;
    this.parcer = parcer;
    this.activityOwner = activityOwner;
    this.keyboardOwner = keyboardOwner;
    this.googleApiAvailability = googleApiAvailability;
  }

  public abstract Object getViewState();

  public void onNewIntent(Intent intent) {

  }

  public abstract Backstack createBackstack() throws UnsupportedFenteviaLinkException;

  /**
   * Progress is marked as requested even when a popup is already showing. In that case the
   * existing popup keeps its message and cancellable flag.
   */
  public final void showProgress(String message, boolean cancellable) {
    progressRequested = true;
    if (!isProgressShowing()) {
      progressPresenter.show(
          new ProgressPopup.Message(cancellable, message));
    }
  }

  /**
   * The request is cleared before dismissing, so a later onLoad does not find a stale request.
   */
  public final void hideProgress() {
    progressRequested = false;
    progressPresenter.dismiss();
  }

  @Override
  public final void go(Backstack nextBackstack, Flow.Direction direction,
      final Flow.Callback callback) {
    // The cast requires every backstack screen to be a Blueprint, and any other screen type throws
    // ClassCastException.
    final Blueprint screen = (Blueprint) nextBackstack.current().getScreen();

    // The view is copied to a local so the null check and the later uses see the same reference.
    // With no view attached the transition is dropped, and the callback is never completed.
    final BaseViewActivity view = this.view;
    if (view == null) {
      Timber.w("BaseActivity show screen, getView() returned null");
      return;
    }

    Timber.d("showScreen: %s", screen.getClass().getSimpleName());
    Timber.d("showScreen Mortar name: %s", screen.getMortarScopeName());

    // Screens without KeyboardOptions reset the soft input mode to 0. Annotated screens get
    // adjust-pan or adjust-resize, plus always-hidden when requested; for example, adjustPan=false
    // with alwaysHide=true gives SOFT_INPUT_ADJUST_RESIZE | SOFT_INPUT_STATE_ALWAYS_HIDDEN.
    KeyboardOptions keyboardOptions = screen.getClass().getAnnotation(KeyboardOptions.class);
    if (keyboardOptions != null) {
      keyboardOptions.adjustResize();
      int keyboardMode = keyboardOptions.adjustPan() ? LayoutParams.SOFT_INPUT_ADJUST_PAN
          : LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
      if (keyboardOptions.alwaysHide()) {
        keyboardMode |= LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
      }
      KeyboardOwner.View keyboardView = keyboardOwner.view;
      if (keyboardView != null) {
        keyboardView.setSoftInputMode(keyboardMode);
      }
    } else {
      KeyboardOwner.View keyboardView = keyboardOwner.view;
      if (keyboardView != null) {
        keyboardView.setSoftInputMode(0);
      }
    }
    // The keyboard is hidden on every screen change, whether or not the screen has options.
    keyboardOwner.hideKeyboard();

    // This is read before the new screen is shown, so the conductor receives the screen being
    // left.
    Blueprint previousScreen = currentScreenRef == null ? null : currentScreenRef.get();
    backwardTransition = direction == Flow.Direction.BACKWARD;

    // currentScreenRef and backwardTransition change only when the conductor finishes. During an
    // animation, onSave therefore still sees the old screen together with the backward flag.
    Flow.Callback screenCallback = new Flow.Callback() {
      @Override public final void onComplete() {
        backwardTransition = false;
        currentScreenRef = new WeakReference<>(screen);
        callback.onComplete();
      }
    };

    view.screenConductor.showScreen(view.getScreenContainer(), screen,
        previousScreen, direction, screenCallback);

    // Tracking happens here only while the activity is resumed. attachActivity also tracks the
    // current screen when an activity attaches.
    if (activityOwner.resumed) {
      trackScreen(analytics, screen);
    }
  }

  public abstract void trackScreen(Analytics analytics, Blueprint screen);

  @Override
  public void onLoad(Bundle savedInstanceState) {
    try {
      // The flow path is built only on the first load. Later loads only show the current screen
      // again and rebind the popups. A saved bundle containing FLOW_KEY takes precedence over
      // createBackstack.
      if (flowPath == null) {
        Timber.d("Initializing flow");
        Backstack backstack;
        if (savedInstanceState != null && savedInstanceState.containsKey("FLOW_KEY")) {
          Timber.d("Initializing flow backstack from savedInstanceState");
          backstack = Backstack.read(savedInstanceState.getParcelable("FLOW_KEY"), parcer);
        } else {
          backstack = createBackstack();
        }
        // Intents delivered through the flow path are forwarded to onNewIntent, which does nothing
        // unless a subclass overrides it.
        flowPath = new FlowPath(backstack, this, intent -> onNewIntent(intent));
      }
      flowPath.showCurrentScreen();
      // The popups are bound to the view's own popup instances after the screen is shown, and
      // dropView releases those same instances.
      googlePlayPresenter.takeView(((BaseViewActivity) view).getGooglePlayPopup());
      progressPresenter.takeView(((BaseViewActivity) view).getProgressPopup());

      // Hide a progress popup that is still showing although no longer requested
      if (progressRequested != isProgressShowing() && !progressRequested) {
        // This runs only when a popup is showing without a request. For example, requested=false
        // with showing=true hides it, while requested=true with showing=false does not show it
        // again.
        hideProgress();
      }
    } catch (UnsupportedFenteviaLinkException e) {
      // This is reached when createBackstack rejects the incoming link.
      handleLinkException(e);
    }
  }

  /**
   * Stores the visible screen's view hierarchy in that screen object, then stores the backstack
   * under FLOW_KEY, which onLoad reads back.
   */
  @Override public final void onSave(Bundle outState) {
    Timber.d("BaseActivityPresenter - onSave()");

    if (flowPath != null) {
      Timber.d("Backstack size: %s", flowPath.getBackstack().size());
    }

    Blueprint currentScreen = currentScreenRef == null ? null : currentScreenRef.get();
    boolean backward = backwardTransition;

    // The current screen is cast to PersistentScreen, so a screen of any other type throws here.
    if (currentScreen != null) {
      Timber.d("BaseActivityPresenter - saveCurrentViewState()");
      final ViewGroup screenContainer = ((BaseViewActivity) view).getScreenContainer();

      final int childCount = screenContainer.getChildCount();
      if (childCount > 0) {
        // Normally the visible screen is the last child, but during a backward transition with at
        // least two children it is the one before. For example, childCount 2 and backward gives
        // index 0; childCount 1 and backward also gives index 0.
        int currentScreenIndex = childCount - 1;
        if (backward && childCount > 1) {
          currentScreenIndex--;
        }
        final View currentView = screenContainer.getChildAt(currentScreenIndex);

        final SparseArray<Parcelable> viewState = new SparseArray<>();
        // The state is saved here because BaseViewActivity.dispatchSaveInstanceState skips the
        // framework's own save pass.
        currentView.saveHierarchyState(viewState);

        ((PersistentScreen) currentScreen).viewState = viewState;
      }
    }

    FlowPath flow = flowPath;
    if (flow != null) {
      Backstack backstack = flow.getBackstack();
      if (backstack != null) {
        // The backstack is wrapped together with parcer, so that Backstack.read in onLoad can
        // rebuild it with the same parcer.
        outState.putParcelable("FLOW_KEY",
            new Backstack.ParcelableBackstack.Memory(backstack, parcer));
      }
    }
  }

  /**
   * Throws IllegalStateException when no activity is attached, whereas findActivity returns null
   * in that case.
   */
  public final BaseActivity getActivity() {
    BaseActivity activity = findActivity();
    if (activity == null) {
      throw new IllegalStateException("Activity is null");
    }
    return activity;
  }

  public BaseActivity findActivity() {
    return activityOwner.getActivity();
  }

  /**
   * Pops the flow. When goBack returns false, the activity is finished if one is attached.
   */
  public final void finishIfRootScreen() {
    if (!flowPath.goBack()) {
      Activity activity = findActivity();
      if (activity != null) {
        activity.finish();
      }
    }
  }

  /**
   * Links for which isFenteviaHost is true are logged as warnings and others at debug level. The
   * URI is then offered through a chooser and the activity finishes. An attached activity is
   * required, because getActivity throws otherwise.
   */
  public final void handleLinkException(UnsupportedFenteviaLinkException e) {
    if (e.isFenteviaHost()) {
      Timber.w(e);
    } else {
      Timber.d(e);
    }

    BaseActivity baseActivity = getActivity();
    Intents.openUriWithChooser(baseActivity, e.getUri());
    baseActivity.finish();
  }

  public final boolean isProgressShowing() {
    BaseViewActivity baseViewActivity = (BaseViewActivity) view;
    // Returns false when no view is attached.
    return baseViewActivity != null && baseViewActivity.getProgressPopup().isShowing();
  }

  @Override
  public void dropView(V baseViewActivity) {
    super.dropView(baseViewActivity);
    // Releases the same popup instances that onLoad bound.
    googlePlayPresenter.dropView(baseViewActivity.getGooglePlayPopup());
    progressPresenter.dropView(baseViewActivity.getProgressPopup());
  }

  public void attachActivity(BaseActivity baseActivity) {
    for (BaseViewPresenter viewPresenter : viewPresenters) {
      viewPresenter.onActivityAttached(baseActivity);
    }

    // Show/hide Google Play Services popup
    int googlePlayServicesErrorCode = googleApiAvailability.isGooglePlayServicesAvailable(baseActivity);
    // Any result other than SUCCESS is handled here. A user-resolvable error shows the popup again
    // with the new code, dismissing one already showing first. Any other error shows a toast,
    // finishes the activity and logs the event.
    if (googlePlayServicesErrorCode != ConnectionResult.SUCCESS) {
      if (googleApiAvailability.isUserResolvableError(googlePlayServicesErrorCode)) {
        BaseViewActivity baseViewActivity = (BaseViewActivity) view;
        if (baseViewActivity != null && baseViewActivity.getGooglePlayPopup().isShowing()) {
          googlePlayPresenter.dismiss();
        }
        googlePlayPresenter.show(new GooglePlayServicesPopup.Args(googlePlayServicesErrorCode));
      } else {
        Timber.w("This device is not supported by Google Play Services");
        Toast.makeText(baseActivity, R.string.dialog_google_play_services_unsupported_device,
                Toast.LENGTH_LONG).show();
        baseActivity.finish();
        analytics.logSimpleEvent("play_services_unsupported");
      }
    }

    // The current screen is tracked only after at least one transition has completed.
    if (currentScreenRef == null) {
      return;
    }
    Blueprint currentScreen = currentScreenRef.get();
    if (currentScreen != null) {
      trackScreen(analytics, currentScreen);
    }
  }

  /**
   * Holds one set of onActivityResult arguments in final fields, with the intent stored as data.
   */
  public static class OnActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, Intent intent) {
      this.requestCode = requestCode;
      this.resultCode = resultCode;
      data = intent;
    }

    @Override
    public final String toString() {
      final StringBuilder sb = new StringBuilder("OnActivityResultEvent{");
      sb.append("requestCode=").append(requestCode);
      sb.append(", resultCode=").append(resultCode);
      sb.append(", data=").append(data);
      sb.append('}');
      return sb.toString();
    }
  }

  /**
   * Holds one set of permission-result arguments. Both arrays are stored as passed, not copied.
   */
  public static class OnPermissionsResultEvent {
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public OnPermissionsResultEvent(int requestCode, String[] permissions, int[] grantResults) {
      this.requestCode = requestCode;
      this.permissions = permissions;
      this.grantResults = grantResults;
    }
  }
}
