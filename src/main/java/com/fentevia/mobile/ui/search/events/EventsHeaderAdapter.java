/*
 * Supplies sticky section headers for a list backed by a FooterListAdapter, grouping rows by the
 * first ten characters of each event's start time. getHeaderId decides which rows share a header,
 * and onBindViewHolder writes the formatted date into that header. Both map the footer row onto
 * the event just above it, so the footer joins the last section.
 */
package com.fentevia.mobile.ui.search.events;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.FooterListAdapter;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public class EventsHeaderAdapter<T extends BaseEvent>
    implements StickyHeadersAdapter<EventsHeaderAdapter.ViewHolder> {

  private final Context context;
  FooterListAdapter<T> adapter;

  public EventsHeaderAdapter(Context context, FooterListAdapter<T> adapter) {
    this.context = context;
    this.adapter = adapter;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent) {
    View itemView =
        LayoutInflater.from(context).inflate(R.layout.item_events_header, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(ViewHolder viewholder, int position) {
    String sectionDate;
    // Copy of position that is decremented only when position is the footer row.
    int eventsPosition = position;
    // The footer row takes the date of the event right above it
    if (!adapter.isFooterPosition(position) || --eventsPosition >= 0) {
      sectionDate =
          CsDateUtils.formatHeaderDate(context, adapter.getItem(eventsPosition).getStartTime());
      viewholder.title.setText(sectionDate);
    }
  }

  /**
   * Returns one hash for every row whose start time begins with the same ten characters. A footer
   * with no event above it gets -1.
   */
  @Override public long getHeaderId(int position) {
    int eventsPosition = position;
    String sectionDate;
    if (adapter.isFooterPosition(position)) {
      eventsPosition--;
      if (eventsPosition < 0){
        return -1;
      }
    }
    sectionDate = adapter.getItem(eventsPosition).getStartTime();
    // A start time shorter than ten characters makes substring throw. Example: two start times
    // that differ only after the tenth character give equal ids and share one header.
    return sectionDate.substring(0, 10).hashCode(); // make sure all timestamps that match until the date match returns the same hash
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    TextView title;

    public ViewHolder(View itemView) {
      super(itemView);
      // Looks up R.id.title inside the inflated header layout.
      title = (TextView) ButterKnife.findById(itemView, R.id.title);
    }
  }
}
