package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.TravelerPickerView;

/**
 * A view binding for the {@code R.layout.view_traveler_count_picker} layout, whose root is the
 * TravelerPickerView itself.
 */
public final class ViewTravelerCountPickerBinding implements ViewBinding {
  public final TravelerPickerView rootView;

  public final TextView countLabel;

  public final ImageButton decrementButton;

  public final ImageButton incrementButton;

  public ViewTravelerCountPickerBinding(
      TravelerPickerView rootView,
      TextView countLabel,
      ImageButton decrementButton,
      ImageButton incrementButton) {
    this.rootView = rootView;
    this.countLabel = countLabel;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
  }

  public static ViewTravelerCountPickerBinding bind(View rootView) {
    // The root must be a TravelerPickerView; otherwise this cast throws ClassCastException before
    // any child is looked up.
    TravelerPickerView root = (TravelerPickerView) rootView;
    // id is set before each lookup, so the exception names the first missing view.
    int id;

    id = R.id.count_label;
    TextView countLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (countLabel != null) {
      id = R.id.decrement_button;
      ImageButton decrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton != null) {
        id = R.id.increment_button;
        ImageButton incrementButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (incrementButton != null) {
          return new ViewTravelerCountPickerBinding(root, countLabel, decrementButton,
              incrementButton);
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
