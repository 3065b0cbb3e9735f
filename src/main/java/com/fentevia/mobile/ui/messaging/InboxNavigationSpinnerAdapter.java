/*
 * Adapter for the spinner that shows the InboxFilter titles. The closed view uses
 * item_inbox_spinner_title. Drop-down rows use the platform simple_spinner_dropdown_item, inflated
 * through a ThemedSpinnerAdapter.Helper so they follow any theme set by setDropDownViewTheme. Both
 * bind methods cast the item to InboxFilter and write its title into text1, so the items must be
 * filters and both layouts need that id.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ThemedSpinnerAdapter;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.adapter.ListAdapter;

public class InboxNavigationSpinnerAdapter extends ListAdapter implements ThemedSpinnerAdapter {

  public final ThemedSpinnerAdapter.Helper helper;

  public InboxNavigationSpinnerAdapter(Context context) {
    super(context);
    helper = new ThemedSpinnerAdapter.Helper(context);
  }

  @Override
  public void bindDropDownView(Object item, int position, View view) {
    // Any item that is not an InboxFilter fails this cast with a ClassCastException.
    InboxFilter inboxFilter = (InboxFilter) item;
    ((TextView) view.findViewById(android.R.id.text1)).setText(inboxFilter.titleRes);
  }

  @Override
  public void bindView(Object item, int position, View view) {
    InboxFilter inboxFilter = (InboxFilter) item;
    ((TextView) view.findViewById(android.R.id.text1)).setText(inboxFilter.titleRes);
  }

  @Override
  public Resources.Theme getDropDownViewTheme() {
    // Returns null unless setDropDownViewTheme has set a theme.
    return this.helper.getDropDownViewTheme();
  }

  @Override
  public View newDropDownView(LayoutInflater layoutInflater, int position, ViewGroup parent) {
    // Uses the context's inflater while no theme is set. The layoutInflater argument is not used for the
    // drop-down.
    LayoutInflater dropDownInflater = this.helper.getDropDownViewInflater();
    return dropDownInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
  }

  @Override
  public View newView(LayoutInflater layoutInflater, int position, ViewGroup parent) {
    return layoutInflater.inflate(R.layout.item_inbox_spinner_title, parent, false);
  }

  @Override
  public void setDropDownViewTheme(Resources.Theme theme) {
    this.helper.setDropDownViewTheme(theme);
  }

}
