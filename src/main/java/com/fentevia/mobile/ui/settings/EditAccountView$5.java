/*
 * Watcher for the phone number field: it copies each text change, as a string, into the
 * presenter's edited user.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditAccountView$5 extends TextChangeWatcher {
  public final EditAccountView view;

  public EditAccountView$5(EditAccountView view) {
    this.view = view;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // Skipped while the view restores saved state.
    if (view.restoringState) {
      return;
    }
    view.presenter.data.editedUser.setPhoneNumber(text.toString());
  }
}
