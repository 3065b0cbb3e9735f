/*
 * Shows a vertical list of user visits, each row with an avatar loaded through Picasso and
 * Thumbor, a name with an optional verified badge, and a date range. The constructor injects
 * picasso and thumbor through Mortar, and onFinishInflate then builds the binding, layout manager,
 * scroll listener and Adapter from them, so injection has to happen before inflation finishes. A
 * tap goes from UserVisitViewHolder to this view's onRowClicked by adapter position, which looks
 * the row up in the adapter's items and hands its UserVisit to visitSelectedListener. All avatar
 * loads share the tag "hosting_picasso_tag", which scroll changes pass to PicassoScrollUtil and
 * detaching cancels.
 */
package com.fentevia.mobile.ui.hosting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.dashboard.UserVisit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.databinding.ItemDashboardUserVisitBinding;
import com.fentevia.mobile.databinding.ViewHostingVisitsBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.dashboard.DashboardRow;
import com.fentevia.mobile.ui.dashboard.OnRowClickedListener;
import com.fentevia.mobile.ui.util.ListRecyclerAdapter;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class HostingVisitsView extends LinearLayout implements OnRowClickedListener {
  public Picasso picasso;
  public Thumbor thumbor;
  public Adapter adapter;
  public ViewHostingVisitsBinding binding;
  /**
   * May be null, in which case row taps are looked up and then dropped.
   */
  public VisitSelectedListener visitSelectedListener;

  public interface VisitSelectedListener {
    void onVisitSelected(UserVisit userVisit);
  }

  public HostingVisitsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor injection is skipped, so picasso and thumbor stay null there.
    if (isInEditMode()) {
      return;
    }
    Mortar.inject(context, this);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    View v = this;
    int id = R.id.upcoming_guests;
    // The list is found by R.id.upcoming_guests and becomes binding.visitsList; if it is missing,
    // inflation fails with the resource name in the message.
    RecyclerView recyclerView = ViewBindings.findChildViewById(v, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
    this.binding = new ViewHostingVisitsBinding(recyclerView);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    binding.visitsList.setLayoutManager(layoutManager);
    binding.visitsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Every scroll state change is passed to PicassoScrollUtil with the same tag the row
        // avatars load under.
        PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "hosting_picasso_tag");
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      }
    });
    this.adapter = new Adapter(getContext(), thumbor, picasso, this);
    binding.visitsList.setAdapter(adapter);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels any avatar requests still queued under the shared tag once the view leaves the
    // window.
    picasso.cancelTag("hosting_picasso_tag");
  }

  @Override public void onRowClicked(int userVisitPosition) {
    // This is the same Adapter that onFinishInflate stored in the adapter field.
    Adapter visitsAdapter = (Adapter) binding.visitsList.getAdapter();
    // userVisitPosition comes from getAdapterPosition, which the holder has already checked
    // against NO_POSITION.
    DashboardRow.UserVisitRow userVisitRow = visitsAdapter.items.get(userVisitPosition);
    UserVisit userVisit = userVisitRow.getUserVisit();
    if (visitSelectedListener != null) {
      visitSelectedListener.onVisitSelected(userVisit);
    }
  }

  /**
   * Binds DashboardRow.UserVisitRow items to rows and reports each row's stable ID, so
   * RecyclerView can match rows across data changes.
   */
  public static class Adapter extends ListRecyclerAdapter<DashboardRow.UserVisitRow, UserVisitViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final OnRowClickedListener rowClickListener;
    public final Picasso picasso;
    public final Thumbor thumbor;

    public Adapter(Context context, Thumbor thumbor, Picasso picasso, OnRowClickedListener rowClickListener) {
      this.thumbor = thumbor;
      this.picasso = picasso;
      this.rowClickListener = rowClickListener;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      setHasStableIds(true);
    }

    @Override public UserVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.item_dashboard_user_visit, parent, false);
      return new UserVisitViewHolder(view, rowClickListener);
    }

    @Override public void onBindViewHolder(UserVisitViewHolder row, int position) {
      DashboardRow.UserVisitRow userVisitRow = items.get(position);
      UserVisit visit = userVisitRow.getUserVisit();

      // The avatar load carries the shared tag, so scroll pausing and the cancel on detach reach
      // it.
      row.binding.avatar.setThumborSource(picasso, thumbor, visit.getWithUser().getAvatarUrl(), "hosting_picasso_tag");
      // Both branches set the drawable because holders are reused; without the else a recycled row
      // would keep an earlier row's verified badge.
      if (visit.getWithUser().isVerified()) {
        row.binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getTintedDrawable(context,
            com.fentevia.ui.theme.R.drawable.ic_verified_16dp, com.fentevia.ui.theme.R.color.cs_green), null, null, null);
      }
      else {
        row.binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
      }

      row.binding.name.setText(visit.getWithUser().getPublicName());
      // Start and end come from the couch visit as strings and are formatted by CsDateUtils.
      String dateText =
          CsDateUtils.formatDateRangeFromStrings(context, visit.getCouchVisit().getStartDate(), visit.getCouchVisit().getEndDate());
      row.binding.dates.setText(dateText);
    }

    @Override
    public long getItemId(int position) {
      DashboardRow.UserVisitRow visitRow = items.get(position);
      // Must stay consistent with setHasStableIds(true) in the constructor: the same row has to
      // return the same ID each time.
      return visitRow.getStableId();
    }
  }

  /**
   * Binds one row's views and turns a tap on the whole row into an adapter position for
   * rowClickListener.
   */
  public static class UserVisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OnRowClickedListener rowClickListener;
    public final ItemDashboardUserVisitBinding binding;

    public UserVisitViewHolder(View itemView, OnRowClickedListener rowClickListener) {
      super(itemView);
      this.rowClickListener = rowClickListener;
      this.binding = ItemDashboardUserVisitBinding.bind(itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // A row that is being removed or not yet laid out reports NO_POSITION (-1); returning early
      // keeps onRowClicked from calling items.get(-1).
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      rowClickListener.onRowClicked(position);
    }
  }
}
