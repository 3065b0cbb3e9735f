/*
 * Looks up the arrival and departure text views in an inflated date range row and stores them on
 * the row's fields, with no listeners and no state of its own.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class DateRangeHeaderRow_ViewBinding implements Unbinder {
  @UiThread
  public DateRangeHeaderRow_ViewBinding(DateRangeHeaderRow target, View source) {
    // Each lookup throws, naming the field, if the id is absent from the layout or the view found
    // is not a TextView.
    target.arrivesValue = Utils.castView(Utils.findRequiredView(source, R.id.arrivesValue, "field 'arrivesValue'"), R.id.arrivesValue, "field 'arrivesValue'", TextView.class);
    target.departsValue = Utils.castView(Utils.findRequiredView(source, R.id.departsValue, "field 'departsValue'"), R.id.departsValue, "field 'departsValue'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
