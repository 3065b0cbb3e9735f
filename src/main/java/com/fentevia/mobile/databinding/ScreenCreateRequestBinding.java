/*
 * Bundles the views of the request form. These are the user's name, home and image, a date range
 * field, two warning texts, a loading wrapper, a message template button, the personal message
 * input, and two nested bindings for introductions and traveler count. The constructor keeps the
 * references as passed. getRoot derives the root from the date warning text's parent, not from
 * loadingContent.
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
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/**
 * A view binding for the {@code R.layout.screen_create_request} layout.
 */
public final class ScreenCreateRequestBinding implements ViewBinding {
  public final TextView cannotHostDatesWarn;

  public final HintButton dateRangeText;

  public final DefaultBaseLoadingView loadingContent;

  public final Button messageTemplate;

  /**
   * A nested binding, so its views are reached one level deeper through its own fields, not
   * directly from this class.
   */
  public final ViewIntroductionLeftBinding introductionsLeft;

  public final EditText personalMessageText;

  public final Toolbar toolbar;

  public final TextView travelerCountWarn;

  public final ViewTravelerCountPickerBinding travelersCountPicker;

  public final TextView userHome;

  public final CircleImageView userImage;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenCreateRequestBinding(
      TextView cannotHostDatesWarn,
      HintButton dateRangeText,
      DefaultBaseLoadingView loadingContent,
      Button messageTemplate,
      ViewIntroductionLeftBinding introductionsLeft,
      EditText personalMessageText,
      Toolbar toolbar,
      TextView travelerCountWarn,
      ViewTravelerCountPickerBinding travelersCountPicker,
      TextView userHome,
      CircleImageView userImage,
      TextView userName) {
    // Assignments follow the parameter list, which is not alphabetical: introductionsLeft comes
    // after messageTemplate. Four arguments are TextViews (both warnings, userHome and userName),
    // so a swapped pair compiles but fills the wrong field.
    this.cannotHostDatesWarn = cannotHostDatesWarn;
    this.dateRangeText = dateRangeText;
    this.loadingContent = loadingContent;
    this.messageTemplate = messageTemplate;
    this.introductionsLeft = introductionsLeft;
    this.personalMessageText = personalMessageText;
    this.toolbar = toolbar;
    this.travelerCountWarn = travelerCountWarn;
    this.travelersCountPicker = travelersCountPicker;
    this.userHome = userHome;
    this.userImage = userImage;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from cannotHostDatesWarn. */
  @Override
  public View getRoot() {
    // Reads cannotHostDatesWarn's parent on each call, so null comes back if that view has no
    // parent.
    return (View) cannotHostDatesWarn.getParent();
  }
}
