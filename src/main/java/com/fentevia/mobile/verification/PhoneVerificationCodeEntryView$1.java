/*
 * Watches the SMS code field and enables the verify button only once six or more characters have
 * been entered.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.util.TextChangeWatcher;
import com.fentevia.mobile.verification.databinding.ScreenPhoneVerificationCodeEntryBinding;

class PhoneVerificationCodeEntryView$1 extends TextChangeWatcher {
  public final ScreenPhoneVerificationCodeEntryBinding binding;

  public PhoneVerificationCodeEntryView$1(
      ScreenPhoneVerificationCodeEntryBinding screenPhoneVerificationCodeEntryBinding) {
    this.binding = screenPhoneVerificationCodeEntryBinding;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs on every edit: "12345" has length 5 and disables the button, "123456" enables it, and
    // deleting back to five characters disables it again.
    this.binding.verifyCodeButton.setEnabled(s.toString().length() >= 6);
  }
}
