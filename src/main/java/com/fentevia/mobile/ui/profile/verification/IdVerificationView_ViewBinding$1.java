/*
 * Click listener for the verify button of IdVerificationView. The Butter Knife base class filters
 * rapid repeated clicks and passes each click it accepts to doClick, which calls the view's
 * onVerifyClicked.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdVerificationView_ViewBinding$1 extends DebouncingOnClickListener {
    final IdVerificationView_ViewBinding binding;
    final IdVerificationView target;

    /**
     * Keeps both the owning binding and the target view, but a click only uses the target.
     */
    IdVerificationView_ViewBinding$1(IdVerificationView_ViewBinding binding, IdVerificationView view) {
        super();
        this.binding = binding;
        target = view;
    }

    @Override
    // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        target.onVerifyClicked();
    }
}
