/*
 * Shows the report form, made of a title, a text input and a toolbar with skip and send actions,
 * plus three confirmation popups that the presenter uses. The constructor injects the presenter
 * and creates the popups. onFinishInflate binds the child views, sets up the toolbar menu and the
 * send state, and then hands the view to the presenter; detaching from the window drops the view
 * again. Menu clicks go to the presenter's skip and send popups.
 */
package com.fentevia.mobile.ui.posttrip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenPostTripReportBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ReportView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {

  public ReportScreen.Presenter presenter;
  public final ConfirmerPopup leaveConfirmerPopup;
  public final ConfirmerPopup skipConfirmerPopup;
  public final ConfirmerPopup sendConfirmerPopup;
  public ScreenPostTripReportBinding binding;
  public MenuItem sendMenuItem;

  public ReportView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in edit mode, which leaves presenter null there.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }

    // The popups are created per view, and the presenter attaches them in onLoad and detaches them
    // in dropView.
    this.leaveConfirmerPopup = new ConfirmerPopup(context);
    this.skipConfirmerPopup = new ConfirmerPopup(context);
    this.sendConfirmerPopup = new ConfirmerPopup(context);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    // Binds the child views; fails with the id of the first one missing
    int missingId = R.id.appbar;
    // For example, if appbar and description_text are present but input_text is absent, missingId
    // ends as R.id.input_text and the exception names that resource. The appbar is only checked
    // and is not kept in the binding.
    if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
      missingId = R.id.description_text;
      TextView titleLabel = ViewBindings.findChildViewById(this, R.id.description_text);
      if (titleLabel != null) {
        missingId = R.id.input_text;
        EditText reportInput = ViewBindings.findChildViewById(this, R.id.input_text);
        if (reportInput != null) {
          missingId = R.id.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
          if (toolbar != null) {
            binding = new ScreenPostTripReportBinding(titleLabel, reportInput, toolbar);

            binding.toolbar.setTitle(getContext().getString(R.string.post_trip_report_title));

            binding.toolbar.setOnMenuItemClickListener(this);

            Menu menu = binding.toolbar.getMenu();
            // Clearing first keeps a repeated inflate from adding duplicate items to the toolbar
            // menu.
            menu.clear();

            binding.toolbar.inflateMenu(R.menu.safety_report);

            sendMenuItem = menu.findItem(R.id.action_send);
            PlatformUtils.tintMenuItem(getContext(), sendMenuItem);
            // Sets the initial send state the same way ReportView$1 does on later changes, since
            // no change event fires for text that is already present.
            boolean hasText = hasText();
            sendMenuItem.setEnabled(hasText);
            sendMenuItem.getIcon().setAlpha(hasText ? 255 : 64);

            binding.reportInput.addTextChangedListener(new ReportView$1(this));

            // The view is handed over only once binding and sendMenuItem are set, because the
            // presenter's onLoad reads binding and the popup getters.
            presenter.takeView(this);
            return;
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_skip:
        ReportScreen.Presenter p = presenter;
        ReportView v = p.view;
        // An empty input goes straight to ReportEndScreen. With text typed, the skip popup asks
        // first, and a yes there leads to the same screen.
        if (v.hasText()) {
          p.skipPopup.show(new ConfirmerPopup.Confirmation(
              null,
              p.application.getString(R.string.post_trip_report_confirmer_skip_description),
              p.application.getString(R.string.post_trip_report_confirmer_skip_action)
          ));
        } else {
          p.activityPresenter.flowPath.goTo(new ReportEndScreen(p.args.feedback, true));
        }
        return true;
      case R.id.action_send:
        // Send always asks first, and the post itself happens in the send popup's handler on a
        // yes.
        presenter.sendPopup.show(new ConfirmerPopup.Confirmation(
            null,
            presenter.application.getString(R.string.post_trip_report_confirmer_send_title),
            presenter.application.getString(R.string.post_trip_reference_confirmer_send_action)
        ));
        return true;
    }
    // Returns false for any other item, which reports the click as not consumed.
    return false;
  }

  public final boolean hasText() {
    // Returns true for any non-empty text, including text of only spaces, because
    // TextUtils.isEmpty checks the length alone.
    return !TextUtils.isEmpty(binding.reportInput.getText().toString());
  }

  public String getText() {
    return binding.reportInput.getText().toString();
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getSkipConfirmerPopup() {
    return skipConfirmerPopup;
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getLeaveConfirmerPopup() {
    return leaveConfirmerPopup;
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getSendConfirmerPopup() {
    return sendConfirmerPopup;
  }

}
