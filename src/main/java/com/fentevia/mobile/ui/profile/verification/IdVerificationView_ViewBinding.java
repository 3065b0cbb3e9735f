/*
 * Connects an IdVerificationView to the widgets inside a source view. The constructor looks up the
 * toolbar, verify button, progress bar, checkmark image and text, stores them in the target's
 * fields and attaches the two click listeners. unbind reverses all of this. The binding keeps the
 * target and both clickable views so unbind can detach the listeners later.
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

public class IdVerificationView_ViewBinding implements Unbinder {
    private IdVerificationView target;
    private View verifyCodeView;
    private View skipView;

    /**
     * The verify and skip views must exist in source, because a listener is set directly on each
     * lookup result. The other lookups are only cast and stored.
     */
    @UiThread
    public IdVerificationView_ViewBinding(IdVerificationView target, View source) {
        this.target = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        View verifyIdView = source.findViewById(R.id.verify_code_button);
        target.verifyCodeButton = (Button) verifyIdView;
        verifyCodeView = verifyIdView;
        verifyCodeView.setOnClickListener(new IdVerificationView_ViewBinding$1(this, target));
        target.progressBar = (ProgressBar) source.findViewById(R.id.progress_bar);
        target.checkMarkImageView = (ImageView) source.findViewById(R.id.checkmark_image);
        target.idVerificationText = (TextView) source.findViewById(R.id.id_verification_text);
        View skipView = source.findViewById(R.id.skip_button);
        this.skipView = skipView;
        skipView.setOnClickListener(new IdVerificationView_ViewBinding$2(this, target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        IdVerificationView target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.verifyCodeButton = null;
        target.progressBar = null;
        target.checkMarkImageView = null;
        target.idVerificationText = null;
        // The listeners are removed before the references are dropped, so the buttons no longer
        // hold listeners that point back at the target view.
        verifyCodeView.setOnClickListener(null);
        verifyCodeView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
