/*
 * Confirmation popup callback that, on a true result with a non-null view, toggles the block on
 * the user shown in the profile view's model.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class ProfileScreen$Presenter$4 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
  public final ProfileScreen.Presenter presenter;

  public ProfileScreen$Presenter$4(ProfileScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void t(Boolean result) {
    ProfileView view = (ProfileView) presenter.view;
    if (result != null && view != null && result) {
      // The user is read from the view's current model at the moment the popup returns.
      view.presenter.toggleBlock(view.uiModel.f().user);
    }
  }
}
