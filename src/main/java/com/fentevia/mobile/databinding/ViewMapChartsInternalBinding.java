/*
 * Wraps one ChartMapView; the root is that view's direct parent, fetched on each call and null if
 * the map has not been added to a parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.ChartMapView;

public final class ViewMapChartsInternalBinding implements ViewBinding {
  public final ChartMapView chartMap;

  public ViewMapChartsInternalBinding(final ChartMapView chartMap) {
    this.chartMap = chartMap;
  }

  /** The outermost view of the layout, reached from chartMap. */
  @Override
  public View getRoot() {
    return (View) chartMap.getParent();
  }
}
