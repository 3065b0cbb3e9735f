/*
 * Shows the screen reached after a successful verification: a toolbar with a back arrow, the
 * user's name and avatar, and two buttons. The constructor fills the injected fields through
 * Mortar, and onFinishInflate depends on them when it reads args.info and wires the listeners.
 * "Later" and the toolbar arrow both call flowPath.goBack, while the verify-phone button emits
 * GoToPhoneVerification on the feature manager's action stream. Avatar loads use the tag
 * "VerificationSuccessView", which is the tag onDetachedFromWindow cancels.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.VerificationFeatureManager;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class VerificationSuccessView extends CoordinatorLayout {
  public VerificationSuccessScreen.Presenter.Args args;
  public Picasso picasso;
  public Thumbor thumbor;
  public FlowPath flowPath;
  public VerificationFeatureManager verificationFeatureManager;
  // The views that VerificationSuccessView_ViewBinding binds; onFinishInflate sets them as well.
  public TextView nameTextView;
  public CircleImageView avatar;
  public Toolbar toolbar;

  public VerificationSuccessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor injection is skipped, so every injected field stays null there.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // This cancels every Picasso request carrying this tag, which includes the avatar load started
    // in onFinishInflate.
    picasso.cancelTag("VerificationSuccessView");
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Look up the required views, failing with the id of the first missing one.
    int missingId = R.id.appbar;
    // The labeled block lets a missing toolbar skip the dialog-level throw and reach the outer
    // throw with missingId still set to R.id.toolbar.
    missing: {
      AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
      if (appbar != null) {
        // missingId is advanced just before each lookup, so it always names the view whose lookup
        // failed. For example, if appbar is found but dialog is null, the code falls through to
        // the outer throw naming R.id.dialog.
        missingId = R.id.dialog;
        View dialogView = ViewBindings.findChildViewById(this, R.id.dialog);
        if (dialogView != null) {
          // Views inside the dialog are tracked in a separate id, which is reported through
          // dialogView's resources in the throw after this nest.
          int missingDialogId = R.id.avatar;
          CircleImageView avatar = ViewBindings.findChildViewById(dialogView, R.id.avatar);
          if (avatar != null) {
            missingDialogId = R.id.dialog_buttons;
            LinearLayout dialogButtons = ViewBindings.findChildViewById(dialogView, R.id.dialog_buttons);
            if (dialogButtons != null) {
              missingDialogId = R.id.later_button;
              Button laterButton = ViewBindings.findChildViewById(dialogView, R.id.later_button);
              if (laterButton != null) {
                missingDialogId = R.id.name;
                TextView name = ViewBindings.findChildViewById(dialogView, R.id.name);
                if (name != null) {
                  missingDialogId = R.id.phone_verified_button;
                  Button phoneVerifiedButton = ViewBindings.findChildViewById(dialogView, R.id.phone_verified_button);
                  if (phoneVerifiedButton != null) {
                    LinearLayout dialog = (LinearLayout) dialogView;
                    missingId = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                    if (toolbar != null) {
                      this.nameTextView = name;
                      this.avatar = avatar;
                      this.toolbar = toolbar;
                      name.setText(args.info.name);
                      // With no avatar URL, the view shows a verified badge tinted green instead
                      // of loading an image.
                      if (args.info.avatarUrl != null) {
                        avatar.setThumborSource(
                                picasso, thumbor, args.info.avatarUrl, "VerificationSuccessView");
                      } else {
                        avatar.setImageDrawable(
                                PlatformUtils.getTintedDrawable(getContext(),
                                        com.fentevia.ui.theme.R.drawable.ic_verified_160dp,
                                        com.fentevia.ui.theme.R.color.cs_green));
                      }

                      setupTopBar(toolbar);

                      // The verify-phone button moves on to the phone verification intro. "Later"
                      // pops this screen, the same as the toolbar's back arrow.
                      laterButton.setOnClickListener(v -> onLaterClicked());
                      phoneVerifiedButton.setOnClickListener(v -> onVerifyPhoneClicked());
                      // This is the only exit without an exception, reached once every view, the
                      // toolbar included, has been found.
                      return;
                    }
                    // Reached only when the toolbar is missing, so the outer throw reports
                    // R.id.toolbar.
                    break missing;
                  }
                }
              }
            }
          }
          // Reached when any of the five views inside the dialog is missing.
          String resourceName = dialogView.getResources().getResourceName(missingDialogId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  void onLaterClicked() {
    flowPath.goBack();
  }

  void onVerifyPhoneClicked() {
    // This only publishes the singleton action on the manager's stream; the view itself does not
    // navigate.
    verificationFeatureManager.getActions().onNext(
        VerificationFeatureManager.VerificationAction.GoToPhoneVerification.INSTANCE);
  }

  private void setupTopBar(Toolbar toolbar) {
    toolbar.setTitle(
        getContext().getString(R.string.get_verified_success_title));
    toolbar.setNavigationIcon(
        PlatformUtils.getDrawable(toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(new DismissListener());
  }

  /**
   * An inner class so it can reach the enclosing view's flowPath; it behaves the same as
   * onLaterClicked.
   */
  private class DismissListener implements OnClickListener {
    @Override public void onClick(View v) {
      flowPath.goBack();
    }
  }
}
