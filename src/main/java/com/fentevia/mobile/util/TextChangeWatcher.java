/*
 * Leaves only onTextChanged to subclasses: beforeTextChanged is a final no-op and afterTextChanged
 * an overridable no-op.
 */
package com.fentevia.mobile.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangeWatcher implements TextWatcher {

  @Override public final void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override public void afterTextChanged(Editable s) {
  }
}
