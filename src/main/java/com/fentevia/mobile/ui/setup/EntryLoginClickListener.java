/*
 * Sends debounced clicks from the top login button to EntryView.onLoginClicked. The debouncing
 * base class keeps a quick double tap from reaching the handler twice.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntryLoginClickListener extends DebouncingOnClickListener {
  final EntryView_ViewBinding binding;
  final EntryView target;

  EntryLoginClickListener(EntryView_ViewBinding binding, EntryView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onLoginClicked();
  }
}
