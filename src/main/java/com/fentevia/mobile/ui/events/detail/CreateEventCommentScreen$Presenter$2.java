/*
 * Handles the result of the profile completeness popup that gates commenting.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;

class CreateEventCommentScreen$Presenter$2 extends PopupPresenter<CompletenessPopup.Info, Boolean> {
  public final CreateEventCommentScreen.Presenter presenter;
  public final String completenessAction;
  public final MainActivityBlueprint.Presenter mainPresenter;

  public CreateEventCommentScreen$Presenter$2(CreateEventCommentScreen.Presenter presenter, String completenessAction, MainActivityBlueprint.Presenter mainPresenter) {
    super();
    this.presenter = presenter;
    this.completenessAction = completenessAction;
    this.mainPresenter = mainPresenter;
  }

  @Override
  public final void onPopupResult(Boolean result) {
    // Any non-null result counts, true or false. The main presenter is asked to finish only if the
    // account still has the comment action blocked, meaning the profile was not completed. If the
    // action is no longer blocked, the screen stays open.
    if (result != null && presenter.account.hasActionBlocked(this.completenessAction)) {
      this.mainPresenter.finishIfRootScreen();
    }
  }
}
