/*
 * Custom ConstraintLayout that, once its children are inflated, looks up the banner icon and the
 * verification text, wraps them in a view binding and tints the icon. The binding field stays null
 * until onFinishInflate runs, and inflation fails with a NullPointerException if either child is
 * absent.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileMeVerificationBinding;
import com.fentevia.mobile.util.PlatformUtils;

public class ProfileMyVerificationItem extends ConstraintLayout {
    public ItemProfileMeVerificationBinding binding;

    public ProfileMyVerificationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds the required child views, failing with the id of the first one missing.
        int id = R.id.get_verified_banner_icon;
        ImageView icon = ViewBindings.findChildViewById(this, R.id.get_verified_banner_icon);
        if (icon != null) {
            id = R.id.get_verified_text;
            TextView text = ViewBindings.findChildViewById(this, R.id.get_verified_text);
            if (text != null) {
                binding = new ItemProfileMeVerificationBinding(icon);
                // The tint is applied through binding.icon, which is the same icon view found
                // above.
                PlatformUtils.tintImageButton(getContext(), binding.icon);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
