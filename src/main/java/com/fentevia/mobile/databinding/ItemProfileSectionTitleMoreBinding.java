/*
 * Holds the moreButton and title of a profile section title row, both fixed at construction, with
 * getRoot returning the button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileSectionTitleMoreBinding implements ViewBinding {
  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView title;

  public ItemProfileSectionTitleMoreBinding(@NonNull ImageButton moreButton,
      @NonNull TextView title) {
    this.moreButton = moreButton;
    this.title = title;
  }

  /** The outermost view of the layout, reached from moreButton. */
  @Override
  public View getRoot() {
    // A moreButton with no parent makes this return null.
    return (View) moreButton.getParent();
  }
}
