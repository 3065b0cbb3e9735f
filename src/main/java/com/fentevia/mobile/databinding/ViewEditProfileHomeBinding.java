/*
 * Holds the thirty views of the profile home editing section as final fields, which the
 * constructor stores as given. They include nine ThreeStateSwitch toggles, four radio buttons with
 * a RadioGroup, and three gender Buttons. There is also a guest count TextView with add and
 * subtract images, several TextInputEditText inputs, and address and availability rows. getRoot
 * climbs one level from addMaxGuestButton to reach the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.ThreeStateSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.view_edit_profile_home} layout.
 */
public final class ViewEditProfileHomeBinding implements ViewBinding {
  /**
   * addMaxGuestButton and subtractMaxGuestButton are ImageViews rather than Buttons, and
   * maxGuestsText is a separate TextView. Nothing in this class links them, so any counting lives
   * outside it.
   */
  public final ImageView addMaxGuestButton;

  public final TextView address;

  public final LinearLayout addressPanel;

  public final Button anyGenderButton;

  public final TextInputEditText anythingElseText;

  public final LinearLayout availableNight;

  public final TextView availableNightsValue;

  /**
   * All nine ThreeStateSwitch fields share one type, so only the constructor's argument order
   * decides which switch lands in which field.
   */
  public final ThreeStateSwitch childrenAllowedSwitch;

  public final Button femaleButton;

  public final ThreeStateSwitch hostHasChildrenSwitch;

  public final ThreeStateSwitch hostHasPetsSwitch;

  public final ThreeStateSwitch hostSmokesSwitch;

  public final ThreeStateSwitch lastMinuteSwitch;

  public final Button maleButton;

  public final TextView maxGuestsText;

  public final LinearLayout multipleGroup;

  public final ThreeStateSwitch multipleGroupsSwitch;

  public final TextInputEditText offerGuestsText;

  public final ThreeStateSwitch petsAllowedSwitch;

  /**
   * The four radio buttons are stored apart from sleepingArrangementRadioGroup. A RadioGroup only
   * keeps buttons mutually exclusive when they are its direct children, and this class does not
   * check that.
   */
  public final RadioButton privateRoomRadioButton;

  public final RadioButton publicRoomRadioButton;

  public final TextInputEditText publicTransitText;

  public final TextInputEditText roommateSituationText;

  public final RadioButton sharedRoomRadioButton;

  public final RadioButton sharedSleepingSurfaceRadioButton;

  /**
   * A RadioGroup reports its selection as a child id through getCheckedRadioButtonId. The radio
   * button fields are then useful for comparing ids or setting the checked state.
   */
  public final RadioGroup sleepingArrangementRadioGroup;

  public final TextInputEditText sleepingArrangementText;

  public final ThreeStateSwitch smokingAllowedSwitch;

  public final ImageView subtractMaxGuestButton;

  public final ThreeStateSwitch wheelchairSwitch;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ViewEditProfileHomeBinding(
      ImageView addMaxGuestButton,
      TextView address,
      LinearLayout addressPanel,
      Button anyGenderButton,
      TextInputEditText anythingElseText,
      LinearLayout availableNight,
      TextView availableNightsValue,
      ThreeStateSwitch childrenAllowedSwitch,
      Button femaleButton,
      ThreeStateSwitch hostHasChildrenSwitch,
      ThreeStateSwitch hostHasPetsSwitch,
      ThreeStateSwitch hostSmokesSwitch,
      ThreeStateSwitch lastMinuteSwitch,
      Button maleButton,
      TextView maxGuestsText,
      LinearLayout multipleGroup,
      ThreeStateSwitch multipleGroupsSwitch,
      TextInputEditText offerGuestsText,
      ThreeStateSwitch petsAllowedSwitch,
      RadioButton privateRoomRadioButton,
      RadioButton publicRoomRadioButton,
      TextInputEditText publicTransitText,
      TextInputEditText roommateSituationText,
      RadioButton sharedRoomRadioButton,
      RadioButton sharedSleepingSurfaceRadioButton,
      RadioGroup sleepingArrangementRadioGroup,
      TextInputEditText sleepingArrangementText,
      ThreeStateSwitch smokingAllowedSwitch,
      ImageView subtractMaxGuestButton,
      ThreeStateSwitch wheelchairSwitch) {
    // These are thirty plain reference assignments in parameter order, with no checks, so a null
    // argument leaves its field null. Views of the same type, such as the three gender Buttons or
    // the five TextInputEditTexts, could be swapped by mistake without a compile error.
    this.addMaxGuestButton = addMaxGuestButton;
    this.address = address;
    this.addressPanel = addressPanel;
    this.anyGenderButton = anyGenderButton;
    this.anythingElseText = anythingElseText;
    this.availableNight = availableNight;
    this.availableNightsValue = availableNightsValue;
    this.childrenAllowedSwitch = childrenAllowedSwitch;
    this.femaleButton = femaleButton;
    this.hostHasChildrenSwitch = hostHasChildrenSwitch;
    this.hostHasPetsSwitch = hostHasPetsSwitch;
    this.hostSmokesSwitch = hostSmokesSwitch;
    this.lastMinuteSwitch = lastMinuteSwitch;
    this.maleButton = maleButton;
    this.maxGuestsText = maxGuestsText;
    this.multipleGroup = multipleGroup;
    this.multipleGroupsSwitch = multipleGroupsSwitch;
    this.offerGuestsText = offerGuestsText;
    this.petsAllowedSwitch = petsAllowedSwitch;
    this.privateRoomRadioButton = privateRoomRadioButton;
    this.publicRoomRadioButton = publicRoomRadioButton;
    this.publicTransitText = publicTransitText;
    this.roommateSituationText = roommateSituationText;
    this.sharedRoomRadioButton = sharedRoomRadioButton;
    this.sharedSleepingSurfaceRadioButton = sharedSleepingSurfaceRadioButton;
    this.sleepingArrangementRadioGroup = sleepingArrangementRadioGroup;
    this.sleepingArrangementText = sleepingArrangementText;
    this.smokingAllowedSwitch = smokingAllowedSwitch;
    this.subtractMaxGuestButton = subtractMaxGuestButton;
    this.wheelchairSwitch = wheelchairSwitch;
  }

  /** The outermost view of the layout, reached from addMaxGuestButton. */
  @Override
  public View getRoot() {
    // getParent returns a ViewParent, so it is cast. The answer is read on each call and is null
    // once addMaxGuestButton has no parent.
    return (View) addMaxGuestButton.getParent();
  }
}
