/*
 * Routes debounced clicks on the join button to EntryView.onSignupClicked. A rapid second tap is
 * dropped by the base class, so signup starts once per burst.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntrySignupClickListener extends DebouncingOnClickListener {
  final EntryView_ViewBinding binding;
  final EntryView target;

  EntrySignupClickListener(EntryView_ViewBinding binding, EntryView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSignupClicked();
  }
}
