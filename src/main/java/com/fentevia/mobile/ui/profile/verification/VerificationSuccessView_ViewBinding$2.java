/*
 * Sends a click on the phone_verified_button view to the success view's onVerifyPhoneClicked; the
 * debouncing base drops a click that lands before the previous one's reset.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationSuccessView_ViewBinding$2 extends DebouncingOnClickListener {
  final VerificationSuccessView_ViewBinding binding;
  final VerificationSuccessView target;

  VerificationSuccessView_ViewBinding$2(VerificationSuccessView_ViewBinding binding, VerificationSuccessView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onVerifyPhoneClicked();
  }
}
