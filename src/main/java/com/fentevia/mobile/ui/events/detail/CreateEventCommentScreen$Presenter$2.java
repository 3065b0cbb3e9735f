package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;

/**
 * Handles the completeness popup result for this screen's action key.
 */
class CreateEventCommentScreen$Presenter$2 extends PopupPresenter<CompletenessPopup.Info, Boolean> {
  public final CreateEventCommentScreen.Presenter presenter;
  public final String val$completenessAction;
  public final MainActivityBlueprint.Presenter val$mainPresenter;

  public CreateEventCommentScreen$Presenter$2(CreateEventCommentScreen.Presenter presenter, String str, MainActivityBlueprint.Presenter presenter2) {
    super();
    this.presenter = presenter;
    this.val$completenessAction = str;
    this.val$mainPresenter = presenter2;
  }

  @Override
  public final void onPopupResult(Boolean result) {
    // A non-null result while the action is still blocked closes the screen if it is the root. A
    // null result does nothing.
    if (result != null && presenter.account.hasActionBlocked(this.val$completenessAction)) {
      this.val$mainPresenter.finishIfRootScreen();
    }
  }
}
