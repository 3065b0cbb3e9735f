/*
 * Subclasses ScrollView, but its scroll and touch overrides only pass through to ScrollView, and
 * its listener interface declares no methods.
 */
package com.fentevia.mobile.ui.view;

import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

  public interface OnObservableScrollListener {

  }

  protected ObservableScrollView() {
    super(null);
  }

  @Override public final void onScrollChanged(int l, int t, int oldL, int oldT) {
    super.onScrollChanged(l, t, oldL, oldT);
  }

  @Override public final boolean onTouchEvent(MotionEvent ev) {
    return super.onTouchEvent(ev);
  }
}
