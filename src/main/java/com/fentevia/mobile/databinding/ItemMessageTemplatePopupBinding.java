package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.EllipsizingTextView;

public final class ItemMessageTemplatePopupBinding implements ViewBinding {
  @NonNull
  public final EllipsizingTextView text;

  @NonNull
  public final TextView title;

  /**
   * Takes the same text and title views as the template row, without the action button.
   */
  public ItemMessageTemplatePopupBinding(@NonNull EllipsizingTextView text,
      @NonNull TextView title) {
    this.text = text;
    this.title = title;
  }

  /** The outermost view of the layout, reached from text. */
  @Override
  public View getRoot() {
    return (View) text.getParent();
  }
}
