/*
 * View for the completed state: a green-tinted check mark, a full green progress bar and a titled
 * toolbar. The toolbar's back arrow and the action button both call onDoneSelected, which makes
 * the flow go back past the phone and ID verification screens. Injection is skipped in the layout
 * editor, so csAccount and flowPath stay null there.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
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

public class IdVerificationCompletedView extends CoordinatorLayout {
  @BindView(R.id.action_button) Button actionButton;
  @BindView(R.id.checkmark_image) ImageView checkMarkImageView;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.verification_description_text_view) TextView verificationDescriptionTextView;
  @Inject CsAccount csAccount;
  @Inject FlowPath flowPath;

  public IdVerificationCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    toolbar.setTitle(getContext().getString(R.string.id_verification_completed_screen_title));
    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    // The back arrow does the same as the action button, so both ways of leaving behave alike.
    toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);
    int green = ContextCompat.getColor(getContext(), R.color.cs_green);
    // Tints the drawable already set on the image rather than loading a new one.
    checkMarkImageView.setImageDrawable(PlatformUtils.tintDrawable(checkMarkImageView.getDrawable(), green));
    // Fixed at 100 to show the step as complete; nothing else here changes it.
    progressBar.setProgress(100);
    // SRC_IN replaces the progress drawable's colors with cs_green while keeping its shape.
    progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.cs_green), PorterDuff.Mode.SRC_IN);
  }

  private void onToolbarNavigationClick(View v) {
    onDoneSelected();
  }

  /**
   * The array names the screens to go back past, including this view's own screen class.
   */
  @OnClick(R.id.action_button) void onDoneSelected() {
    flowPath.goBackPast(new Class[]{PhoneVerificationCodeEntryScreen.class, PhoneVerificationEntryScreen.class,
        PhoneVerificationCompletedScreen.class, IdVerificationScreen.class,
        IdVerificationCompletedScreen.class});
  }
}
