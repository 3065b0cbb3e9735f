/*
 * Custom ConstraintLayout that, once inflated, binds its empty-praises text and its PraiseListView
 * container into one view binding. Both children are required, and the first one not found aborts
 * inflation with a NullPointerException naming its resource.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfilePraiseSectionBinding;
import com.fentevia.mobile.ui.view.profile.PraiseListView;

public class ProfilePraiseSectionView extends ConstraintLayout {
    /**
     * Set only at the end of onFinishInflate, so it is null before inflation completes.
     */
    public ItemProfilePraiseSectionBinding binding;

    public ProfilePraiseSectionView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binds the required child views, failing with the id of the first one missing.
        int id = R.id.empty_praises_view;
        TextView emptyPraisesView = ViewBindings.findChildViewById(this, R.id.empty_praises_view);
        if (emptyPraisesView != null) {
            // Reassigned before the second lookup so that a failure there reports
            // praises_container rather than the first id.
            id = R.id.praises_container;
            PraiseListView praisesContainer = ViewBindings.findChildViewById(this, R.id.praises_container);
            if (praisesContainer != null) {
                binding = new ItemProfilePraiseSectionBinding(emptyPraisesView, praisesContainer);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
