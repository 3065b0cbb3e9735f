package com.fentevia.mobile.ui.search.events;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

/**
 * On every change it clears the header cache of the decoration it was given.
 */
class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {

  private final StickyHeaderDecoration decoration;

  StickyHeaderObserver(StickyHeaderDecoration decoration) {
    this.decoration = decoration;
  }

  @Override public void onChanged() {
    decoration.clearHeaderCache();
  }
}
