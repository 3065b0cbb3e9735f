/*
 * Holds a loading view and a data-export view. The constructor also takes a cancel button first,
 * so callers pass three views in that order. The root is the loading view's direct parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.paywall.DataExportView;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public final class ViewExportDataBinding implements ViewBinding {
  public final DefaultBaseLoadingView loadingView;

  public final DataExportView exportView;

  public ViewExportDataBinding(final Button cancelButton,
      final DefaultBaseLoadingView loadingView, final DataExportView exportView) {
    this.loadingView = loadingView;
    this.exportView = exportView;
  }

  /** The outermost view of the layout, reached from loadingView. */
  @Override
  public View getRoot() {
    return (View) loadingView.getParent();
  }
}
