package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.profile.PraiseListView;

public final class ItemProfilePraiseSectionBinding implements ViewBinding {
  @NonNull
  public final PraiseListView praiseList;

  @NonNull
  public final TextView title;

  /**
   * Takes the title first, then the PraiseListView. Both references are fixed after construction.
   */
  public ItemProfilePraiseSectionBinding(@NonNull TextView title,
      @NonNull PraiseListView praiseList) {
    this.praiseList = praiseList;
    this.title = title;
  }

  /** The outermost view of the layout, reached from praiseList. */
  @Override
  public View getRoot() {
    return (View) praiseList.getParent();
  }
}
