/*
 * Completeness popup callback that reloads the presenter's content whenever the popup returns,
 * whatever the result.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;

class ProfileScreen$Presenter$3 extends PopupPresenter<CompletenessPopup.Info, Boolean> {
  public final ProfileScreen.Presenter presenter;

  public ProfileScreen$Presenter$3(ProfileScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void t(Boolean result) {
    // Runs for true, false and null alike.
    presenter.reloadContent();
  }
}
