/*
 * Binds a TravelerPickerView to its count label and its decrement and increment buttons. bind
 * looks the children up by ID under the given root and builds the binding only when all three are
 * found; otherwise it stops at the first missing child and throws. Two extra fields point at the
 * same two buttons, so callers may use either name. Construction stores the views without any
 * check.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.TravelerPickerView;

/**
 * Binding of view_traveler_count_picker: the picker itself with its count label and its decrement
 * and increment buttons.
 */
public final class ViewTravelerCountPickerBinding implements ViewBinding {
  public final TravelerPickerView rootView;
  public final TextView countLabel;
  public final ImageButton decrementButton;
  public final ImageButton incrementButton;
  /** decrementButton and incrementButton under the names the offer composer reads. */
  public final ImageButton decreaseButton;
  public final ImageButton increaseButton;

  public ViewTravelerCountPickerBinding(TravelerPickerView rootView, TextView countLabel,
      ImageButton decrementButton, ImageButton incrementButton) {
    this.rootView = rootView;
    this.countLabel = countLabel;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    // These are aliases, not copies: a listener set through decreaseButton is set on
    // decrementButton.
    this.decreaseButton = decrementButton;
    this.increaseButton = incrementButton;
  }

  @Override
  public TravelerPickerView getRoot() {
    return rootView;
  }

  /** Binds a TravelerPickerView; throws NullPointerException when one of its children is missing. */
  public static ViewTravelerCountPickerBinding bind(View rootView) {
    // id always holds the ID last tried, so the message below names the first child that was
    // missing.
    int id = R.id.count_label;
    TextView countLabel = ViewBindings.findChildViewById(rootView, id);
    if (countLabel != null) {
      id = R.id.decrement_button;
      ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton != null) {
        id = R.id.increment_button;
        ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
        if (incrementButton != null) {
          // The cast runs only after all three children are found, and it throws
          // ClassCastException when rootView is not a TravelerPickerView.
          return new ViewTravelerCountPickerBinding((TravelerPickerView) rootView, countLabel,
              decrementButton, incrementButton);
        }
      }
    }
    // For example, with the label and decrement button present but no increment button, id is
    // R.id.increment_button and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
