/*
 * Custom ConstraintLayout that, after inflation, finds three required children (the pioneer panel,
 * the vouches label and the vouches panel) and holds them in a view binding. The lookups run in
 * that order and stop at the first missing child, which is then reported by resource name in a
 * NullPointerException.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileAboutOldSchoolBinding;

public class ProfileOldSchoolView extends ConstraintLayout {
    /**
     * Null until onFinishInflate succeeds, so code that reads it before inflation finishes gets
     * null.
     */
    public ItemProfileAboutOldSchoolBinding binding;

    public ProfileOldSchoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds the required child views, failing with the id of the first one missing.
        int id = R.id.pioneer_panel;
        LinearLayout pioneerPanel = ViewBindings.findChildViewById(this, R.id.pioneer_panel);
        if (pioneerPanel != null) {
            id = R.id.vouches_label;
            TextView vouchesLabel = ViewBindings.findChildViewById(this, R.id.vouches_label);
            if (vouchesLabel != null) {
                id = R.id.vouches_panel;
                LinearLayout vouchesPanel = ViewBindings.findChildViewById(this, R.id.vouches_panel);
                if (vouchesPanel != null) {
                    binding = new ItemProfileAboutOldSchoolBinding(pioneerPanel, vouchesLabel, vouchesPanel);
                    return;
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
