/*
 * Binds the sort-by radio group and its three option buttons from the source view into fields of
 * the target, and forwards every checked-state change of the buttons to target.checkbox with the
 * button and its new state. Views are found and cast at construction. A missing id or a view of
 * the wrong type throws there.
 */
package com.fentevia.mobile.ui.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class SortByView_ViewBinding implements Unbinder {
  @UiThread
  public SortByView_ViewBinding(SortByView target, View source) {
    // Only the group is bound here and no listener is set on it, so selection changes arrive
    // solely through the per-button listeners below.
    target.sortyByGroup = Utils.castView(
        Utils.findRequiredView(source, R.id.sort_by_rg, "field 'sortyByGroup'"),
        R.id.sort_by_rg, "field 'sortyByGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.best_match_rb, "field 'bestMatchOption' and method 'checkbox'");
    target.bestMatchOption = Utils.castView(view, R.id.best_match_rb, "field 'bestMatchOption'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Fires on both check and uncheck: when the buttons share a RadioGroup, selecting
            // another one unchecks the current one, so one tap gives two calls, false for the old
            // button and true for the new.
            target.checkbox(
                Utils.castParam(p0, "onCheckedChanged", 0, "checkbox", 0, RadioButton.class), p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.experience_rb, "field 'experienceOption' and method 'checkbox'");
    target.experienceOption = Utils.castView(view, R.id.experience_rb, "field 'experienceOption'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.checkbox(
                Utils.castParam(p0, "onCheckedChanged", 0, "checkbox", 0, RadioButton.class), p1);
          }
        });
    view = Utils.findRequiredView(source, R.id.last_login_rb, "field 'lastLoginOption' and method 'checkbox'");
    target.lastLoginOption = Utils.castView(view, R.id.last_login_rb, "field 'lastLoginOption'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            target.checkbox(
                Utils.castParam(p0, "onCheckedChanged", 0, "checkbox", 0, RadioButton.class), p1);
          }
        });
  }

  /**
   * Nothing is released: the fields and checked-change listeners stay in place.
   */
  @Override
  public void unbind() {
  }
}
