/*
 * Connects a PhoneVerificationCodeEntryView to its widgets. The constructor stores the toolbar,
 * code field, verify button, progress bar and checkmark image in the target's fields, adds a text
 * watcher to the code field and attaches click listeners to the verify and skip buttons. It keeps
 * the watched and clicked views and the watcher itself, so unbind can detach exactly what was
 * attached and then clear the target's fields.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class PhoneVerificationCodeEntryView_ViewBinding implements Unbinder {
    private PhoneVerificationCodeEntryView target;
    private TextWatcher textWatcher;
    private View verifyCodeView;
    private View skipView;
    /**
     * Kept together with textWatcher because removeTextChangedListener needs the same watcher
     * instance that was added.
     */
    private View smsCodeView;

    /**
     * The code field, verify button and skip button must exist in source, because a listener is
     * attached directly to each lookup result.
     */
    @UiThread
    public PhoneVerificationCodeEntryView_ViewBinding(PhoneVerificationCodeEntryView target, View source) {
        this.target = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        View smsCodeViewId = source.findViewById(R.id.sms_code_edit_text);
        target.smsCodeEditText = (EditText) smsCodeViewId;
        this.smsCodeView = smsCodeViewId;
        TextWatcher smsCodeTextWatcher = new PhoneVerificationCodeEntryView_ViewBinding$1(this, target);
        this.textWatcher = smsCodeTextWatcher;
        ((TextView) smsCodeViewId).addTextChangedListener(smsCodeTextWatcher);
        View verifyIdView = source.findViewById(R.id.verify_code_button);
        target.verifyCodeButton = (Button) verifyIdView;
        this.verifyCodeView = verifyIdView;
        verifyIdView.setOnClickListener(new PhoneVerificationCodeEntryView_ViewBinding$2(this, target));
        target.progressBar = (ProgressBar) source.findViewById(R.id.progress_bar);
        target.checkMarkImageView = (ImageView) source.findViewById(R.id.checkmark_image);
        View skipView = source.findViewById(R.id.skip_button);
        this.skipView = skipView;
        skipView.setOnClickListener(new PhoneVerificationCodeEntryView_ViewBinding$3(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PhoneVerificationCodeEntryView target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.smsCodeEditText = null;
        target.verifyCodeButton = null;
        target.progressBar = null;
        target.checkMarkImageView = null;
        ((TextView) this.smsCodeView).removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        this.smsCodeView = null;
        this.verifyCodeView.setOnClickListener(null);
        this.verifyCodeView = null;
        this.skipView.setOnClickListener(null);
        this.skipView = null;
    }
}
