/*
 * Lists the drawer entries in display order, each with a title string and a Type whose layoutRes
 * picks the row layout. NON_LIST entries carry 0 for both and are left out of the list.
 */
package com.fentevia.mobile.ui.drawer;

import com.fentevia.mobile.android.R;

public enum DrawerItem {
  DASHBOARD(R.string.drawer_dashboard, Type.SUB_ITEM),
  INBOX(R.string.drawer_inbox, Type.SUB_ITEM),

  SEARCH(R.string.drawer_search_section_header, Type.SECTION_HEADER),
  SEARCH_HOSTS(R.string.drawer_search_hosts, Type.SUB_ITEM),
  SEARCH_TRAVELERS(R.string.drawer_search_travelers, Type.SUB_ITEM),
  SEARCH_MEMBERS(R.string.drawer_search_members, Type.SUB_ITEM),
  SEARCH_EVENTS(R.string.drawer_search_events, Type.SUB_ITEM),

  MY_CS(R.string.drawer_my_cs_section_header, Type.SECTION_HEADER),
  MY_EVENTS(R.string.drawer_my_cs_events, Type.SUB_ITEM),
  MY_TRIPS(R.string.drawer_my_cs_trips, Type.SUB_ITEM),

  MESSAGE_TEMPATES(R.string.drawer_message_templates, Type.SUB_ITEM),

  MY_PROFILE(0, Type.NON_LIST), GET_VERIFIED(0, Type.NON_LIST);

  public final int titleRes;
  public final Type type;

  DrawerItem(int titleRes, Type type) {
    this.titleRes = titleRes;
    this.type = type;
  }

  /**
   * Linear search over values(); a value outside 0 to 12 throws IllegalArgumentException rather
   * than returning null.
   */
  public static DrawerItem fromOrdinal(int oridinal) {
    for (DrawerItem item : DrawerItem.values()) {
      if (item.ordinal() == oridinal) {
        return item;
      }
    }
    throw new IllegalArgumentException("Invalid value: " + oridinal);
  }

  /**
   * The adapter uses these ordinals as view types, so reordering the constants changes those
   * values.
   */
  public enum Type {
    SECTION_HEADER(R.layout.item_drawer_section_header),
    SUB_ITEM(R.layout.item_drawer_sub),
    NON_LIST(0);

    public final int layoutRes;

    Type(int layoutRes) {
      this.layoutRes = layoutRes;
    }
  }
}
