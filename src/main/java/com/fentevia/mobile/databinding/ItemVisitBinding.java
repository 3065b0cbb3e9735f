package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.util.HackyTextView;

/**
 * Holds a visit row's date, edit and delete buttons, location, number of surfers and text; each
 * field is set once and never reassigned.
 */
public final class ItemVisitBinding implements ViewBinding {
  public final TextView date;

  public final ImageButton deleteButton;

  public final ImageButton editButton;

  public final TextView location;

  public final TextView numberOfSurfers;

  public final HackyTextView text;

  /**
   * No null checks: whatever is passed is stored as is.
   */
  public ItemVisitBinding(final TextView date, final ImageButton deleteButton,
      final ImageButton editButton, final TextView location, final TextView numberOfSurfers,
      final HackyTextView text) {
    this.date = date;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.location = location;
    this.numberOfSurfers = numberOfSurfers;
    this.text = text;
  }

  /** The outermost view of the layout, reached from date. */
  @Override
  public View getRoot() {
    return (View) date.getParent();
  }
}
