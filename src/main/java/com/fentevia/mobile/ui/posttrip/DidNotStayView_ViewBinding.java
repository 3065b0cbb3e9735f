/*
 * Binds the did-not-stay layout: the toolbar, description text, radio group and submit button are
 * stored on the target, and submit taps call the view's onSubmitClicked.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class DidNotStayView_ViewBinding implements Unbinder {
    @UiThread
    public DidNotStayView_ViewBinding(final DidNotStayView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
        target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radio, "field 'radioGroup'"), R.id.radio, "field 'radioGroup'", RadioGroup.class);
        // The same view fills the submitButton field and receives the listener; the quoted text
        // names both only for the error thrown if the id is missing.
        View view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // The debouncing listener drops a second tap that arrives before the first has
                // finished, so a quick double tap runs onSubmitClicked once.
                target.onSubmitClicked();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
