/*
 * Binds a profile summary item, storing its name, home city, login-response, flare and reference
 * texts and its add-photo button as fields of the target. The add-photo button and the reference
 * summary each get a debounced click listener that forwards to the target's presenter. The
 * presenter is read when the tap happens, so it must be set before either view can be tapped. The
 * listeners keep no state of their own.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileSummaryItem_ViewBinding implements Unbinder {

    @UiThread
    public ProfileSummaryItem_ViewBinding(final ProfileSummaryItem target, View source) {
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field \'name\'"), R.id.user_name, "field \'name\'", TextView.class);
        target.homeCityText = Utils.castView(Utils.findRequiredView(source, R.id.home, "field \'homeCityText\'"), R.id.home, "field \'homeCityText\'", TextView.class);
        // This view is found once and reused for both the field and the listener, so its lookup
        // error names both the field and the method.
        View addPhotoView = Utils.findRequiredView(source, R.id.add_photo_button, "field \'addPhotoButton\' and method \'onAddPhotoClick\'");
        target.addPhotoButton = Utils.castView(addPhotoView, R.id.add_photo_button, "field \'addPhotoButton\'", ImageButton.class);
        addPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // No check is made here; the tap goes straight to the presenter.
                target.presenter.onAddPhotoClicked();
            }
        });
        // Binding stops at the first missing id, so fields bound after it, such as this one, stay
        // unset.
        target.responseLoginText = Utils.castView(Utils.findRequiredView(source, R.id.response_login_text, "field \'responseLoginText\'"), R.id.response_login_text, "field \'responseLoginText\'", TextView.class);
        target.ambassadorFlare = Utils.castView(Utils.findRequiredView(source, R.id.ambassador_flare, "field \'ambassadorFlare\'"), R.id.ambassador_flare, "field \'ambassadorFlare\'", TextView.class);
        // Like the add-photo button, this view serves as both the field and the click source.
        View referenceSummaryView = Utils.findRequiredView(source, R.id.reference_summary, "field \'referenceSummaryText\' and method \'onReferencesTextClicked\'");
        target.referenceSummaryText = Utils.castView(referenceSummaryView, R.id.reference_summary, "field \'referenceSummaryText\'", TextView.class);
        referenceSummaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Forwards the tap without inspecting any state of the item.
                target.presenter.onReferencesClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
