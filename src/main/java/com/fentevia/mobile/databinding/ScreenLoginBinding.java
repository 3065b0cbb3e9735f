/*
 * Groups the nine login screen views into one object with final public fields, so they can be
 * passed around together. Unlike the other bindings here it does not implement ViewBinding and has
 * no getRoot, so code that needs the layout root must hold it separately.
 */
package com.fentevia.mobile.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.fentevia.mobile.ui.ProgressLogo;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the {@code R.layout.screen_login} layout that LoginView uses. LoginView looks them
 * up and fails on a missing one before building this.
 */
public final class ScreenLoginBinding {
  public final Button doneButton;

  public final TextInputLayout emailLayout;

  public final AutoCompleteTextView emailText;

  public final Button forgotPasswordButton;

  public final NestedScrollView inputPanel;

  public final TextInputLayout passwordLayout;

  public final AutoCompleteTextView passwordText;

  public final ProgressLogo progress;

  public final Toolbar toolbar;

  /**
   * Each argument goes into the field of the same name with no checks. Arguments of the same type
   * could be swapped and still compile: the two Buttons, the two TextInputLayouts and the two
   * AutoCompleteTextViews. The caller must therefore keep the parameter order.
   */
  public ScreenLoginBinding(
      Button doneButton,
      TextInputLayout emailLayout,
      AutoCompleteTextView emailText,
      Button forgotPasswordButton,
      NestedScrollView inputPanel,
      TextInputLayout passwordLayout,
      AutoCompleteTextView passwordText,
      ProgressLogo progress,
      Toolbar toolbar) {
    this.doneButton = doneButton;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.inputPanel = inputPanel;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.progress = progress;
    this.toolbar = toolbar;
  }
}
