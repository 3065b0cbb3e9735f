/*
 * Binds the reference layout: the toolbar, loading content view, description text, expandable text
 * and input field go on the target. Taps on the description text or its sub text are forwarded to
 * the expandable text view's click handler.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ReferenceView_ViewBinding implements Unbinder {
    @UiThread
    public ReferenceView_ViewBinding(final ReferenceView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
        View view = Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText' and method 'onTextClick'");
        target.descriptionText = Utils.castView(view, R.id.description_text, "field 'descriptionText'", TextView.class);
        // This listener reads expandText when tapped, not now, so assigning that field a few lines
        // below is enough as long as binding completes before any tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // Passes null as the clicked view, calling the expandable view's own handler
                // directly instead of through a real click.
                target.expandText.onClick(null);
            }
        });
        target.expandText = Utils.castView(Utils.findRequiredView(source, R.id.expand_text_view, "field 'expandText'"), R.id.expand_text_view, "field 'expandText'", ExpandableTextView.class);
        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.input_text, "field 'editText'"), R.id.input_text, "field 'editText'", EditText.class);
        // The sub text has no field on the target; it is looked up here only to forward taps the
        // same way as the description text.
        View view2 = Utils.findRequiredView(source, R.id.description_text_sub, "method 'onTextClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.expandText.onClick(null);
            }
        });
    }

  @Override
  public void unbind() {
  }
}
