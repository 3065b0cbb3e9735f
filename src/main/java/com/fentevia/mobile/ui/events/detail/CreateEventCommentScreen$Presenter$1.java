/*
 * Handles the answer of the discard confirmation popup. When the user confirms, the screen's flow
 * goes back and the typed comment is dropped. A null or false result leaves the screen open.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class CreateEventCommentScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
  public final CreateEventCommentScreen.Presenter presenter;

  public CreateEventCommentScreen$Presenter$1(CreateEventCommentScreen.Presenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public final void onPopupResult(Boolean confirmed) {
    if (confirmed != null && confirmed.booleanValue()) {
      presenter.activityPresenter.flowPath.goBack();
    }
  }
}
