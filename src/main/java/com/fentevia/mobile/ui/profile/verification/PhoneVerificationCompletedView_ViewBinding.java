/*
 * View binder for PhoneVerificationCompletedView. The constructor finds each child by id in the
 * source view, stores it on the target and attaches the two debounced click listeners, and unbind
 * undoes all of this. The binder keeps the target and both clickable views so that unbind can
 * clear the fields and detach the listeners. A second unbind throws, because target is already
 * null by then.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class PhoneVerificationCompletedView_ViewBinding implements Unbinder {
    private View actionButtonView;
    private PhoneVerificationCompletedView target;
    private View skipButtonView;

    @UiThread
    public PhoneVerificationCompletedView_ViewBinding(PhoneVerificationCompletedView target, View source) {
        this.target = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        // The action button is kept twice: as a typed field on the target and as a plain View
        // here, so that its listener can be removed later.
        View view = source.findViewById(R.id.action_button);
        target.actionButton = (Button) view;
        this.actionButtonView = view;
        this.actionButtonView.setOnClickListener(new PhoneVerificationCompletedView_ViewBinding$1(this, target));
        target.verificationDescriptionTextView = (TextView) source.findViewById(R.id.verification_description_text_view);
        target.progressBar = (ProgressBar) source.findViewById(R.id.progress_bar);
        target.checkMarkImageView = (ImageView) source.findViewById(R.id.checkmark_image);
        // The skip button has no field on the target; only this binder holds it, so its listener
        // can be removed.
        this.skipButtonView = source.findViewById(R.id.skip_button);
        this.skipButtonView.setOnClickListener(new PhoneVerificationCompletedView_ViewBinding$2(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PhoneVerificationCompletedView phoneVerificationCompletedView = this.target;
        if (phoneVerificationCompletedView != null) {
            // Clearing target first marks the binder as used, so any later call reaches the
            // exception below.
            this.target = null;
            phoneVerificationCompletedView.toolbar = null;
            phoneVerificationCompletedView.actionButton = null;
            phoneVerificationCompletedView.verificationDescriptionTextView = null;
            phoneVerificationCompletedView.progressBar = null;
            phoneVerificationCompletedView.checkMarkImageView = null;
            this.actionButtonView.setOnClickListener(null);
            this.actionButtonView = null;
            this.skipButtonView.setOnClickListener(null);
            this.skipButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
