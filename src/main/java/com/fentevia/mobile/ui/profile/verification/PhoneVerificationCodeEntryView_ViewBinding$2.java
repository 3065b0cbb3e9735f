/*
 * Click listener for the verify button of PhoneVerificationCodeEntryView. The Butter Knife base
 * class filters rapid repeated clicks and passes each click it accepts to doClick, which calls
 * onVerifyClicked.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneVerificationCodeEntryView_ViewBinding$2 extends DebouncingOnClickListener {
    final PhoneVerificationCodeEntryView_ViewBinding binding;
    final PhoneVerificationCodeEntryView target;

    /**
     * Keeps both the owning binding and the target view, but a click only uses the target.
     */
    PhoneVerificationCodeEntryView_ViewBinding$2(PhoneVerificationCodeEntryView_ViewBinding binding, PhoneVerificationCodeEntryView view) {
        super();
        this.binding = binding;
        target = view;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        target.onVerifyClicked();
    }
}
