/*
 * Holds the action button, text body and title of one message template row, each set once by the
 * constructor, with the root found from the action button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.EllipsizingTextView;

public final class ItemMessageTemplateBinding implements ViewBinding {
  @NonNull
  public final ImageButton action;

  @NonNull
  public final EllipsizingTextView text;

  @NonNull
  public final TextView title;

  /**
   * Arguments come as action, text, then title; each has a different declared type.
   */
  public ItemMessageTemplateBinding(@NonNull ImageButton action,
      @NonNull EllipsizingTextView text, @NonNull TextView title) {
    this.action = action;
    this.text = text;
    this.title = title;
  }

  /** The outermost view of the layout, reached from action. */
  @Override
  public View getRoot() {
    return (View) action.getParent();
  }
}
