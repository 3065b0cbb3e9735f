/*
 * Handles the discard-confirmation popup's answer: it navigates back only when the result is
 * Boolean.TRUE, so a null or false result leaves the user on the screen.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class EditAddresScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    public final EditAddresScreen.Presenter presenter;

    public EditAddresScreen$Presenter$1(EditAddresScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onPopupResult(Boolean result) {
        if (result != null && result) {
            presenter.activityPresenter.flowPath.goBack();
        }
    }
}
