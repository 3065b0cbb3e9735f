/*
 * Supplies the two pages of a hangouts pager: each position maps through Tab to a layout and a
 * title string, and the page count follows the number of Tab constants.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.base.SaveStatePagerAdapter;

public class HangoutsPagerAdapter extends SaveStatePagerAdapter {

  public final Context context;

  public HangoutsPagerAdapter(Context context, ViewPager pager) {
    super(context, pager);
    this.context = context;
  }

  /**
   * Nothing needs preparing, since each page is built from its position alone.
   */
  @Override public final void prepareState() {
  }

  @Override public final View createPageView(LayoutInflater inflater, int position, ViewGroup container) {
    Tab tab = Tab.fromInt(position);
    // Adding a Tab constant raises getCount, so it also needs a case here and in getPageTitle, or
    // that position throws IllegalStateException.
    switch (tab) {
      case EXPLORE:
        return inflater.inflate(R.layout.view_explore_hangouts, container, false);
      case MY_HANGOUT:
        return inflater.inflate(R.layout.view_joined_hangouts, container, false);
      default:
        throw new IllegalStateException("Invalid position: " + tab);
    }
  }

  @Override public final int getCount() {
    return Tab.values().length;
  }

  @Override public final CharSequence getPageTitle(int position) {
    Tab tab = Tab.fromInt(position);
    switch (tab) {
      case EXPLORE:
        return context.getString(R.string.hangouts_tab_explore_title);
      case MY_HANGOUT:
        return context.getString(R.string.hangouts_tab_my_hangouts_title);
      default:
        throw new IllegalStateException("Invalid position: " + tab);
    }
  }

  public enum Tab {
    EXPLORE, MY_HANGOUT;

    /**
     * Matches by ordinal, so 0 is EXPLORE and 1 is MY_HANGOUT; any other value, such as 2 or -1,
     * throws IllegalArgumentException.
     */
    public static Tab fromInt(int value) {
      for (Tab tab : values()) {
        if (tab.ordinal() == value) {
          return tab;
        }
      }
      throw new IllegalArgumentException("Invalid value: " + value);
    }
  }
}
