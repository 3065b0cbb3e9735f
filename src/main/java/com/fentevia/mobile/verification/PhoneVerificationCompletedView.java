/*
 * Custom view for the verification-completed screen. Outside edit mode the constructor passes the
 * context and the view to Mortar.c. onFinishInflate checks every required child, keeps a binding
 * in a field, styles the toolbar, checkmark and progress bar, chooses the action label from the
 * account and attaches click listeners. resetFlow passes the three verification screen classes to
 * flowPath.removeScreens. The account and flowPath fields are written by
 * PhoneVerificationCompletedView$$InjectAdapter.
 */
package com.fentevia.mobile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.verification.databinding.ScreenPhoneVerificationCompletedBinding;
import com.google.android.material.appbar.AppBarLayout;

public class PhoneVerificationCompletedView extends CoordinatorLayout {

  public FlowPath flowPath;
  public CsAccount account;

  /**
   * Set only in onFinishInflate after every child is found, so it stays null if that method threw.
   */
  public ScreenPhoneVerificationCompletedBinding binding;

  public PhoneVerificationCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      // Skipped in layout preview tools, where isInEditMode is true.
      Mortar.c(context, this);
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Each required child is looked up in turn; the id of the first missing one is reported.
    int missingId = R.id.action_button;
    // Unlike the code-entry view, the chain starts with action_button, so a layout missing both it
    // and the appbar reports action_button.
    Button actionButton = ViewBindings.findChildViewById(this, R.id.action_button);
    if (actionButton != null) {
      missingId = R.id.appbar;
      // The appbar is checked but, as in the code-entry view, not stored in the binding.
      AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
      if (appbar != null) {
        missingId = R.id.checkmark_image;
        ImageView checkmarkImage = ViewBindings.findChildViewById(this, R.id.checkmark_image);
        if (checkmarkImage != null) {
          missingId = R.id.content_container;
          LinearLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
          if (contentContainer != null) {
            missingId = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(this, R.id.progress_bar);
            if (progressBar != null) {
              missingId = R.id.skip_button;
              Button skipButton = ViewBindings.findChildViewById(this, R.id.skip_button);
              if (skipButton != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                if (toolbar != null) {
                  missingId = R.id.verification_description_text_view;
                  TextView verificationDescriptionTextView =
                      ViewBindings.findChildViewById(this, R.id.verification_description_text_view);
                  if (verificationDescriptionTextView != null) {
                    // Stored in a field, unlike the code-entry view's local binding, so the later
                    // steps reach the children through it.
                    binding = new ScreenPhoneVerificationCompletedBinding(actionButton, checkmarkImage,
                        contentContainer, progressBar, skipButton, toolbar, verificationDescriptionTextView);

                    // Gives the container the id from com.fentevia.mobile.R, so code using
                    // that class's id finds it.
                    contentContainer.setId(com.fentevia.mobile.R.id.content_container);

                    // Passes the completed-screen title to toolbar.y and the back arrow to
                    // toolbar.u, as the code-entry view does.
                    binding.toolbar.y(getContext().getString(R.string.phone_verification_completed_screen_title));
                    binding.toolbar.u(PlatformUtils.getDrawable(binding.toolbar.getContext(),
                        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
                    // The same listener class is used with 0 here, 1 for the action button and 2
                    // for the skip button.
                    binding.toolbar.setNavigationOnClickListener(new CompletedViewClickListener(this, 0));

                    // The checkmark is tinted cs_green here, against cs_navy_46 on the code-entry
                    // screen.
                    PlatformUtils.tintImageView(getContext(), binding.checkmarkImage,
                        com.fentevia.ui.theme.R.color.cs_green);

                    // Progress is set to 100, against 66 on the code-entry screen, and recoloured
                    // cs_green with SRC_IN.
                    binding.progressBar.setProgress(100);
                    binding.progressBar.getProgressDrawable()
                        .setColorFilter(getResources().getColor(com.fentevia.ui.theme.R.color.cs_green),
                            PorterDuff.Mode.SRC_IN);

                    // The isInEditMode test comes first, so account is never read in preview.
                    // Outside preview, isIdentityClear() returning true picks the finish label;
                    // false, or edit mode, picks the verify-ID label.
                    final int actionLabelRes = !isInEditMode() && account.isIdentityClear()
                        ? R.string.phone_verification_completed_finish_step_action
                        : R.string.phone_verification_completed_finish_step_action_verify_id;
                    binding.actionButton.setText(getResources().getString(actionLabelRes));

                    // The description text is fixed and does not depend on the account.
                    binding.verificationDescriptionTextView.setText(
                        getResources().getString(R.string.phone_verification_completed_address_finish_step_description));

                    binding.actionButton.setOnClickListener(new CompletedViewClickListener(this, 1));

                    binding.skipButton.setOnClickListener(new CompletedViewClickListener(this, 2));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message names the first missing child's resource; for example, toolbar when every
    // earlier lookup succeeded.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passes the code-entry, entry and completed screen classes together in a single removeScreens
   * call.
   */
  public final void resetFlow() {
    flowPath.removeScreens(PhoneVerificationCodeEntryScreen.class,
        PhoneVerificationEntryScreen.class, PhoneVerificationCompletedScreen.class);
  }
}
