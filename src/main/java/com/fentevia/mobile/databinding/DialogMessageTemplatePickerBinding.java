package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;

/**
 * A view binding for the {@code R.layout.dialog_message_template_picker} layout.
 */
public final class DialogMessageTemplatePickerBinding implements ViewBinding {
  public final Button button;

  public final ResponsiveRecyclerView templateList;

  /**
   * The button and template list are stored as given, unchecked; the caller must supply both
   * views.
   */
  public DialogMessageTemplatePickerBinding(
      Button button,
      ResponsiveRecyclerView templateList) {
    this.button = button;
    this.templateList = templateList;
  }

  /** The outermost view of the layout, reached from button. */
  @Override
  public View getRoot() {
    return (View) button.getParent();
  }
}
