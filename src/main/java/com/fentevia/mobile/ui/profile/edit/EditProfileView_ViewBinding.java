/*
 * Connects the profile editor's outer view and wires its done button to a save routine. The
 * toolbar, loading content view, container and scroll view are stored on the target. The done
 * button is stored too and gets a click handler that reads the presenter's state and checks the
 * required name and email fields. The handler then either shows an alert or starts an update whose
 * subscription it keeps on the presenter.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

import timber.log.Timber;

public class EditProfileView_ViewBinding implements Unbinder {

  @UiThread
  public EditProfileView_ViewBinding(final EditProfileView target, View source) {
    target.toolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(
        Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"),
        R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
    target.container = Utils.castView(
        Utils.findRequiredView(source, R.id.container, "field 'container'"),
        R.id.container, "field 'container'", LinearLayout.class);
    target.scrollView = Utils.castView(
        Utils.findRequiredView(source, R.id.content_container, "field 'scrollView'"),
        R.id.content_container, "field 'scrollView'", NestedScrollView.class);
    View doneButton;
    // One lookup serves both the field and the listener, so the error message names both uses.
    doneButton = Utils.findRequiredView(source, R.id.action_done, "field 'doneButton' and method 'onMenuItemClick'");
    target.doneButton = Utils.castView(doneButton, R.id.action_done, "field 'doneButton'", Button.class);
    doneButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        EditProfileScreen.Presenter presenter = target.presenter;
        // The presenter's view is cast back to EditProfileView so that showAlert can be called on
        // it.
        EditProfileView view = (EditProfileView) presenter.view;
        // Only save when no load or update is still running
        if (view != null && presenter.profileData.editedUser != null
            && !RxUtils.isRunning(presenter.loadSubscription)
            && !RxUtils.isRunning(presenter.updateSubscription)) {
          int messageRes;
          // Checks stop at the first empty field. With first name "Ana" and an empty last name,
          // the alert is the last-name message and the email is never examined; zero means all
          // three are present.
          if (TextUtils.isEmpty(presenter.profileData.editedUser.getFirstName())) {
            messageRes = R.string.edit_profile_alert_first_name_missing;
          } else if (TextUtils.isEmpty(presenter.profileData.editedUser.getLastName())) {
            messageRes = R.string.edit_profile_alert_last_name_missing;
          } else if (TextUtils.isEmpty(presenter.profileData.editedUser.getEmail())) {
            messageRes = R.string.edit_profile_alert_email_missing;
          } else {
            messageRes = 0;
          }
          if (messageRes != 0) {
            view.showAlert(messageRes, AlertNotifier.AlertType.ALERT);
          } else {
            // prepareUpdate runs before the update starts, so whatever it sets up is in place when
            // profileUpdater receives the edited user.
            presenter.screenHelper.prepareUpdate();
            Object[] args = new Object[0];
            Timber.d("Updating user profile", args);
            presenter.progressDialogs.showProgress(false,
                presenter.getString(R.string.edit_profile_updating_progress));
            // Storing the subscription makes the running check above reject further taps while
            // this update is still running.
            presenter.updateSubscription = presenter.profileUpdater.update(presenter.profileData.editedUser);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
