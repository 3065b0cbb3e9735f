/*
 * Binds LoginView's toolbar, progress, input panel, email and password fields and done button to
 * views under the source. Clicks on the done and forgot-password buttons are routed to the view's
 * handlers. Both clickable views are also held privately, because the forgot-password button has
 * no target field and unbind() needs them to detach listeners after clearing the target.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class LoginView_ViewBinding implements Unbinder {
  private LoginView target;

  private View doneButtonView;
  private View forgotPasswordButtonView;

  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    target.toolbar = source.findViewById(R.id.toolbar);
    target.progress = source.findViewById(R.id.progress);
    target.inputPanel = source.findViewById(R.id.input_panel);
    view = source.findViewById(R.id.done_button);
    // done_button must be a Button in the layout, or the cast throws ClassCastException. A missing
    // view makes the listener call below throw NullPointerException.
    target.doneButton = (Button) view;
    doneButtonView = view;
    view.setOnClickListener(new LoginDoneClickListener(this, target));
    target.passwordLayout = source.findViewById(R.id.password_layout);
    target.passwordText = source.findViewById(R.id.password_text);
    target.emailLayout = source.findViewById(R.id.email_layout);
    target.emailText = source.findViewById(R.id.email_text);
    view = source.findViewById(R.id.forgot_password_button);
    forgotPasswordButtonView = view;
    view.setOnClickListener(new LoginForgotPasswordClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    // unbind() takes the target out of the binding before touching it, so a second call throws
    // instead of nulling fields twice.
    LoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.inputPanel = null;
    target.doneButton = null;
    target.passwordLayout = null;
    target.passwordText = null;
    target.emailLayout = null;
    target.emailText = null;

    // Detaching the listeners releases their hold on the target; otherwise the buttons would keep
    // the LoginView reachable through their listeners.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    forgotPasswordButtonView.setOnClickListener(null);
    forgotPasswordButtonView = null;
  }
}
