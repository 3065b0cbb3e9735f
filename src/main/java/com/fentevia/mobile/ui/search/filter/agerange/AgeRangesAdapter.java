/*
 * An adapter that inflates item_age_range rows, binds their views with ButterKnife and fills each
 * row with its range through AgeRangeRow.showRange.
 */
package com.fentevia.mobile.ui.search.filter.agerange;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

public class AgeRangesAdapter extends ListAdapter<Pair<Integer, Integer>> {

  public AgeRangesAdapter(Context context) {
    super(context);
  }

  @Override public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
    View view = getInflater().inflate(R.layout.item_age_range, parent, false);
    // Binding the views when the row is created lets bindView call showRange without looking them
    // up again.
    ButterKnife.inject(view);
    return view;
  }

  /**
   * The cast relies on item_age_range having an AgeRangeRow as its root view.
   */
  @Override public void bindView(Pair<Integer, Integer> range, int position, View view) {
    ((AgeRangeRow) view).showRange(range);
  }
}
