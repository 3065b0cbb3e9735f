/*
 * Layout for the completed ID verification screen. The constructor calls Mortar.c outside edit
 * mode. onFinishInflate checks that each required child exists, then sets up the toolbar, a green
 * checkmark, a progress bar set to 100 and the action button. navigateBackToVerification passes
 * five verification screen classes to flowPath.j.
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

import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;

public class IdVerificationCompletedView extends CoordinatorLayout {

  /**
   * Assigned by the inject adapter's injectMembers; it is null before that, so
   * navigateBackToVerification would throw.
   */
  public FlowPath flowPath;

  public IdVerificationCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in the layout editor preview, where Mortar.c is skipped.
    if (!isInEditMode()) Mortar.c(context, this);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Each required child is looked up in turn; the first one missing is reported below.
    int missingId = R.id.action_button;
    // missingId is updated before each lookup, so it holds the ID of the child that failed. For
    // example, a missing progress_bar leaves it at R.id.progress_bar.
    final Button actionButton = ViewBindings.findChildViewById(this, R.id.action_button);
    if (actionButton != null) {
      missingId = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(this, R.id.appbar);
      if (appBar != null) {
        missingId = R.id.checkmark_image;
        ImageView checkmarkImage = ViewBindings.findChildViewById(this, R.id.checkmark_image);
        if (checkmarkImage != null) {
          missingId = R.id.content_container;
          LinearLayout verificationContentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
          if (verificationContentContainer != null) {
            missingId = R.id.progress_bar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(this, R.id.progress_bar);
            if (progressBar != null) {
              missingId = R.id.toolbar;
              Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
              if (toolbar != null) {
                missingId = R.id.verification_description_text_view;
                TextView descriptionText = ViewBindings.findChildViewById(this, R.id.verification_description_text_view);
                if (descriptionText != null) {
                  verificationContentContainer.setId(com.fentevia.mobile.R.id.content_container);

                  toolbar.y(getContext().getString(R.string.id_verification_completed_screen_title));
                  toolbar.u(PlatformUtils.getDrawable(toolbar.getContext(),
                      com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
                  toolbar.setNavigationOnClickListener(new VerificationClickListener(this, 0));

                  PlatformUtils.tintImageView(getContext(), checkmarkImage, com.fentevia.ui.theme.R.color.cs_green);

                  // The bar is set to 100 and tinted green with SRC_IN, which replaces the
                  // drawable's colour with the filter colour while keeping its alpha.
                  progressBar.setProgress(100);
                  progressBar.getProgressDrawable()
                      .setColorFilter(getResources().getColor(com.fentevia.ui.theme.R.color.cs_green),
                          PorterDuff.Mode.SRC_IN);

                  actionButton.setOnClickListener(new VerificationClickListener(this, 1));
                  // Returning here skips the throw, and it is reached only when all seven children
                  // were found.
                  return;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full "package:id/name" form, so the message identifies the
    // missing view.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void navigateBackToVerification() {
    // The five screen classes are passed in the listed order, from code entry through this
    // completed screen.
    flowPath.j(PhoneVerificationCodeEntryScreen.class,
        PhoneVerificationEntryScreen.class,
        PhoneVerificationCompletedScreen.class,
        IdVerificationScreen.class,
        IdVerificationCompletedScreen.class);
  }
}
