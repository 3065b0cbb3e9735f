/*
 * Text watcher that forwards each edit of the SMS code field to the view's onTextChanged, which
 * decides whether the verify button is enabled.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneVerificationCodeEntryView_ViewBinding$1 implements TextWatcher {
    final PhoneVerificationCodeEntryView_ViewBinding binding;
    final PhoneVerificationCodeEntryView target;

    PhoneVerificationCodeEntryView_ViewBinding$1(PhoneVerificationCodeEntryView_ViewBinding binding, PhoneVerificationCodeEntryView view) {
        this.binding = binding;
        target = view;
    }

    /**
     * The handler receives the field's full current text, so it measures the whole code, not just
     * the changed range.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
    }

    /**
     * The other two callbacks do nothing; only onTextChanged matters to the view.
     */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
