/*
 * Holds the twenty views of the event creation form so the form code can read and fill them by
 * field. These are the name, description and location inputs, start and end date and time views,
 * the attendee limit, the recurrence spinner, title and number, a header image with its upload
 * button, the more-options toggle and container, and the add and cancel buttons. The constructor
 * only keeps the references. The root is derived from the toolbar's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.screen_create_event} layout; CreateEventView looks the
 * children up itself and passes them in, in this order.
 */
public final class ScreenCreateEventBinding implements ViewBinding {
  public final Button actionAdd;
  public final EditText attendeesLimitText;
  public final Button cancelEventButton;
  public final CheckedTextView checkedTextview;
  public final TextView endDateInput;
  public final TextView endTimeInput;
  public final TextInputEditText eventDescriptionInput;
  public final EditText eventNameInput;
  public final PicassoImageView imageHeader;
  public final AutoCompleteLocationTextView locationInput;
  public final Button moreOptionsButton;
  /**
   * A container, so setting its visibility shows or hides every option view inside it at once.
   */
  public final LinearLayout moreOptionsContainer;
  /**
   * Wraps recurrenceNumberText so the number field and anything beside it can be hidden together
   * when no count applies.
   */
  public final LinearLayout recurrenceNumberContainer;
  public final EditText recurrenceNumberText;
  /**
   * A Spinner, so the chosen recurrence is read by selected position or item, not as typed text.
   */
  public final Spinner recurrenceSpinner;
  public final TextView recurrenceTitleText;
  public final TextView startDateInput;
  public final TextView startTimeInput;
  public final Toolbar toolbar;
  public final ImageButton uploadPhotoButton;

  /**
   * Twenty arguments, all in alphabetical order of name. Several share a declared type (five
   * TextViews, three EditTexts, three Buttons, two LinearLayouts), so swapping a same-typed pair,
   * such as startDateInput and endDateInput, compiles and silently crosses the fields.
   */
  public ScreenCreateEventBinding(Button actionAdd, EditText attendeesLimitText,
      Button cancelEventButton, CheckedTextView checkedTextview, TextView endDateInput,
      TextView endTimeInput, TextInputEditText eventDescriptionInput, EditText eventNameInput,
      PicassoImageView imageHeader, AutoCompleteLocationTextView locationInput,
      Button moreOptionsButton, LinearLayout moreOptionsContainer,
      LinearLayout recurrenceNumberContainer, EditText recurrenceNumberText,
      Spinner recurrenceSpinner, TextView recurrenceTitleText, TextView startDateInput,
      TextView startTimeInput, Toolbar toolbar, ImageButton uploadPhotoButton) {
    this.actionAdd = actionAdd;
    this.attendeesLimitText = attendeesLimitText;
    this.cancelEventButton = cancelEventButton;
    this.checkedTextview = checkedTextview;
    this.endDateInput = endDateInput;
    this.endTimeInput = endTimeInput;
    this.eventDescriptionInput = eventDescriptionInput;
    this.eventNameInput = eventNameInput;
    this.imageHeader = imageHeader;
    this.locationInput = locationInput;
    this.moreOptionsButton = moreOptionsButton;
    this.moreOptionsContainer = moreOptionsContainer;
    this.recurrenceNumberContainer = recurrenceNumberContainer;
    this.recurrenceNumberText = recurrenceNumberText;
    this.recurrenceSpinner = recurrenceSpinner;
    this.recurrenceTitleText = recurrenceTitleText;
    this.startDateInput = startDateInput;
    this.startTimeInput = startTimeInput;
    this.toolbar = toolbar;
    this.uploadPhotoButton = uploadPhotoButton;
  }

  /** The outermost view of the layout, reached from the toolbar. */
  @Override
  public View getRoot() {
    // Computed from the toolbar on every call, and null if the toolbar has no parent. Because it
    // returns only the direct parent, wrapping the toolbar in another container would change what
    // this returns.
    return (View) toolbar.getParent();
  }
}
