/*
 * Finds the required view with id text in the inflated row and assigns it to the row's text field
 * as a TextView, throwing if it is missing or of another type; unbind releases nothing.
 */
package com.fentevia.mobile.ui.search.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class SmockingPopup$SmockingRow_ViewBinding implements Unbinder {
  @UiThread public SmockingPopup$SmockingRow_ViewBinding(SmockingPopup.SmockingRow target,
      View source) {
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
