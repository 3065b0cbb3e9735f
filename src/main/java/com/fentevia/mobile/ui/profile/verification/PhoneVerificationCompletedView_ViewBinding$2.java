/*
 * Debounced click listener for the skip button. It holds the binder and the target view and passes
 * each click that gets through the debounce to onSkipClicked.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneVerificationCompletedView_ViewBinding$2 extends DebouncingOnClickListener {
    final PhoneVerificationCompletedView_ViewBinding binding;
    final PhoneVerificationCompletedView view;

    PhoneVerificationCompletedView_ViewBinding$2(PhoneVerificationCompletedView_ViewBinding binding, PhoneVerificationCompletedView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Taps that the debouncing base class filters out never reach this method.
        this.view.onSkipClicked();
    }
}
