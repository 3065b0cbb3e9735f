/*
 * Sends a send-button click to the entry view; the Butterknife debouncing base drops a click that
 * comes before the previous click's reset has run on the main thread.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneVerificationEntryView_ViewBinding$3 extends DebouncingOnClickListener {
  final PhoneVerificationEntryView_ViewBinding binding;
  final PhoneVerificationEntryView target;

  PhoneVerificationEntryView_ViewBinding$3(PhoneVerificationEntryView_ViewBinding binding, PhoneVerificationEntryView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onSendClicked();
  }
}
