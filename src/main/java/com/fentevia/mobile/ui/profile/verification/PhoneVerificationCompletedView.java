/*
 * Final step of phone verification. The constructor injects FlowPath and CsAccount from the
 * context. onFinishInflate binds the child views, styles the toolbar, the green check mark and a
 * full progress bar, and picks the action label from the account's identity state. The action
 * button either opens ID verification or leaves the flow; back and skip both leave the flow.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public class PhoneVerificationCompletedView extends CoordinatorLayout {

  @Inject FlowPath flowPath;
  @Inject CsAccount account;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.checkmark_image)
  ImageView checkMarkImageView;

  @BindView(R.id.action_button)
  Button actionButton;

  @BindView(R.id.verification_description_text_view)
  TextView verificationDescriptionTextView;

  public PhoneVerificationCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In edit mode injection is skipped, so account and flowPath stay null.
    if (isInEditMode()) return;
    Mortar.inject(context, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding has to come first, because the child-view fields used below are null until it runs.
    ButterKnife.bind(this);

    toolbar.setTitle(getContext().getString(R.string.phone_verification_completed_screen_title));
    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(view -> PhoneVerificationCompletedView.this.onNavigationClicked(view));

    final int greenColor = ContextCompat.getColor(getContext(), R.color.cs_green);
    final Drawable drawable = PlatformUtils.tintDrawable(checkMarkImageView.getDrawable(), greenColor);
    checkMarkImageView.setImageDrawable(drawable);
    // 100 is the ProgressBar's default maximum, so the bar shows as full unless the layout sets a
    // larger max.
    progressBar.setProgress(100);

    progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.cs_green),
      PorterDuff.Mode.SRC_IN);
    // The edit-mode check avoids the null account. A clear identity gets the finish label; any
    // other state gets the verify-ID label.
    int actionButtonText = !isInEditMode() && account.isIdentityClear()
        ? R.string.phone_verification_completed_finish_step_action
        : R.string.phone_verification_completed_finish_step_action_verify_id;
    actionButton.setText(getResources().getString(actionButtonText));

    verificationDescriptionTextView.setText(
        getResources().getString(
            R.string.phone_verification_completed_address_finish_step_description));
  }

  private void onNavigationClicked(View v) {
    navigateBack();
  }

  @OnClick void onActionSelected() {
    // Opens ID verification only when the identity is not clear, not pending and not under
    // consideration, and the user has verification data. In every other case the tap leaves the
    // flow.
    if (!account.isIdentityClear() && !account.isIdentityPending() && !account.isIdentityConsider()
        && account.user != null && account.user.getVerification() != null) {
      flowPath.goTo(new IdVerificationScreen());
      return;
    }
    navigateBack();
  }

  @OnClick void onSkipClicked() {
    navigateBack();
  }

  private void navigateBack() {
    // Goes back past the entry, code-entry and completed screens, so the user returns to wherever
    // phone verification began.
    flowPath.goBackPast(new Class[]{
        PhoneVerificationCodeEntryScreen.class,
        PhoneVerificationEntryScreen.class,
        PhoneVerificationCompletedScreen.class
    });
  }
}
