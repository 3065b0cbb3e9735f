/*
 * Connects the home section of the profile editor to its inflated layout. One constructor looks up
 * each required child view by id, checks its type and stores it in a field of the target section.
 * It then attaches click handlers to two panels. The address panel handler logs an event and opens
 * an address screen built from the stored user's address and the edited user. The available-nights
 * handler asks the presenter's navigator to show the edited user's available days. All of this
 * happens once, at construction, so the layout must already contain every listed id.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.ui.view.ThreeStateSwitch;

public class EditProfileHomeSection_ViewBinding implements Unbinder {

  /**
   * Must run on the main thread because it reads the view hierarchy and sets listeners. Target
   * fields are written directly, so they must be visible from this package rather than private.
   */
  @UiThread
  public EditProfileHomeSection_ViewBinding(EditProfileHomeSection target, View source) {
    // findRequiredView throws an IllegalStateException naming the field if the id is absent, and
    // castView throws if the view is not a Button. A layout change that drops or retypes a view
    // therefore fails here instead of leaving a null field.
    target.maleButton = Utils.castView(Utils.findRequiredView(source, R.id.male_button, "field 'maleButton'"),
        R.id.male_button, "field 'maleButton'", Button.class);
    target.femaleButton = Utils.castView(Utils.findRequiredView(source, R.id.female_button, "field 'femaleButton'"),
        R.id.female_button, "field 'femaleButton'", Button.class);
    target.anyGenderButton = Utils.castView(Utils.findRequiredView(source, R.id.any_gender_button, "field 'anyGenderButton'"),
        R.id.any_gender_button, "field 'anyGenderButton'", Button.class);
    // The group is typed as RadioGroup and its four options as RadioButton; any mismatch in the
    // layout makes castView throw.
    target.sleepingArrangementRadioGroup = Utils.castView(
        Utils.findRequiredView(source, R.id.sleeping_arrangement_radio_group, "field 'sleepingArrangementRadioGroup'"),
        R.id.sleeping_arrangement_radio_group, "field 'sleepingArrangementRadioGroup'", RadioGroup.class);
    target.publicRoomRadioButton = Utils.castView(
        Utils.findRequiredView(source, R.id.public_room_radio_button, "field 'publicRoomRadioButton'"),
        R.id.public_room_radio_button, "field 'publicRoomRadioButton'", RadioButton.class);
    target.sharedRoomRadioButton = Utils.castView(
        Utils.findRequiredView(source, R.id.shared_room_radio_button, "field 'sharedRoomRadioButton'"),
        R.id.shared_room_radio_button, "field 'sharedRoomRadioButton'", RadioButton.class);
    target.privateRoomRadioButton = Utils.castView(
        Utils.findRequiredView(source, R.id.private_room_radio_button, "field 'privateRoomRadioButton'"),
        R.id.private_room_radio_button, "field 'privateRoomRadioButton'", RadioButton.class);
    target.sharedSleepingSurfaceRadioButton = Utils.castView(
        Utils.findRequiredView(source, R.id.shared_sleeping_surface_radio_button, "field 'sharedSleepingSurfaceRadioButton'"),
        R.id.shared_sleeping_surface_radio_button, "field 'sharedSleepingSurfaceRadioButton'", RadioButton.class);
    // The decrement and increment controls are plain ImageViews bound only as fields; no click
    // handler is attached to them here.
    target.decrementMaxUserView = Utils.castView(
        Utils.findRequiredView(source, R.id.subtract_max_guest_button, "field 'decrementMaxUserView'"),
        R.id.subtract_max_guest_button, "field 'decrementMaxUserView'", ImageView.class);
    target.incrementMaxUserView = Utils.castView(
        Utils.findRequiredView(source, R.id.add_max_guest_button, "field 'incrementMaxUserView'"),
        R.id.add_max_guest_button, "field 'incrementMaxUserView'", ImageView.class);
    target.maxGuestsTextView = Utils.castView(
        Utils.findRequiredView(source, R.id.max_guests_text, "field 'maxGuestsTextView'"),
        R.id.max_guests_text, "field 'maxGuestsTextView'", TextView.class);
    // ThreeStateSwitch is the app's own widget, so each of these casts needs the layout to declare
    // that class or a subclass of it.
    target.lastMinuteSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.last_minute_switch, "field 'lastMinuteSwitch'"),
        R.id.last_minute_switch, "field 'lastMinuteSwitch'", ThreeStateSwitch.class);
    // Stored without castView, so a view of any type satisfies this field.
    target.multipleGroupLayout = Utils.findRequiredView(source, R.id.multiple_group, "field 'multipleGroupLayout'");
    Utils.findRequiredView(source, R.id.multiple_groups_text, "field 'multipleGroupText'");
    target.multipleGroupsSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.multiple_groups_switch, "field 'multipleGroupsSwitch'"),
        R.id.multiple_groups_switch, "field 'multipleGroupsSwitch'", ThreeStateSwitch.class);
    target.hostsChildrenSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.children_allowed_switch, "field 'hostsChildrenSwitch'"),
        R.id.children_allowed_switch, "field 'hostsChildrenSwitch'", ThreeStateSwitch.class);
    target.petsAllowedSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.pets_allowed_switch, "field 'petsAllowedSwitch'"),
        R.id.pets_allowed_switch, "field 'petsAllowedSwitch'", ThreeStateSwitch.class);
    target.smokingAllowedSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.smoking_allowed_switch, "field 'smokingAllowedSwitch'"),
        R.id.smoking_allowed_switch, "field 'smokingAllowedSwitch'", ThreeStateSwitch.class);
    target.wheelChairSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.wheelchair_switch, "field 'wheelChairSwitch'"),
        R.id.wheelchair_switch, "field 'wheelChairSwitch'", ThreeStateSwitch.class);
    target.hostSmokesSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.host_smokes_switch, "field 'hostSmokesSwitch'"),
        R.id.host_smokes_switch, "field 'hostSmokesSwitch'", ThreeStateSwitch.class);
    target.hostHasChildrenSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.host_has_children_switch, "field 'hostHasChildrenSwitch'"),
        R.id.host_has_children_switch, "field 'hostHasChildrenSwitch'", ThreeStateSwitch.class);
    target.hostHasPetsSwitch = Utils.castView(
        Utils.findRequiredView(source, R.id.host_has_pets_switch, "field 'hostHasPetsSwitch'"),
        R.id.host_has_pets_switch, "field 'hostHasPetsSwitch'", ThreeStateSwitch.class);
    // The free-text answers are EditTexts, while address and availableNightsValue below are plain
    // TextViews next to the two panels whose clicks open separate screens.
    target.sleepingArrangementText = Utils.castView(
        Utils.findRequiredView(source, R.id.sleeping_arrangement_text, "field 'sleepingArrangementText'"),
        R.id.sleeping_arrangement_text, "field 'sleepingArrangementText'", EditText.class);
    target.roommateSituationText = Utils.castView(
        Utils.findRequiredView(source, R.id.roommate_situation_text, "field 'roommateSituationText'"),
        R.id.roommate_situation_text, "field 'roommateSituationText'", EditText.class);
    target.publicTransitText = Utils.castView(
        Utils.findRequiredView(source, R.id.public_transit_text, "field 'publicTransitText'"),
        R.id.public_transit_text, "field 'publicTransitText'", EditText.class);
    target.offerGuestsText = Utils.castView(
        Utils.findRequiredView(source, R.id.offer_guests_text, "field 'offerGuestsText'"),
        R.id.offer_guests_text, "field 'offerGuestsText'", EditText.class);
    target.anythingElseText = Utils.castView(
        Utils.findRequiredView(source, R.id.anything_else_text, "field 'anythingElseText'"),
        R.id.anything_else_text, "field 'anythingElseText'", EditText.class);
    target.address = Utils.castView(
        Utils.findRequiredView(source, R.id.address, "field 'address'"),
        R.id.address, "field 'address'", TextView.class);
    target.availableNightsValue = Utils.castView(
        Utils.findRequiredView(source, R.id.available_nights_to_host_value, "field 'availableNightsValue'"),
        R.id.available_nights_to_host_value, "field 'availableNightsValue'", TextView.class);
    // The panel is looked up only to attach a listener and is not stored on the target.
    View onEditLocationClicked;
    onEditLocationClicked = Utils.findRequiredView(source, R.id.address_panel, "method 'onEditLocationClicked'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens the address screen once.
    onEditLocationClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        EditProfileHomeSection section = target;
        // Logs the tap under the fixed name edit_address before navigating.
        section.tracker.trackEvent("edit_address");
        Flow flow = section.flow;
        // The screen gets the stored user's address as its starting value together with the edited
        // user.
        EditAddresScreen screen = new EditAddresScreen(section.profileData.user.getAddress(),
            section.profileData.editedUser);
        flow.goTo(screen);
      }
    });
    View onAvailableNightsClicked;
    onAvailableNightsClicked = Utils.findRequiredView(source, R.id.available_night, "method 'onAvailableNightsClicked'");
    onAvailableNightsClicked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reaches the presenter through getPresenter and passes the available days from the edited
        // user's guest preferences. The nights screen therefore starts from the edited user rather
        // than the stored profile.
        EditProfileScreen.Presenter presenter = target.getPresenter();
        presenter.navigator.showAvailableNights(
            presenter.profileData.editedUser.getGuestPreferences().getAvailableDaysOfWeek());
      }
    });
  }

  @Override
  public void unbind() {
  }
}
