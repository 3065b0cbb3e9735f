/*
 * Looks up the report layout's toolbar, description text and input field and stores each on the
 * target; no listeners are attached here.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ReportView_ViewBinding implements Unbinder {
    @UiThread
    public ReportView_ViewBinding(ReportView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
        // Every lookup is required, so a layout missing any of these ids fails when the view
        // binds, not later.
        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.input_text, "field 'editText'"), R.id.input_text, "field 'editText'", EditText.class);
    }

  @Override
  public void unbind() {
  }
}
