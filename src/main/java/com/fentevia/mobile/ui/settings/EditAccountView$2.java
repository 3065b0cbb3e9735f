/*
 * Watcher for the emergency contact email field: it stores every text change as a string on the
 * presenter's edited user.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditAccountView$2 extends TextChangeWatcher {
  public final EditAccountView view;

  public EditAccountView$2(EditAccountView view) {
    this.view = view;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // Ignores text that restoring saved view state puts into the field.
    if (view.restoringState) {
      return;
    }
    view.presenter.data.editedUser.setEmergencyContactEmail(text.toString());
  }
}
