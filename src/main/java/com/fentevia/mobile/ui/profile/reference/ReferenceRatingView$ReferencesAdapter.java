/*
 * List adapter for reference rows that uses the item_reference layout and links each newly created
 * row to the presenter, so taps on a row's inverse section open a profile.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class ReferenceRatingView$ReferencesAdapter extends BasePaginatingListAdapter {

  final ReferenceRatingPresenter presenter;

  public ReferenceRatingView$ReferencesAdapter(ReferenceRatingPresenter pr, Context context,
      Picasso picasso, Thumbor thumbor) {
    super(context, picasso, thumbor);
    presenter = pr;
  }

  @Override protected int getItemLayoutRes() {
    return R.layout.item_reference;
  }

  @Override
  public View newView(LayoutInflater inflater, int rowLayoutRes, ViewGroup viewGroup) {
    View view = super.newView(inflater, rowLayoutRes, viewGroup);
    // Views that are not ReferenceRow are returned unwired, since only ReferenceRow offers the
    // callback hook.
    if (view instanceof ReferenceRow) {
      ReferenceRow row = (ReferenceRow) view;
      // The handler is set once per created view; it receives the reference at tap time, so a
      // reused row still reports whatever reference it currently shows.
      row.setCallBackHandler(new ReferenceRow$CallBackListener() {
        @Override public void onReferenceSelected(Reference reference) {
          presenter.openInverseReferenceProfile(reference);
        }
      });
    }

    return view;
  }
}
