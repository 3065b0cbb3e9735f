/*
 * Binds and clears the three child views of an EmptyExploreHangoutsView. The constructor looks
 * each one up by id in the source view and stores it on the target's fields, and unbind drops
 * those references again.
 */
package com.fentevia.mobile.ui.hangout;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.dashboard.HangoutAroundItemView;

public class EmptyExploreHangoutsView_ViewBinding implements Unbinder {
  private EmptyExploreHangoutsView target;

  @UiThread
  public EmptyExploreHangoutsView_ViewBinding(EmptyExploreHangoutsView target, View source) {
    this.target = target;

    // Lookups use findViewById with no checks, so a field stays null when the source layout has no
    // view with that id.
    target.hangoutAroundItemView = (HangoutAroundItemView) source.findViewById(R.id.hangout_around_view);
    target.letsHangoutbutton = (Button) source.findViewById(R.id.lets_hangout);
    target.hangoutAroundTextView = (TextView) source.findViewById(R.id.hangout_around_text);
  }

  @Override
  public void unbind() {
    EmptyExploreHangoutsView target = this.target;
    // A second unbind call fails here, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hangoutAroundItemView = null;
    target.letsHangoutbutton = null;
    target.hangoutAroundTextView = null;
  }
}
