/*
 * Binds the report end layout's description text and three buttons. Block taps call the
 * presenter's block. The reference button opens a reference screen for the screen's user id. Done
 * shows a thanks message on the presenter's view and closes the flow.
 */
package com.fentevia.mobile.ui.posttrip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.AlertNotifier;

public class ReportEndView_ViewBinding implements Unbinder {
    @UiThread
    public ReportEndView_ViewBinding(final ReportEndView target, View source) {
        target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
        // Only the block button is kept as a field; the reference and done buttons are looked up
        // just to attach listeners.
        View view = Utils.findRequiredView(source, R.id.block_button, "field 'blockButton' and method 'onBlockClicked'");
        target.blockButton = Utils.castView(view, R.id.block_button, "field 'blockButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.presenter.block();
            }
        });
        Utils.findRequiredView(source, R.id.reference_button, "method 'onReferenceClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                ReportEndScreen.Presenter presenter = target.presenter;
                // Only the user id from the current screen is handed to the new reference screen.
                presenter.navigator.flow.goTo(new ReferenceScreen(presenter.screen.user.getId()));
            }
        });
        Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                ReportEndScreen.Presenter presenter = target.presenter;
                // The message is shown on the presenter's view, cast to ViewGroup, before the
                // navigator closes the flow.
                AlertNotifier.showMessage((ViewGroup) presenter.view, R.string.post_trip_feedback_submit_thanks, true);
                presenter.navigator.close();
            }
        });
    }

  @Override
  public void unbind() {
  }
}
