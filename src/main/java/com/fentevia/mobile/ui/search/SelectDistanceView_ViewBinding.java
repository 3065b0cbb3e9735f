/*
 * Wires a SelectDistanceView to views under a source view through ButterKnife's Unbinder contract:
 * the constructor fills the target's two view fields, and unbind() empties them.
 */
package com.fentevia.mobile.ui.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SelectDistanceView_ViewBinding implements Unbinder {
  private SelectDistanceView target;

  @UiThread
  public SelectDistanceView_ViewBinding(SelectDistanceView target, View source) {
    this.target = target;

    target.namesContainer = source.findViewById(R.id.distance_name_container);
    target.distanceBar = source.findViewById(R.id.distance_seek_bar);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectDistanceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes a second unbind() call hit the
    // IllegalStateException above instead of running again.
    this.target = null;

    target.namesContainer = null;
    target.distanceBar = null;
  }
}
