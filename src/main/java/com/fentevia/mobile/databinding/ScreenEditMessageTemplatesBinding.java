/*
 * Collects the save button, the title and body inputs and the toolbar of the template editor, each
 * set once through the constructor; getRoot goes through the save button.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ScreenEditMessageTemplatesBinding implements ViewBinding {
  public final Button saveButton;
  public final TextInputEditText titleInput;
  public final TextInputEditText bodyInput;
  public final Toolbar toolbar;

  /**
   * titleInput and bodyInput share a type, so swapping those two arguments still compiles and
   * binds each field to the other view.
   */
  public ScreenEditMessageTemplatesBinding(Button saveButton, TextInputEditText titleInput,
      TextInputEditText bodyInput, Toolbar toolbar) {
    this.saveButton = saveButton;
    this.titleInput = titleInput;
    this.bodyInput = bodyInput;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from saveButton. */
  @Override
  public View getRoot() {
    return (View) saveButton.getParent();
  }
}
