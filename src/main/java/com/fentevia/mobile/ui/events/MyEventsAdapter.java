/*
 * Paginating adapter of EventList rows, inflated from item_event, that also serves a sticky-header
 * list. getHeaderId groups rows by the millisecond value of their start time. getHeaderView labels
 * each group with a date formatted from that same start time.
 */
package com.fentevia.mobile.ui.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.EventList;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.fentevia.mobile.ui.events.base.EventHeader;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MyEventsAdapter extends BasePaginatingListAdapter<EventList>
        implements StickyListHeadersAdapter {

    /**
     * The superclass takes picasso before thumbor, the reverse of this constructor's parameter
     * order.
     */
    public MyEventsAdapter(Context context, Thumbor thumbor, Picasso picasso) {
        super(context, picasso, thumbor);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_event;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header view is reused as it is; a new one is inflated and bound only when
        // convertView is null.
        EventHeader headerView = (EventHeader) convertView;
        if (headerView == null) {
            headerView = (EventHeader) getLayoutInflater().inflate(R.layout.item_event_header, parent, false);
            ButterKnife.bind(headerView);
        }
        headerView.setTitle(CsDateUtils.formatEventHeaderDate(getItem(position).getStartTime(), getContext()));
        return headerView;
    }

    @Override
    public long getHeaderId(int position) {
        EventList event = getItem(
                (isLoadMoreItem(position) && getItems().size() != 0) ? (getItems().size() - 1)
                        : position);
        return CsDateUtils.toTime(event.getStartTime()).toMillis(true);
    }
}
