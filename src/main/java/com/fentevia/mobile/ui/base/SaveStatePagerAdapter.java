/*
 * Pager adapter that keeps its page views' hierarchy state in one shared SparseArray. saveState
 * collects that state from the pager's current children and restoreState reloads it. Each newly
 * instantiated page restores from the array before it is added. Entries are keyed by view id, so
 * pages need distinct ids to keep separate state.
 */
package com.fentevia.mobile.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Allows to save/restore the state of paged views.
 */
public abstract class SaveStatePagerAdapter extends PagerAdapter {

  public final LayoutInflater inflater;

  public SparseArray<Parcelable> savedStates = new SparseArray<>();

  public final ViewPager viewPager;

  public SaveStatePagerAdapter(Context context, ViewPager viewPager) {
    this.viewPager = viewPager;
    inflater = LayoutInflater.from(context);
  }

  @Override public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {

    final View views = createPageView(inflater, position, container);
    // State is restored before addView, from whatever saveState or restoreState last left in
    // savedStates.
    views.restoreHierarchyState(savedStates);
    container.addView(views);
    return views;
  }

  public abstract View createPageView(LayoutInflater inflater, int pos, ViewGroup container);

  @Override public final boolean isViewFromObject(View view, Object object) {
    // The page object returned by instantiateItem is the view itself.
    return view.equals(object);
  }

  @Override public final void restoreState(Parcelable state, ClassLoader loader) {

    final Bundle bundle = (Bundle) state;
    bundle.setClassLoader(loader);
    // prepareState runs before the array is replaced by the bundle's copy.
    prepareState();
    savedStates = bundle.getSparseParcelableArray("HangoutsPagerAdapter");
  }

  @Override public final Parcelable saveState() {
    final ViewGroup container = viewPager;
    final int childCount = container.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View views = container.getChildAt(i);
      // Children that opt out of saving from their parent are skipped, and their older entries
      // stay in the array.
      if (views.isSaveFromParentEnabled()) {
        views.saveHierarchyState(savedStates);
      }
    }

    final Bundle state = new Bundle();
    prepareState();
    // Stored under the same key that restoreState reads back.
    state.putSparseParcelableArray("HangoutsPagerAdapter", savedStates);
    return state;
  }

  public abstract void prepareState();
}
