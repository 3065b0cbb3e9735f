/*
 * Binds the verification success view: fills its name, avatar and toolbar fields from source and
 * routes the later and phone-verified button clicks to onLaterClicked and onVerifyPhoneClicked
 * through the $1 and $2 listeners.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class VerificationSuccessView_ViewBinding implements Unbinder {
  private VerificationSuccessView target;

  private View laterButtonView;

  private View phoneVerifiedButtonView;

  @UiThread
  public VerificationSuccessView_ViewBinding(final VerificationSuccessView target, View source) {
    this.target = target;

    View view;
    target.nameTextView = (TextView) source.findViewById(R.id.name);
    target.avatar = (CircleImageView) source.findViewById(R.id.avatar);
    view = source.findViewById(R.id.toolbar);
    target.toolbar = (Toolbar) view;
    // Neither button is stored on the target; a missing id here makes setOnClickListener throw,
    // while the three lookups above only leave a field null.
    view = source.findViewById(R.id.later_button);
    laterButtonView = view;
    view.setOnClickListener(new VerificationSuccessView_ViewBinding$1(this, target));
    view = source.findViewById(R.id.phone_verified_button);
    phoneVerifiedButtonView = view;
    view.setOnClickListener(new VerificationSuccessView_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
  }
}
