/*
 * Binds a praise section's list container and its empty-state text to fields of the target, with
 * no click handlers.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.profile.PraiseListView;

public class ProfilePraiseSectionView_ViewBinding implements Unbinder {

    @UiThread
    public ProfilePraiseSectionView_ViewBinding(ProfilePraiseSectionView target, View source) {
        // Both views are required, so a layout without either id makes the constructor throw.
        target.listview = Utils.castView(Utils.findRequiredView(source, R.id.praises_container, "field \'listview\'"), R.id.praises_container, "field \'listview\'", PraiseListView.class);
        target.emptyListView = Utils.castView(Utils.findRequiredView(source, R.id.empty_praises_view, "field \'emptyListView\'"), R.id.empty_praises_view, "field \'emptyListView\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
