/*
 * Forwards debounced clicks on the Facebook continue view to EntryView.onFacebookClicked.
 * ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread re-enables
 * it, so a fast double tap calls the handler once.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntryFacebookClickListener extends DebouncingOnClickListener {
  final EntryView_ViewBinding binding;
  final EntryView target;

  EntryFacebookClickListener(EntryView_ViewBinding binding, EntryView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onFacebookClicked();
  }
}
