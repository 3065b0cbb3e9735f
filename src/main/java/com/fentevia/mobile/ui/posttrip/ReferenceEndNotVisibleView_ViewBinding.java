/*
 * Binds a layout with a main text, a description text and a done button; the texts are stored on
 * the target, and a done tap asks the presenter's navigator to close.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ReferenceEndNotVisibleView_ViewBinding implements Unbinder {
    @UiThread
    public ReferenceEndNotVisibleView_ViewBinding(final ReferenceEndNotVisibleView target, View source) {
        target.mainText = Utils.castView(Utils.findRequiredView(source, R.id.main_text, "field 'mainText'"), R.id.main_text, "field 'mainText'", TextView.class);
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
        Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // The presenter is read from the target at tap time, so it must be set by then;
                // the debounce drops a quick repeated tap so close is not called twice.
                target.presenter.navigator.close();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
