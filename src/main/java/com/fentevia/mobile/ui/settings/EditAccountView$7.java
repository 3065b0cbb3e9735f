/*
 * Watcher for the last name field: it writes every change, as a string, into the presenter's
 * edited user.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.util.TextChangeWatcher;

class EditAccountView$7 extends TextChangeWatcher {
  public final EditAccountView view;

  public EditAccountView$7(EditAccountView view) {
    this.view = view;
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    // Does nothing while state is being restored.
    if (view.restoringState) {
      return;
    }
    view.presenter.data.editedUser.setLastName(text.toString());
  }
}
