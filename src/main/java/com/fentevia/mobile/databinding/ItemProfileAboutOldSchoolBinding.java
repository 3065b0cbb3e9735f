package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileAboutOldSchoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView text;

  /**
   * Container and details are both LinearLayouts, and text sits between them in the constructor.
   * Check the argument order.
   */
  public ItemProfileAboutOldSchoolBinding(@NonNull LinearLayout container,
      @NonNull TextView text, @NonNull LinearLayout details) {
    this.container = container;
    this.text = text;
    this.details = details;
  }

  /** The outermost view of the layout, reached from container. */
  @Override
  public View getRoot() {
    return (View) container.getParent();
  }
}
