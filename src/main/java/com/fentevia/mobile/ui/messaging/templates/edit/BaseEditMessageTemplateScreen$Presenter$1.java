/*
 * Presenter for the discard-confirmation popup. Only a non-null true result pops the edit screen
 * through the activity's flow path; false or null keeps the screen open.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class BaseEditMessageTemplateScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {

  public final BaseEditMessageTemplateScreen.Presenter presenter;

  public BaseEditMessageTemplateScreen$Presenter$1(BaseEditMessageTemplateScreen.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void onPopupResult(Boolean result) {
    if (result != null && result) {
      presenter.activityPresenter.flowPath.goBack();
    }
  }
}
