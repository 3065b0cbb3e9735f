package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.profile.PraiseListView;

public final class ItemProfilePraiseSectionBinding implements ViewBinding {
  @NonNull
  public final PraiseListView praisesContainer;

  @NonNull
  public final TextView emptyPraisesView;

  /**
   * Takes the emptyPraisesView first, then the PraiseListView. Both references are fixed after construction.
   */
  public ItemProfilePraiseSectionBinding(@NonNull TextView emptyPraisesView,
      @NonNull PraiseListView praisesContainer) {
    this.praisesContainer = praisesContainer;
    this.emptyPraisesView = emptyPraisesView;
  }

  /** The outermost view of the layout, reached from praisesContainer. */
  @Override
  public View getRoot() {
    return (View) praisesContainer.getParent();
  }
}
