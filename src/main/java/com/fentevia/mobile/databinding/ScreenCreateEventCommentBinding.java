/*
 * Keeps the comment input field and the toolbar of the create-event-comment screen, both supplied
 * by the caller, and finds the root as the input field's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ScreenCreateEventCommentBinding implements ViewBinding {
  public final TextInputEditText commentInput;
  public final Toolbar toolbar;

  public ScreenCreateEventCommentBinding(TextInputEditText commentInput, Toolbar toolbar) {
    this.commentInput = commentInput;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from commentInput. */
  @Override
  public View getRoot() {
    // Null when commentInput has no parent.
    return (View) commentInput.getParent();
  }
}
