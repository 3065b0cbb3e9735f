/*
 * Feeds the navigation drawer list from the DrawerItem enum, with one layout for section headers
 * and one for sub-items. The constructor drops NON_LIST items, newView inflates the layout tied to
 * each item's Type, and bindItemView fills the row through a holder cached in the view's tag. The
 * selected position and the latest badge event drive the bold font, the selection icon and the
 * inbox badge; their setters call notifyDataSetChanged so rows redraw.
 */
package com.fentevia.mobile.ui.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.manager.BadgesManager.BadgesUpdatedEvent;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class DrawerAdapter extends ListAdapter {

  /**
   * Index into the filtered list; it starts at 0, so DASHBOARD shows as active until
   * setSelectedPosition is called.
   */
  private int selectedPosition;

  private BadgesUpdatedEvent badgesUpdatedEvent;

  public DrawerAdapter(Context context) {
    super(context);

    List<DrawerItem> items = new ArrayList<>(Arrays.asList(DrawerItem.values()));

    // Order is kept and the two NON_LIST items are declared last, so each remaining item's index
    // equals its enum ordinal.
    Iterator<DrawerItem> iterator = items.iterator();
    while (iterator.hasNext()) {
      DrawerItem item = iterator.next();
      if (item.type == DrawerItem.Type.NON_LIST) {
        iterator.remove();
      }
    }
    replaceWith(items);
  }

  @Override public View newView(LayoutInflater inflater, int position, ViewGroup container) {
    DrawerItem item = (DrawerItem) getItem(position);
    return inflater.inflate(item.type.layoutRes, container, false);
  }

  @Override public void bindView(Object item, int position, View view) {
    bindItemView((DrawerItem) item, position, view);
  }

  public void bindItemView(DrawerItem item, int position, View view) {
    switch (item.type) {
      case SECTION_HEADER:
        DrawerAdapter.HeaderViewHolder headerHolder =
            (DrawerAdapter.HeaderViewHolder) view.getTag();
        // A recycled view already carries its holder in the tag, so injection runs once per view.
        if (headerHolder == null) {
          headerHolder = new DrawerAdapter.HeaderViewHolder(view);
          view.setTag(headerHolder);
        }
        headerHolder.label.setText(item.titleRes);
        break;
      case SUB_ITEM:
        DrawerAdapter.SubItemViewHolder holder = (DrawerAdapter.SubItemViewHolder) view.getTag();
        if (holder == null) {
          holder = new DrawerAdapter.SubItemViewHolder(view);
          view.setTag(holder);
        }

        holder.label.setText(item.titleRes);

        boolean isActive = position == selectedPosition;
        CalligraphyUtils.applyFontToTextView(getContext(), holder.label,
            isActive ? "fonts/Lato-Bold.ttf" : "fonts/Lato-Regular.ttf");
        holder.selectionIcon.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);

        // Only INBOX gets a count, and only after a badge event arrives; a count of 3 shows "3",
        // while 0 hides the badge with GONE.
        int badgeCount = 0;
        switch (item) {
          case INBOX:
            if (badgesUpdatedEvent != null) {
              badgeCount = badgesUpdatedEvent.inboxCount;
            }
            break;
        }
        holder.badge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        holder.badge.setText(String.valueOf(badgeCount));
        break;
      default:
        // NON_LIST items have no views to bind
    }
  }

  @Override public boolean areAllItemsEnabled() {
    return false;
  }

  /**
   * Section headers are not clickable, which is why areAllItemsEnabled returns false.
   */
  @Override public boolean isEnabled(int position) {
    DrawerItem item = (DrawerItem) getItem(position);
    return item.type != DrawerItem.Type.SECTION_HEADER;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }

  public void setBadgesUpdatedEvent(BadgesUpdatedEvent event) {
    this.badgesUpdatedEvent = event;
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    return ((DrawerItem) getItem(position)).type.ordinal();
  }

  /**
   * Matches getItemViewType: with NON_LIST items removed, only SECTION_HEADER (ordinal 0) and
   * SUB_ITEM (ordinal 1) remain, so view types stay within 0 and 1.
   */
  @Override public int getViewTypeCount() {
    return 2;
  }

  public static class HeaderViewHolder {
    public TextView label;

    public HeaderViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }

  public static class SubItemViewHolder {
    public TextView label;
    public ImageView selectionIcon;
    public TextView badge;

    public SubItemViewHolder(View view) {
      ButterKnife.inject(this, view);
    }
  }
}
