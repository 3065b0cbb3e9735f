/*
 * Binds the old-school view's vouches panel, vouches label and pioneer panel from the inflated
 * layout.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileOldSchoolView_ViewBinding implements Unbinder {
  @UiThread
  public ProfileOldSchoolView_ViewBinding(ProfileOldSchoolView view, View source) {


    // Both panels must be LinearLayout instances or subclasses; any other container makes castView
    // throw.
    view.vouchesPanel =  Utils.castView(
        Utils.findRequiredView(source, R.id.vouches_panel, "field 'vouchesPanel'"),
        R.id.vouches_panel,"field 'vouchesPanel'", LinearLayout.class);

    view.vouchesLabel =  Utils.castView(
    Utils.findRequiredView(source, R.id.vouches_label, "field 'vouchesLabel'"),
        R.id.vouches_label,"field 'vouchesLabel'", TextView.class);

    view.pioneerPanel =  Utils.castView(
    Utils.findRequiredView(source, R.id.pioneer_panel, "field 'pioneerPanel'"),
        R.id.pioneer_panel,"field 'pioneerPanel'", LinearLayout.class);

  }

  /**
   * Nothing is released, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
