/*
 * Watcher for the emergency contact phone field: it copies every text change, converted to a
 * string, into the presenter's edited user.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditAccountView$1 extends TextChangeWatcher {
  public final EditAccountView view;

  public EditAccountView$1(EditAccountView view) {
    this.view = view;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // Drops the change while saved view state is being restored.
    if (view.restoringState) {
      return;
    }
    view.presenter.data.editedUser.setEmergencyContactPhone(text.toString());
  }
}
