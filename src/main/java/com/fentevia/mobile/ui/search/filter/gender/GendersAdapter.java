/*
 * An adapter that inflates item_gender rows, binds their views with ButterKnife and fills each row
 * with its gender through GenderRow.showGender.
 */
package com.fentevia.mobile.ui.search.filter.gender;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

public class GendersAdapter extends ListAdapter<SearchFilter.Gender> {

  public GendersAdapter(Context context) {
    super(context);
  }

  @Override public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
    View view = getInflater().inflate(R.layout.item_gender, parent, false);
    // Binding the views when the row is created lets bindView call showGender without looking them
    // up again.
    ButterKnife.inject(view);
    return view;
  }

  /**
   * The cast relies on item_gender having a GenderRow as its root view.
   */
  @Override public void bindView(SearchFilter.Gender gender, int position, View view) {
    ((GenderRow) view).showGender(gender);
  }
}
