/*
 * Builds a typed binding for a section-header row once its children are inflated, then tints the
 * binding's left icon. If any of the three required children is absent, it throws with the
 * resource name of the first missing one.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemEditProfileSectionHeaderBinding;
import com.fentevia.mobile.util.PlatformUtils;

public class EditProfileSectionHeaderView extends LinearLayout {
    public ItemEditProfileSectionHeaderBinding binding;

    public EditProfileSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final void onFinishInflate() {
        super.onFinishInflate();
        // Tracks the id of the child being looked up, for the error message if it is missing
        int missingId = R.id.expand;
        ImageView expandView = (ImageView) ViewBindings.findChildViewById(this, R.id.expand);
        if (expandView != null) {
            // missingId advances before each lookup, so a failure reports the view that was not
            // found.
            missingId = R.id.icon_view;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon_view);
            if (iconView != null) {
                missingId = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                if (titleView != null) {
                    // The binding is assigned only after all three lookups succeed; before
                    // onFinishInflate it stays null.
                    binding = new ItemEditProfileSectionHeaderBinding(expandView, iconView, titleView);
                    PlatformUtils.tintImageButton(getContext(), binding.leftIcon);
                    return;
                }
            }
        }
        // getResourceName turns the id into its full package, type and entry name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
