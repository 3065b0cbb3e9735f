/*
 * Custom view for the SMS code-entry screen. Outside edit mode the constructor passes the context
 * and the view to Mortar.c. onFinishInflate checks every required child, builds a binding, styles
 * the toolbar, checkmark and progress bar, calls presenter.s(this) and then wires up the code
 * field and buttons. onDetachedFromWindow calls presenter.m(this). The presenter and keyboardOwner
 * fields are written by PhoneVerificationCodeEntryView$$InjectAdapter.
 */
package com.fentevia.mobile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.verification.databinding.ScreenPhoneVerificationCodeEntryBinding;
import com.google.android.material.appbar.AppBarLayout;

public class PhoneVerificationCodeEntryView extends CoordinatorLayout {

  public PhoneVerificationCodeEntryScreen.Presenter presenter;
  public KeyboardOwner keyboardOwner;

  public PhoneVerificationCodeEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true inside layout preview tools, so the call is skipped there.
    if (!isInEditMode()) {
      Mortar.c(context, this);
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // This uses presenter, so the detach step assumes the view was created outside edit mode.
    presenter.m(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Each required child is looked up in turn; the id of the first missing one is reported.
    int missingId = R.id.appbar;
    // The appbar must exist, but it is not passed into the binding.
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
              missingId = R.id.sms_code_edit_text;
              EditText smsCodeEditText = ViewBindings.findChildViewById(this, R.id.sms_code_edit_text);
              if (smsCodeEditText != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                if (toolbar != null) {
                  missingId = R.id.verify_code_button;
                  Button verifyCodeButton = ViewBindings.findChildViewById(this, R.id.verify_code_button);
                  if (verifyCodeButton != null) {
                    // Reached only when all eight lookups succeed. The binding is a local
                    // variable, held afterwards only by the listeners below that receive it.
                    ScreenPhoneVerificationCodeEntryBinding binding =
                        new ScreenPhoneVerificationCodeEntryBinding(checkmarkImage, contentContainer,
                            progressBar, skipButton, smsCodeEditText, toolbar, verifyCodeButton);

                    // Gives the container the id from com.fentevia.mobile.R, so code using
                    // that class's id finds this container.
                    contentContainer.setId(com.fentevia.mobile.R.id.content_container);

                    // Passes the screen title string to toolbar.y and the back-arrow drawable to
                    // toolbar.u.
                    toolbar.y(getContext().getString(R.string.phone_verification_code_entry_screen_title));
                    toolbar.u(
                        PlatformUtils.getDrawable(toolbar.getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
                    // The same listener class is used with 0 here and with 1 for the skip button.
                    toolbar.setNavigationOnClickListener(new CodeEntryViewClickListener(this, 0));

                    // The checkmark is tinted cs_navy_46 here, while the completed screen tints
                    // its checkmark cs_green.
                    int checkmarkColor = ContextCompat.getColor(getContext(),
                        com.fentevia.mobile.android.R.color.cs_navy_46);
                    checkmarkImage.setImageDrawable(
                        PlatformUtils.tintDrawable(checkmarkImage.getDrawable(), checkmarkColor));

                    // Progress is fixed at 66 here, whereas the completed screen sets 100. SRC_IN
                    // below recolours the drawn progress cs_green while keeping its shape.
                    progressBar.setProgress(66);
                    progressBar.getProgressDrawable()
                        .setColorFilter(getResources().getColor(com.fentevia.ui.theme.R.color.cs_green),
                            PorterDuff.Mode.SRC_IN);

                    // Called after the children are styled but before any listener is attached,
                    // and only outside edit mode, matching the constructor's guard.
                    if (!isInEditMode()) {
                      presenter.s(this);
                    }

                    // The watcher receives the binding so it can reach the verify button.
                    smsCodeEditText.addTextChangedListener(new PhoneVerificationCodeEntryView$1(binding));

                    // This listener receives both the view and the binding, unlike the other two,
                    // which get only the view.
                    verifyCodeButton.setOnClickListener(new CodeEntryBindingClickListener(this, binding, 1));

                    skipButton.setOnClickListener(new CodeEntryViewClickListener(this, 1));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // missingId holds the id of the first lookup that returned null. For example, if appbar and
    // checkmark_image are found but content_container is not, the message names
    // content_container's resource.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
