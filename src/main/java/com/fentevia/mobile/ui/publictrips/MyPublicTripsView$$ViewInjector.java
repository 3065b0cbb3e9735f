/*
 * Binds the empty-state views of a MyPublicTripsView from its layout and wires the empty button's
 * click to onCreatePublicTripClicked; reset drops those references again. Both methods handle the
 * base class first, so the inherited views are bound and cleared along with these.
 */
package com.fentevia.mobile.ui.publictrips;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListView$$ViewInjector;

public class MyPublicTripsView$$ViewInjector {
    public static void inject(final ButterKnife$Finder finder,
                              final com.fentevia.mobile.ui.publictrips.MyPublicTripsView target,
                              Object source) {
        BasePaginatingListView$$ViewInjector.inject(finder, target, source);
        // Looked up by id in source; the string names the field for the finder's message.
        target.emptyTitle = (TextView) finder.findRequiredView(source, R.id.empty_title, "field 'emptyTitle'");
        target.emptyText = (TextView) finder.findRequiredView(source, R.id.empty_message, "field 'emptyText'");
        View view;
        view = finder.findRequiredView(source, R.id.empty_button,
                "field 'emptyButton' and method 'onCreatePublicTripClicked'");
        target.emptyButton = (Button) view;
        // target is final so the listener can reach it later; each click starts the create-trip
        // path.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onCreatePublicTripClicked();
            }
        });
    }

    public static void reset(com.fentevia.mobile.ui.publictrips.MyPublicTripsView target) {
        // Clears the base class's views first, then nulls the three fields so the view objects are
        // no longer referenced.
        BasePaginatingListView$$ViewInjector.reset(target);
        target.emptyTitle = null;
        target.emptyText = null;
        target.emptyButton = null;
    }
}
