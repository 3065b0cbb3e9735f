/*
 * List view for the user's public trips, built on BasePaginatingListView with a
 * PublicTripsAdapter. Its presenter, Picasso and Thumbor fields are set by
 * MyPublicTripsView$$InjectAdapter and its empty-state views by MyPublicTripsView$$ViewInjector.
 * It sets the empty-state texts, adds a bottom bar, and sends both create buttons to the
 * presenter.
 */
package com.fentevia.mobile.ui.publictrips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListView;
import com.fentevia.mobile.ui.PagingListView;
import com.fentevia.mobile.ui.view.PoppyViewHelper;
import com.fentevia.mobile.ui.view.PoppyViewHelper$PoppyViewPosition;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

public class MyPublicTripsView extends BasePaginatingListView<PublicTrip, PagingListView> {
    /**
     * Created once in the constructor and returned by every getListAdapter call.
     */
    private final PublicTripsAdapter adapter;
    /**
     * Set by MyPublicTripsView$$InjectAdapter.injectMembers, not by the constructor.
     */
    @Inject
    MyPublicTripsScreen$MyPublicTripsPresenter presenter;
    @Inject
    Picasso picasso;
    @Inject
    Thumbor thumbor;

    public MyPublicTripsView(Context context, AttributeSet attr) {
        super(context, attr);
        adapter = new PublicTripsAdapter(context, picasso, thumbor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These three fields are set by MyPublicTripsView$$ViewInjector.inject; if they are still
        // null here, these calls throw NullPointerException.
        emptyTitle.setText(R.string.public_trips_empty_title);
        emptyText.setText(R.string.public_trips_empty_message);
        emptyButton.setText(R.string.public_trips_create_button_label);
    }

    @Override
    protected PublicTripsAdapter getListAdapter() {
        return adapter;
    }

    @Override
    protected MyPublicTripsScreen$MyPublicTripsPresenter getPresenter() {
        return presenter;
    }

    public void onCreatePublicTripClicked() {
        // Same action as the bottom bar: the presenter opens EditPublicTripScreen with no trip.
        presenter.getCurrentPage();
    }

    /**
     * Package-private so MyPublicTripsView$$ViewInjector can assign and reset them.
     */
    TextView emptyTitle;
    TextView emptyText;
    Button emptyButton;

    protected void setupPoppyView() {
        // Places the bar from R.layout.my_public_trips_bottom_bar at the bottom and drives it with
        // the paging list's scroll listener; the presenter calls this from onCreate when a view is
        // attached.
        new PoppyViewHelper(this, PoppyViewHelper$PoppyViewPosition.BOTTOM)
                .createPoppyView(R.id.paging_list_view, R.layout.my_public_trips_bottom_bar,
                        getScrollListener()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getCurrentPage();
            }
        });
    }
}
