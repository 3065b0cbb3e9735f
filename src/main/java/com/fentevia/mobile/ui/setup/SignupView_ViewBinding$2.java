/*
 * Handles taps on the signup birthday text field. The debouncing base class drops rapid repeat
 * clicks, and doClick passes each click it accepts to SignupView.onBirthdayClicked on the bound
 * view.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupView_ViewBinding$2 extends DebouncingOnClickListener {
  final SignupView_ViewBinding binding;

  final SignupView view;

  SignupView_ViewBinding$2(SignupView_ViewBinding binding, SignupView view) {
    super();
    this.binding = binding;
    this.view = view;
  }

  @Override
  public final void doClick(View clicked) {
    view.onBirthdayClicked();
  }
}
