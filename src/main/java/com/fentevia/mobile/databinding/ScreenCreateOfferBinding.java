/*
 * Holds the views of the offer form for direct field access. These are the user's name, home and
 * image, a date range field, a message template button, the personal message input and a nested
 * traveler count picker binding. The constructor stores them as given, and getRoot derives the
 * root from the date range view's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.util.HintButton;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.screen_create_offer} layout.
 */
public final class ScreenCreateOfferBinding implements ViewBinding {
  public final HintButton dateRangeText;

  public final Button messageTemplate;

  public final EditText personalMessageText;

  public final Toolbar toolbar;

  /**
   * A nested binding, not a view, so its own views are reached through its fields and getRoot
   * cannot climb from it.
   */
  public final ViewTravelerCountPickerBinding travelersCountPicker;

  public final TextView userHome;

  public final CircleImageView userImage;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenCreateOfferBinding(
      HintButton dateRangeText,
      Button messageTemplate,
      EditText personalMessageText,
      Toolbar toolbar,
      ViewTravelerCountPickerBinding travelersCountPicker,
      TextView userHome,
      CircleImageView userImage,
      TextView userName) {
    // Stored exactly as passed, with no null checks. userHome and userName are both TextViews, so
    // swapping them compiles and shows each value in the other's place.
    this.dateRangeText = dateRangeText;
    this.messageTemplate = messageTemplate;
    this.personalMessageText = personalMessageText;
    this.toolbar = toolbar;
    this.travelersCountPicker = travelersCountPicker;
    this.userHome = userHome;
    this.userImage = userImage;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from dateRangeText. */
  @Override
  public View getRoot() {
    // Evaluated per call from dateRangeText, so it is null if that view has no parent.
    return (View) dateRangeText.getParent();
  }
}
