/*
 * Receives the outcome of the save started by onDoneClicked. On success it shows a short
 * confirmation toast, hides the progress indicator and leaves the screen with a ProfileResult
 * wrapping the returned user. On failure it hides progress and, if a view is still attached, shows
 * the given string resource as a snackbar.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.widget.Toast;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.profile.ProfileResult;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.UpdateUserHelper;

class EditProfileScreen$Presenter$3 implements UpdateUserHelper.Callback {
    public final EditProfileScreen.Presenter presenter;

    public EditProfileScreen$Presenter$3(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onUserUpdated(User user) {
        Toast.makeText(this.presenter.application, R.string.edit_profile_updated, Toast.LENGTH_SHORT).show();
        this.presenter.activityPresenter.hideProgress();
        this.presenter.goBackWithResult(new ProfileResult(user));
    }

    @Override public final void onUpdateError(int message) {
        EditProfileView view = this.presenter.view;
        this.presenter.activityPresenter.hideProgress();
        // The view may already have been dropped when the request fails; the message is then
        // skipped, but progress has still been hidden first.
        if (view != null) {
            AlertNotifier.showSnackbarText(view, view.getContext().getString(message));
        }
    }
}
