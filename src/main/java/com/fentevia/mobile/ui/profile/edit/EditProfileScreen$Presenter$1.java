/*
 * Handles the answer of the discard-changes confirmation: only an explicit true navigates back
 * through the activity presenter's flow path, while false or null leaves the user on the edit
 * screen.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class EditProfileScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    public final EditProfileScreen.Presenter presenter;

    public EditProfileScreen$Presenter$1(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onPopupResult(Boolean result) {
        if (result != null && result.booleanValue()) {
            this.presenter.activityPresenter.flowPath.goBack();
        }
    }
}
