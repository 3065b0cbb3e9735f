/*
 * Supplies the friends pager with one inflated page per MyFriendsScreen.Tab, in the enum's
 * declared order. All pages share one SparseArray of saved view states. saveState fills it from
 * the pages attached to the pager and stores it in a Bundle under "tagViews", restoreState reads
 * it back, and instantiateItem replays it into each newly inflated page.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.mobile.R;

public class FriendsPagerAdapter extends PagerAdapter {

  public final ViewPager viewPager;
  public final LayoutInflater inflater;

  /**
   * Keyed by view id, as View.saveHierarchyState does, and shared by every page.
   */
  public SparseArray savedViewStates = new SparseArray();

  public FriendsPagerAdapter(Context context, ViewPager pager) {
    viewPager = pager;
    inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    // There is one page per tab constant, and instantiateItem uses position as an index into
    // Tab.values().
    return MyFriendsScreen.Tab.values().length;
  }

  @Override public boolean isViewFromObject(View view, Object key) {
    // Each page's key object is its own root view, the one that instantiateItem returns.
    return view.equals(key);
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    MyFriendsScreen.Tab tab = MyFriendsScreen.Tab.values()[position];
    View view;
    switch (tab) {
      case FRIENDS:
        view = inflater.inflate(R.layout.view_friends_list, container, false);
        break;
      case PENDING_REQUESTS:
        view = inflater.inflate(R.layout.view_pending_requests_list, container, false);
        break;
      case SUGGESTED_FB_FRIENDS:
        view = inflater.inflate(R.layout.view_suggested_friends_list, container, false);
        break;
      default:
        throw new IllegalStateException("Invalid Experience: " + tab);
    }
    // State is restored before the view joins the container, so it is in place before the page is
    // attached.
    view.restoreHierarchyState(savedViewStates);
    container.addView(view);
    return view;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public void restoreState(Parcelable bundleState, ClassLoader loader) {
    Bundle bundle = (Bundle) bundleState;
    // Setting the loader lets the bundle recreate Parcelable states defined by the app's own
    // classes.
    bundle.setClassLoader(loader);
    savedViewStates = bundle.getSparseParcelableArray("tagViews");
  }

  @Override public Parcelable saveState() {
    // Save the view state of every page currently attached to the pager.
    int viewCount = viewPager.getChildCount();
    for (int i = 0; i < viewCount; i++) {
      View view = viewPager.getChildAt(i);
      // Views whose parent-driven saving is disabled are skipped. Pages that aren't attached keep
      // whatever state the array already held for them.
      if (view.isSaveFromParentEnabled()) {
        view.saveHierarchyState(savedViewStates);
      }
    }

    Bundle bundle = new Bundle();
    bundle.putSparseParcelableArray("tagViews", savedViewStates);
    return bundle;
  }
}
