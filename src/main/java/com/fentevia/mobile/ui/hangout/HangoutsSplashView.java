/*
 * Drives the screen shown before Hangouts are turned on: pressing next checks location permission,
 * then location settings, and then either opens the Hangouts screen or asks the hangout manager to
 * enable Hangouts. Dependencies are injected in the constructor. Views are bound in
 * onFinishInflate, which also hands this view and the popup to their presenters. While attached,
 * the view follows the manager's status and error streams, account updates and activity results
 * through one CompositeDisposable, and updateCompleteness keeps a profile completeness popup in
 * step with the account. Edit mode skips injection and all presenter and stream work.
 */
package com.fentevia.mobile.ui.hangout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.support.annotation.RequiresPermission;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentevia.api.cs.model.hangout.HangoutStatus;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.CompletenessAction;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.drawer.DrawerPresenter;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.PlatformUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

import mortar.Mortar;
import mortar.PopupPresenter;

import timber.log.Timber;

public class HangoutsSplashView extends ConstraintLayout {

  @Inject Analytics analytics;
  @Inject CsAccount account;
  @Inject FlowPath flowPath;
  @Inject DrawerPresenter drawerPresenter;
  @Inject ActivityOwner activityOwner;
  @Inject HangoutsSplashScreen.Presenter splashPresenter;
  @Inject HangoutManager hangoutManager;
  @Inject MainActivityBlueprint.Presenter mainPresenter;
  @Inject @CompletenessAction String completenessAction;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.icon) ImageView iconView;
  @BindView(R.id.next_button) Button nextButton;
  @BindView(R.id.bottom_navigation) CsBottomNavigationView bottomNavigationView;

  private final CompletenessPopup completenessPopup;
  private final PopupPresenter<CompletenessPopup.Info, Boolean> completenessPopupPresenter;

  /**
   * Records that this view opened the completeness popup, so the toast in updateCompleteness
   * appears once after the popup goes away and not on every later update.
   */
  private boolean completenessShown = false;
  final CompositeDisposable disposables = new CompositeDisposable();

  public HangoutsSplashView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // In the layout editor preview this is skipped and every injected field stays null. The other
    // isInEditMode checks keep those null fields from being used.
    if (!isInEditMode()) {
      Mortar.inject(getContext(), this);
    }

    completenessPopup = new CompletenessPopup(context);
    completenessPopupPresenter = new PopupPresenter<CompletenessPopup.Info, Boolean>() {
      // Navigates back only when the popup returned a non-null result and checkCompleteness still
      // returns true for the action. A null result, or a check that now returns false, keeps the
      // user on this screen.
      @Override protected final void onPopupResult(Boolean result) {
        if (result != null && account.checkCompleteness(completenessAction)) {
          flowPath.goBack();
        }
      }
    };
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come before the lines below, because they dereference the bound toolbar, icon
    // and bottom navigation views.
    ButterKnife.bind(this);

    toolbar.setNavigationIcon(
        PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_menu_24dp));
    toolbar.setNavigationOnClickListener(view -> drawerPresenter.openNavDrawer());

    iconView.setImageDrawable(
        PlatformUtils.getTintedDrawable(getContext(), R.drawable.ic_hangouts_24dp, R.color.cs_green));

    bottomNavigationView.setSelectedItem(R.id.nav_bottom_hangouts);

    // The presenters receive the view only after binding, so the bound child views are already set
    // when takeView runs.
    if (!isInEditMode()) {
      splashPresenter.takeView(this);
      completenessPopupPresenter.takeView(completenessPopup);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (!isInEditMode()) {
      // While the manager reports true, the main progress indicator shows the updating-status
      // text, and it is hidden on false. An error on this stream is rethrown as
      // OnErrorNotImplementedException.
      disposables.a(hangoutManager.updatingStatus
          .subscribe(isOn -> {
            if (isOn) {
              mainPresenter.showProgress(getContext().getString(R.string.hangouts_updating_status));
            } else {
              mainPresenter.hideProgress();
            }
          }, throwable -> {
            throw new OnErrorNotImplementedException(throwable);
          }));

      disposables.a(hangoutManager.errors
          .subscribe(stringResId -> {
            // The button was disabled in onNextClick. The retry action calls
            // setHangoutsEnabled(true) directly and does not repeat the permission and settings
            // checks.
            nextButton.setEnabled(true);

            AlertNotifier.showErrorWithAction(this, stringResId, R.string.action_retry, v -> {
              hangoutManager.setHangoutsEnabled(true);
            }, true);
          }, throwable -> {
            throw new OnErrorNotImplementedException(throwable);
          }));

      // Updates are moved to the main thread before they touch navigation, the popup or the toast.
      disposables.a(account.accountUpdates
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(user -> {
            // The screen moves on only when the check returns false and the user's hangout status
            // is present and enabled. Any other combination just re-syncs the popup.
            boolean completenessValid = account.checkCompleteness(completenessAction);
            HangoutStatus hangoutStatus = user.currentUser.getHangoutStatus();
            if (!completenessValid && hangoutStatus != null && hangoutStatus.enabled()) {
              // Account was updated while in this screen, go to Hangouts screen
              flowPath.goTo(new HangoutsScreen());
            } else {
              updateCompleteness();
            }
          }, throwable -> {
            throw new OnErrorNotImplementedException(throwable);
          }));

      disposables.a(mainPresenter.activityResults
          .subscribe(onActivityResultEvent -> {
            // 199 must match the request code passed to startResolutionForResult in
            // checkLocationSettings, and results with other codes are ignored. A declined dialog
            // re-enables the next button so the user can try again.
            if (onActivityResultEvent.requestCode == 199) {
              if (onActivityResultEvent.resultCode == Activity.RESULT_OK) {
                startHangoutsIfEnabled();
              } else {
                nextButton.setEnabled(true);

                AlertNotifier.showError(this,
                    R.string.hangout_splash_error_location_cannot_be_resolved);
              }
            }
          }, throwable -> {
            throw new OnErrorNotImplementedException(throwable);
          }));

      // Runs once on attach, so the popup reflects the account before any update arrives.
      updateCompleteness();
    }
  }

  /** Shows or dismisses the completeness popup depending on the account state. */
  void updateCompleteness() {
    boolean completenessValid = account.checkCompleteness(completenessAction);
    boolean popupShowing = completenessPopup.isShowing();
    // Example: the check returns true and no popup is up, so the popup is shown and the flag is
    // set. On a later call the check returns false, so the popup is dismissed, and because the
    // flag is true the toast shows once and the flag is cleared.
    if (completenessValid && !popupShowing) {
      completenessShown = true;
      completenessPopupPresenter.show(new CompletenessPopup.Info(completenessAction));
    } else if (!completenessValid && popupShowing) {
      completenessPopupPresenter.dismiss();
    }

    // The popup was shown before and is no longer needed
    if (!completenessValid && completenessShown) {
      completenessShown = false;
      Toast.makeText(getContext(), R.string.hangout_splash_completeness_complete_message,
          Toast.LENGTH_LONG).show();
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    disposables.a();

    if (!isInEditMode()) {
      // Mirrors the takeView calls in onFinishInflate, again only outside edit mode.
      splashPresenter.dropView(this);
      completenessPopupPresenter.dropView(completenessPopup);
    }
  }

  @OnClick(R.id.next_button) public void onNextClick() {
    // Disabled to block repeat requests while the checks run. The failure paths below and the
    // error and activity-result handlers re-enable it, while the success paths leave it disabled.
    nextButton.setEnabled(false);

    analytics.trackEvent("hangouts_splash_want_hangout");

    if (PlatformUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
      checkLocationSettings();
    } else {
      Activity activity = activityOwner.getActivity();
      String permission = Manifest.permission.ACCESS_FINE_LOCATION;

      // This path only asks for the permission and returns, and the next button stays disabled
      // here.
      ActivityCompat.requestPermissions(activity, new String[] { permission }, 12);
    }
  }

  void checkLocationSettings() {
    // Compares a field of the result's Status with LocationSettingsStatusCodes. Success starts
    // Hangouts, a resolvable failure opens the system dialog whose answer returns through the
    // activityResults subscription, and an unfixable failure shows an error. Any other value
    // matches no case and does nothing.
    disposables.a(hangoutManager.checkLocationSettings()
        .subscribe(locationSettingsResult -> {
          Status status = locationSettingsResult.getStatus();
          switch (status.f) {
            case LocationSettingsStatusCodes.SUCCESS:
              // All location settings are satisfied. The client can
              // initialize location requests here.
              startHangoutsIfEnabled();
              break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
              try {
                Activity activity = activityOwner.getActivity();

                // Show the dialog by calling startResolutionForResult(),
                // and check the result in onActivityResult().
                status.startResolutionForResult(activity, 199);
              } catch (IntentSender.SendIntentException e) {
                // If the dialog cannot be started, the user sees the cannot-resolve error and can
                // press next again.
                Timber.e(e, "Error while starting location settings resolution");

                AlertNotifier.showError(this,
                    R.string.hangout_splash_error_location_cannot_be_resolved);

                nextButton.setEnabled(true);
              }
              break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
              // Location settings are not satisfied. However, we have no way
              // to fix the settings so we won't show the dialog.
              AlertNotifier.showError(this,
                  R.string.hangout_splash_error_location_settings_unavailable);

              nextButton.setEnabled(true);
              break;
          }
        }, throwable -> {
          // Handle error (for instance, show error message)
          Timber.e(throwable, "Error while checkLocationSettings()");

          // This handles a failure of the check itself, not a negative result: it shows a
          // try-later message and re-enables the button.
          AlertNotifier.showError(this,
              R.string.hangout_splash_error_location_settings_unavailable_at_this_time);

          nextButton.setEnabled(true);
        }));
  }

  /**
   * The annotation records that fine location permission must be granted. Both callers reach this
   * method only after the permission check in onNextClick has passed.
   */
  @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
  void startHangoutsIfEnabled() {
    // A logged-in account starts a sync first, whichever branch follows.
    if (account.isLoggedIn()) {
      AccountUtils.requestSync(account.androidAccount);
    }


    // A null currentUser counts the same as a disabled status, so the manager is asked to enable
    // Hangouts. Its progress and errors come back through the streams subscribed in
    // onAttachedToWindow.
    HangoutStatus status = account.currentUser == null ? null : account.currentUser.getHangoutStatus();
    if (status != null && status.enabled()) {
      // User already enabled Hangouts
      flowPath.goTo(new HangoutsScreen());
    } else {
      hangoutManager.setHangoutsEnabled(true);
    }
  }
}
