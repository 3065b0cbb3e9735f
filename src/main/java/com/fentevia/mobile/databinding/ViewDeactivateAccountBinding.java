/*
 * Holds the views of an account-deactivation layout: a loading view, a deactivate view, a confirm
 * button and a password field. The constructor's parameter order differs from the field order, so
 * callers pass the cancel button first and the loading and deactivate views last.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.paywall.DeactivateAccountView;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public final class ViewDeactivateAccountBinding implements ViewBinding {
  public final DefaultBaseLoadingView loadingView;

  public final DeactivateAccountView deactivateView;

  public final Button confirmButton;

  public final EditText passwordInput;

  public ViewDeactivateAccountBinding(final Button cancelButton, final Button confirmButton,
      final EditText passwordInput, final DefaultBaseLoadingView loadingView,
      final DeactivateAccountView deactivateView) {
    this.confirmButton = confirmButton;
    this.passwordInput = passwordInput;
    this.loadingView = loadingView;
    this.deactivateView = deactivateView;
  }

  /** The outermost view of the layout, reached from loadingView. */
  @Override
  public View getRoot() {
    return (View) loadingView.getParent();
  }
}
