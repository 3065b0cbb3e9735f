/*
 * Handles the end of a user update for the UpdateUserHelper that the presenter builds. It first
 * hides the activity's progress, then acts only if the hosting view is still attached. It then
 * moves the status spinner to the account's status. On success it may ask a new host to edit their
 * profile, and on failure it makes a snackbar with the given message.
 */
package com.fentevia.mobile.ui.hosting;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UpdateUserHelper;

class HostingScreen$Presenter$1 implements UpdateUserHelper.Callback {
    public final HostingScreen.Presenter presenter;

    public HostingScreen$Presenter$1(HostingScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onUserUpdated(User user) {
        this.presenter.activityPresenter.hideProgress();
        HostingView hostingView = this.presenter.view;
        if (hostingView != null) {
            BaseUser.Status newStatus = hostingView.account.status;
            hostingView.binding.statusSpinner.setSelection(HostingView.statusToPosition(newStatus));
            // The prompt appears only on a move into hosting: previousStatus was not YES and the
            // new status is YES or MAYBE. For example, MAYBE to YES shows it, while YES to MAYBE
            // does not.
            if (hostingView.previousStatus != BaseUser.Status.YES && (newStatus == BaseUser.Status.YES || newStatus == BaseUser.Status.MAYBE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hostingView.getContext());
                builder.setTitle(R.string.hosting_becoming_host_title);
                builder.setMessage(R.string.hosting_becoming_host_message);
                builder.setPositiveButton(R.string.hosting_becoming_host_positive_button, (dialog1, which) -> hostingView.flow.goTo(new EditProfileScreen(0)));
                builder.setNegativeButton(R.string.hosting_becoming_host_negative_button, (dialog1, which) -> dialog1.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    public final void onUpdateError(int errorResId) {
        this.presenter.activityPresenter.hideProgress();
        HostingView hostingView = this.presenter.view;
        if (hostingView == null) {
            return;
        }
        // Realigns the spinner with the status the account holds after the failed update.
        hostingView.binding.statusSpinner.setSelection(HostingView.statusToPosition(hostingView.account.status));
        AlertNotifier.createPositionedSnackbar(hostingView, errorResId, false, -1.0f);
    }
}
