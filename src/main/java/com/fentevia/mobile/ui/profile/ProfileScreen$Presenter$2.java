/*
 * Popup callback that, when a confirmation popup returns true, sends the profile view to a
 * FlagScreen for flagging the user shown.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.flag.FlagScreen;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class ProfileScreen$Presenter$2 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
  public final ProfileScreen.Presenter presenter;

  public ProfileScreen$Presenter$2(ProfileScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void t(Boolean result) {
    ProfileView view = (ProfileView) presenter.view;
    // A null result or a null view ends the call quietly, and result is unboxed only after the
    // null test.
    if (result != null && view != null && result) {
      view.flowPath.goTo(new FlagScreen(FlagScreen.FlagType.USER.getValue(),
          view.uiModel.f().user.getId()));
    }
  }
}
