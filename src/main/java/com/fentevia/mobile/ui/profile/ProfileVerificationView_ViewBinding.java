/*
 * Binds a verification panel, storing its title and body texts, a completion button and the panel
 * container as fields of the target. No click handlers are attached here.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileVerificationView_ViewBinding implements Unbinder {

    @UiThread
    public ProfileVerificationView_ViewBinding(ProfileVerificationView target, View source) {
        target.verificationTitle = Utils.castView(Utils.findRequiredView(source, R.id.verification_title, "field \'verificationTitle\'"), R.id.verification_title, "field \'verificationTitle\'", TextView.class);
        target.verificationText = Utils.castView(Utils.findRequiredView(source, R.id.verification_text, "field \'verificationText\'"), R.id.verification_text, "field \'verificationText\'", TextView.class);
        // Only the field is set; this binding attaches no listener to the button.
        target.completeVerificationButton = Utils.castView(Utils.findRequiredView(source, R.id.complete_verification_button, "field \'completeVerificationButton\'"), R.id.complete_verification_button, "field \'completeVerificationButton\'", Button.class);
        // The panel is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        target.verificationPanel = Utils.findRequiredView(source, R.id.verification_panel, "field \'verificationPanel\'");
    }

    @Override
    public void unbind() {
    }
}
