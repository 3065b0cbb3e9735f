/*
 * Calls FacebookSignupExtraView.onBirthdayClicked when the birthday text view is clicked. The
 * debouncing base class keeps a quick double tap from calling it twice.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookSignupBirthdayClickListener extends DebouncingOnClickListener {
  final FacebookSignupExtraView_ViewBinding binding;
  final FacebookSignupExtraView target;

  FacebookSignupBirthdayClickListener(FacebookSignupExtraView_ViewBinding binding, FacebookSignupExtraView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onBirthdayClicked();
  }
}
