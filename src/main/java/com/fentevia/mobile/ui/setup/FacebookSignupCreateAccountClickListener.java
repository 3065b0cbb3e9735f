/*
 * Forwards debounced clicks on the create-account button to
 * FacebookSignupExtraView.onCreateAccountClicked, so a rapid double tap reaches the handler once
 * rather than twice.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookSignupCreateAccountClickListener extends DebouncingOnClickListener {
  final FacebookSignupExtraView_ViewBinding binding;
  final FacebookSignupExtraView target;

  FacebookSignupCreateAccountClickListener(FacebookSignupExtraView_ViewBinding binding, FacebookSignupExtraView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onCreateAccountClicked();
  }
}
