package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.EllipsizingTextView;

public final class ItemMessageTemplatePopupBinding implements ViewBinding {
  @NonNull
  public final EllipsizingTextView body;

  @NonNull
  public final TextView name;

  /**
   * Takes the same body and name views as the template row, without the action button.
   */
  public ItemMessageTemplatePopupBinding(@NonNull EllipsizingTextView body,
      @NonNull TextView name) {
    this.body = body;
    this.name = name;
  }

  /** The outermost view of the layout, reached from body. */
  @Override
  public View getRoot() {
    return (View) body.getParent();
  }
}
