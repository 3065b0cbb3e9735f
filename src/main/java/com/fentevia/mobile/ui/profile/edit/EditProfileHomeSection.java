/*
 * Binds one user's home and hosting details to a section of the profile edit screen and writes
 * edits back into the user returned by getUser(). onFinishInflate looks up every child view once,
 * builds the binding and attaches listeners. The field listeners change the model only while the
 * inherited updating flag is false. bindUser then fills the views from a User: it formats the
 * address, checks the matching sleeping-arrangement radio button, sets the switches and text
 * fields, and shows the guest count. The injected flowPath and data serve the address and
 * available-nights taps, while getUser and getPresenter come from EditProfileSection.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.GenderPreference;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewEditProfileHomeBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.ThreeStateSwitch;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.textfield.TextInputEditText;

public class EditProfileHomeSection extends EditProfileSection {
    /**
     * Guest count treated as unset: a null max-surfers value is read as this number, and the
     * subtract button stops here instead of going lower.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * The three injected fields are public so the injection adapter can assign them directly, and
     * the assignment happens during construction.
     */
    public Analytics analytics;
    public FlowPath flowPath;
    /**
     * Supplies data.user, whose address is passed to the address screen, and data.editedUser,
     * whose available days open the days popup and which is passed along with that address.
     */
    public EditProfileScreen.Data data;
    /**
     * Null until onFinishInflate has found every required child view; every other method here
     * dereferences it, so none may run before inflation finishes.
     */
    public ViewEditProfileHomeBinding binding;


    //-----------------------------------------------------------------------------------
    // Initialization
    //

    public EditProfileHomeSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor, so flowPath and data are already set before any
        // click listener attached in onFinishInflate can run.
        Mortar.inject(context, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Holds the ID currently being looked up. A failed lookup breaks out of the labeled block
        // with id still naming that view, and the exception after the block reports it.
        int id;
        // Every child view is required; the first missing one is reported below.
        missingId: {
            id = R.id.add_max_guest_button;
            ImageView addMaxGuestButton = ViewBindings.findChildViewById(this, id);
            if (addMaxGuestButton == null) break missingId;

            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(this, id);
            if (address == null) break missingId;

            id = R.id.address_panel;
            LinearLayout addressPanel = ViewBindings.findChildViewById(this, id);
            if (addressPanel == null) break missingId;

            id = R.id.any_gender_button;
            Button anyGenderButton = ViewBindings.findChildViewById(this, id);
            if (anyGenderButton == null) break missingId;

            id = R.id.anything_else_text;
            TextInputEditText anythingElseText = ViewBindings.findChildViewById(this, id);
            if (anythingElseText == null) break missingId;

            id = R.id.available_night;
            LinearLayout availableNight = ViewBindings.findChildViewById(this, id);
            if (availableNight == null) break missingId;

            id = R.id.available_nights_value;
            TextView availableNightsValue = ViewBindings.findChildViewById(this, id);
            if (availableNightsValue == null) break missingId;

            id = R.id.children_allowed_switch;
            ThreeStateSwitch childrenAllowedSwitch = ViewBindings.findChildViewById(this, id);
            if (childrenAllowedSwitch == null) break missingId;

            id = R.id.female_button;
            Button femaleButton = ViewBindings.findChildViewById(this, id);
            if (femaleButton == null) break missingId;

            id = R.id.host_has_children_switch;
            ThreeStateSwitch hostHasChildrenSwitch = ViewBindings.findChildViewById(this, id);
            if (hostHasChildrenSwitch == null) break missingId;

            id = R.id.host_has_pets_switch;
            ThreeStateSwitch hostHasPetsSwitch = ViewBindings.findChildViewById(this, id);
            if (hostHasPetsSwitch == null) break missingId;

            id = R.id.host_smokes_switch;
            ThreeStateSwitch hostSmokesSwitch = ViewBindings.findChildViewById(this, id);
            if (hostSmokesSwitch == null) break missingId;

            id = R.id.last_minute_switch;
            ThreeStateSwitch lastMinuteSwitch = ViewBindings.findChildViewById(this, id);
            if (lastMinuteSwitch == null) break missingId;

            id = R.id.male_button;
            Button maleButton = ViewBindings.findChildViewById(this, id);
            if (maleButton == null) break missingId;

            id = R.id.max_guests_text;
            TextView maxGuestsText = ViewBindings.findChildViewById(this, id);
            if (maxGuestsText == null) break missingId;

            id = R.id.multiple_group;
            LinearLayout multipleGroup = ViewBindings.findChildViewById(this, id);
            if (multipleGroup == null) break missingId;

            id = R.id.multiple_groups_switch;
            ThreeStateSwitch multipleGroupsSwitch = ViewBindings.findChildViewById(this, id);
            if (multipleGroupsSwitch == null) break missingId;

            id = R.id.multiple_groups_text;
            TextView multipleGroupsText = ViewBindings.findChildViewById(this, id);
            if (multipleGroupsText == null) break missingId;

            id = R.id.offer_guests_text;
            TextInputEditText offerGuestsText = ViewBindings.findChildViewById(this, id);
            if (offerGuestsText == null) break missingId;

            id = R.id.pets_allowed_switch;
            ThreeStateSwitch petsAllowedSwitch = ViewBindings.findChildViewById(this, id);
            if (petsAllowedSwitch == null) break missingId;

            id = R.id.private_room_radio_button;
            RadioButton privateRoomRadioButton = ViewBindings.findChildViewById(this, id);
            if (privateRoomRadioButton == null) break missingId;

            id = R.id.public_room_radio_button;
            RadioButton publicRoomRadioButton = ViewBindings.findChildViewById(this, id);
            if (publicRoomRadioButton == null) break missingId;

            id = R.id.public_transit_text;
            TextInputEditText publicTransitText = ViewBindings.findChildViewById(this, id);
            if (publicTransitText == null) break missingId;

            id = R.id.roommate_situation_text;
            TextInputEditText roommateSituationText = ViewBindings.findChildViewById(this, id);
            if (roommateSituationText == null) break missingId;

            id = R.id.shared_room_radio_button;
            RadioButton sharedRoomRadioButton = ViewBindings.findChildViewById(this, id);
            if (sharedRoomRadioButton == null) break missingId;

            id = R.id.shared_sleeping_surface_radio_button;
            RadioButton sharedSleepingSurfaceRadioButton = ViewBindings.findChildViewById(this, id);
            if (sharedSleepingSurfaceRadioButton == null) break missingId;

            id = R.id.sleeping_arrangement_radio_group;
            RadioGroup sleepingArrangementRadioGroup = ViewBindings.findChildViewById(this, id);
            if (sleepingArrangementRadioGroup == null) break missingId;

            id = R.id.sleeping_arrangement_text;
            TextInputEditText sleepingArrangementText = ViewBindings.findChildViewById(this, id);
            if (sleepingArrangementText == null) break missingId;

            id = R.id.smoking_allowed_switch;
            ThreeStateSwitch smokingAllowedSwitch = ViewBindings.findChildViewById(this, id);
            if (smokingAllowedSwitch == null) break missingId;

            id = R.id.subtract_max_guest_button;
            ImageView subtractMaxGuestButton = ViewBindings.findChildViewById(this, id);
            if (subtractMaxGuestButton == null) break missingId;

            id = R.id.wheelchair_switch;
            ThreeStateSwitch wheelchairSwitch = ViewBindings.findChildViewById(this, id);
            if (wheelchairSwitch == null) break missingId;

            // Reached only after every lookup above found its view. The binding is built from
            // those views, and the listeners below are attached through it.
            binding = new ViewEditProfileHomeBinding(addMaxGuestButton, address, addressPanel,
                    anyGenderButton, anythingElseText, availableNight, availableNightsValue,
                    childrenAllowedSwitch, femaleButton, hostHasChildrenSwitch, hostHasPetsSwitch,
                    hostSmokesSwitch, lastMinuteSwitch, maleButton, maxGuestsText, multipleGroup,
                    multipleGroupsSwitch, offerGuestsText, petsAllowedSwitch, privateRoomRadioButton,
                    publicRoomRadioButton, publicTransitText, roommateSituationText,
                    sharedRoomRadioButton, sharedSleepingSurfaceRadioButton,
                    sleepingArrangementRadioGroup, sleepingArrangementText, smokingAllowedSwitch,
                    subtractMaxGuestButton, wheelchairSwitch);

            // Both guest-count image buttons are tinted once here, using the current context's
            // theme.
            PlatformUtils.tintImageButton(getContext(), binding.subtractMaxGuestButton);
            PlatformUtils.tintImageButton(getContext(), binding.addMaxGuestButton);
            // Maps the checked radio ID to the couch's sleeping arrangement. Any other ID, such as
            // -1 when the group is cleared, maps to null.
            binding.sleepingArrangementRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                final User.Couch.SleepingArrangements sleepingArrangements;
                if (checkedId == R.id.private_room_radio_button) {
                    sleepingArrangements = User.Couch.SleepingArrangements.PRIVATE_ROOM;
                } else if (checkedId == R.id.public_room_radio_button) {
                    sleepingArrangements = User.Couch.SleepingArrangements.PUBLIC_ROOM;
                } else if (checkedId == R.id.shared_room_radio_button) {
                    sleepingArrangements = User.Couch.SleepingArrangements.SHARED_ROOM;
                } else if (checkedId == R.id.shared_sleeping_surface_radio_button) {
                    sleepingArrangements = User.Couch.SleepingArrangements.SHARED_SURFACE;
                } else {
                    sleepingArrangements = null;
                }

                if (!updating) getUser().getCouch().setSleepingArrangements(sleepingArrangements);
            });
            // The text watchers are attached after the binding exists. Each one writes one couch
            // text property of getUser() on every change.
            binding.sleepingArrangementText.addTextChangedListener(new EditProfileHomeSection$1(this));
            binding.roommateSituationText.addTextChangedListener(new EditProfileHomeSection$2(this));
            binding.publicTransitText.addTextChangedListener(new EditProfileHomeSection$3(this));
            binding.offerGuestsText.addTextChangedListener(new EditProfileHomeSection$4(this));
            binding.anythingElseText.addTextChangedListener(new EditProfileHomeSection$5(this));

            // Three-state switches take their listener through a public field. The first five
            // below write guest preferences, and the last four write couch properties of
            // getUser().
            binding.multipleGroupsSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getGuestPreferences().setMultipleGroupsAllowed(isChecked);
            };
            binding.lastMinuteSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getGuestPreferences().setLastMinuteRequests(isChecked);
            };
            binding.childrenAllowedSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getGuestPreferences().setSuitableForChildren(isChecked);
            };
            binding.petsAllowedSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getGuestPreferences().setPetsAllowed(isChecked);
            };
            binding.smokingAllowedSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getGuestPreferences().setSmokingAllowed(isChecked);
            };
            binding.hostHasChildrenSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getCouch().setHasChildren(isChecked);
            };
            binding.hostHasPetsSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getCouch().setHasPets(isChecked);
            };
            binding.hostSmokesSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getCouch().setIsSmoker(isChecked);
            };
            binding.wheelchairSwitch.checkedChangeListener = isChecked -> {
                if (!updating) getUser().getCouch().setWheelchairAccessible(isChecked);
            };

            // The gender buttons form a single choice: a tap stores the preference, then
            // updateGenderButtons restyles all three from the stored value, so the model decides
            // which button looks selected.
            binding.maleButton.setOnClickListener(v -> {
                if (!updating) {
                    getUser().getGuestPreferences().setGenderPreference(GenderPreference.MALE);
                    updateGenderButtons();
                }
            });
            binding.femaleButton.setOnClickListener(v -> {
                if (!updating) {
                    getUser().getGuestPreferences().setGenderPreference(GenderPreference.FEMALE);
                    updateGenderButtons();
                }
            });
            binding.anyGenderButton.setOnClickListener(v -> {
                if (!updating) {
                    getUser().getGuestPreferences().setGenderPreference(GenderPreference.ANY);
                    updateGenderButtons();
                }
            });
            // Example: a stored 2 becomes 1, the text shows 1, and the multiple-groups row hides
            // because 1 is not above 1. A stored 1 becomes 0 and the text shows '-'. A null or 0
            // is read as INITIAL_STATE and the tap does nothing, so the count never goes below
            // zero.
            binding.subtractMaxGuestButton.setOnClickListener(v -> {
                if (!updating) {
                    final Integer maxSurfers = getUser().getGuestPreferences().getMaxSurfers();
                    final int value = maxSurfers == null ? INITIAL_STATE : maxSurfers;
                    if (value == INITIAL_STATE) {
                        return;
                    }
                    int newValueInt = value - 1;
                    getUser().getGuestPreferences().setMaxSurfers(newValueInt);
                    // A count of 0 shows '-', the same text bindUser uses for an unset count.
                    binding.maxGuestsText.setText(newValueInt == 0 ? "-" : String.valueOf(newValueInt));
                    updateExtraGuestsVisibility(newValueInt);
                }
            });
            // Example: a null count is read as 0, so the first tap stores and shows 1. Going from
            // 1 to 2 makes the multiple-groups row visible.
            binding.addMaxGuestButton.setOnClickListener(v -> {
                if (!updating) {
                    final Integer maxSurfers = getUser().getGuestPreferences().getMaxSurfers();
                    final int value = maxSurfers == null ? INITIAL_STATE : maxSurfers;
                    getUser().getGuestPreferences().setMaxSurfers(value + 1);
                    binding.maxGuestsText.setText(String.valueOf(value + 1));
                    updateExtraGuestsVisibility(value + 1);
                }
            });
            // The address and available-nights taps do not check updating. The address screen
            // receives the stored address of data.user together with data.editedUser.
            binding.addressPanel.setOnClickListener(v -> {
                flowPath.goTo(new EditAddresScreen(data.user.getAddress(), data.editedUser));
            });
            binding.availableNight.setOnClickListener(v -> {
                // The popup is shown with the edited user's current available days, which may be
                // null; the presenter comes from the parent section.
                getPresenter().daysOfWeekPopup.show(data.editedUser.getGuestPreferences().getAvailableDaysOfWeek());
            });
            // Returning here is what skips the missing-view exception below on success.
            return;
        }
        // Only reached through a break. getResourceName turns the failing ID into its resource
        // name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Selected style: bold text in the theme's accent color, resolved from the context each time
     * it is called.
     */
    public final void styleSelectedButton(Button button) {
        button.setTypeface(null, Typeface.BOLD);
        button.setTextColor(PlatformUtils.getThemeColor(getContext(), com.facebook.login.R.attr.colorAccent));
    }

    /**
     * Unselected style sets both properties back: the theme's hint color and normal weight.
     */
    public final void styleUnselectedButton(Button button) {
        button.setTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
        button.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Reads the preference from getUser(), not from any argument. A null preference returns before
     * any styling, so the buttons keep whatever look they already had.
     */
    public final void updateGenderButtons() {
        GenderPreference genderPreference = getUser().getGuestPreferences().getGenderPreference();

        if (genderPreference == null) {
            return;
        }

        switch (genderPreference) {
            case MALE:
                styleSelectedButton(binding.maleButton);
                styleUnselectedButton(binding.femaleButton);
                styleUnselectedButton(binding.anyGenderButton);
                break;
            case FEMALE:
                styleUnselectedButton(binding.maleButton);
                styleSelectedButton(binding.femaleButton);
                styleUnselectedButton(binding.anyGenderButton);
                break;
            case ANY:
                styleUnselectedButton(binding.maleButton);
                styleUnselectedButton(binding.femaleButton);
                styleSelectedButton(binding.anyGenderButton);
                break;

        }
    }

    //-----------------------------------------------------------------------------------
    // UI Bindings
    //

    @Override
    public final void bindUser(User user) {
        // Formats the address from the argument user. Lines are joined with newlines, city and
        // state with ', ', and the postcode follows a space. Example: street one '1 High St', no
        // street two, city 'Leeds', empty state and postcode 'LS1' give '1 High St\nLeeds LS1'.
        final Address address = user.getAddress();

        final StringBuilder addressBuilder = new StringBuilder();
        // An empty first street line is the only condition that marks the address incomplete;
        // missing city, state or postcode do not.
        boolean addressComplete = true; // default value
        if (!TextUtils.isEmpty(address.getStreetAddressOne())) {
            addressBuilder.append(address.getStreetAddressOne());
            addressBuilder.append('\n');

        } else {
            addressComplete = false;
        }

        if (!TextUtils.isEmpty(address.getStreetAddressTwo())) {
            addressBuilder.append(address.getStreetAddressTwo());
            addressBuilder.append('\n');
        }

        if (!TextUtils.isEmpty(address.getCity())) {
            addressBuilder.append(address.getCity());
            if (!TextUtils.isEmpty(address.getState())) {
                addressBuilder.append(", ");
                addressBuilder.append(address.getState());
            }
        } else if (!TextUtils.isEmpty(address.getState())) {
            // Without a city, the state stands alone with no leading comma.
            addressBuilder.append(address.getState());
        }

        if (!TextUtils.isEmpty(address.getPostcode())) {
            addressBuilder.append(" ").append(address.getPostcode());
        }

        // Drops a trailing newline left when only street lines were filled; for example, '1 High
        // St\n' becomes '1 High St'.
        if (addressBuilder.length() > 1
                && addressBuilder.charAt(addressBuilder.length() - 1) == '\n') {
            addressBuilder.setLength(Math.max(addressBuilder.length() - 1, 0));
        }

        CharSequence addressText;
        // An incomplete address is shown as the caption on its own line above whatever parts
        // exist, with only the caption drawn in the theme's hint color.
        if (!addressComplete) {
            // Both inserts go to index 0, so the newline first and then the caption yield caption,
            // newline, address text.
            addressBuilder.insert(0, '\n');

            String incompleteAddressCaption = getContext().getString(R.string
                    .edit_profile_address_incomplete);

            addressBuilder.insert(0, incompleteAddressCaption);

            String addressString = addressBuilder.toString();
            addressText = new SpannableString(addressString);
            // The caption was inserted at index 0, so indexOf returns 0, and the span covers
            // exactly the caption's characters.
            int start = addressString.indexOf(incompleteAddressCaption);
            ((Spannable) addressText).setSpan(new ForegroundColorSpan
                            (PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint)), start,
                    start + incompleteAddressCaption.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            addressText = addressBuilder.toString();
        }

        binding.address.setText(addressText);

        // The sleeping arrangement is read from getUser(), not from the user argument.
        final User.Couch.SleepingArrangements arrangements = getUser().getCouch()
                .getSleepingArrangements();

        // Switching on a null enum would throw a NullPointerException, so null is guarded. In that
        // case no radio button is checked here, and an earlier check is left in place.
        if (arrangements != null) switch (arrangements) {
            case PRIVATE_ROOM:
                binding.privateRoomRadioButton.setChecked(true);
                break;
            case PUBLIC_ROOM:
                binding.publicRoomRadioButton.setChecked(true);
                break;
            case SHARED_ROOM:
                binding.sharedRoomRadioButton.setChecked(true);
                break;
            case SHARED_SURFACE:
                binding.sharedSleepingSurfaceRadioButton.setChecked(true);
                break;
        }

        // The gender button styling also comes from getUser() inside updateGenderButtons. The
        // switches below read from the argument user.
        updateGenderButtons();
        binding.multipleGroupsSwitch.setChecked(user.getGuestPreferences().isMultipleGroupsAllowed());
        binding.lastMinuteSwitch.setChecked(user.getGuestPreferences().allowLastMinuteRequests());
        binding.childrenAllowedSwitch.setChecked(user.getGuestPreferences().getSuitableForChildren());
        binding.petsAllowedSwitch.setChecked(user.getGuestPreferences().getPetsAllowed());
        binding.smokingAllowedSwitch.setChecked(user.getGuestPreferences().getSmokingAllowed());
        binding.hostHasChildrenSwitch.setChecked(user.getCouch().getHasChildren());
        binding.hostHasPetsSwitch.setChecked(user.getCouch().getHasPets());
        binding.hostSmokesSwitch.setChecked(user.getCouch().getIsSmoker());
        binding.wheelchairSwitch.setChecked(user.getCouch().getWheelchairAccessible());

        // Label choice: null days or no day set gives 'none', all seven days set gives 'all', and
        // any mix gives 'custom'. Example: only Saturday and Sunday set shows the custom label.
        final DaysOfWeek availableNights = user.getGuestPreferences().getAvailableDaysOfWeek();
        int availableNightsLabel = R.string.edit_profile_none;
        if (availableNights != null) {
            availableNightsLabel = R.string.edit_profile_custom;
            if (!availableNights.getMon() && !availableNights.getTue()
                    && !availableNights.getWed() && !availableNights.getThu()
                    && !availableNights.getFri() && !availableNights.getSat()
                    && !availableNights.getSun()) {
                availableNightsLabel = R.string.edit_profile_none;
            } else if (availableNights.getMon() && availableNights.getTue()
                    && availableNights.getWed() && availableNights.getThu()
                    && availableNights.getFri() && availableNights.getSat()
                    && availableNights.getSun()) {
                availableNightsLabel = R.string.edit_profile_all;
            }
        }

        binding.availableNightsValue.setText(availableNightsLabel);

        // The watchers are already attached, so each setText fires its watcher, which writes the
        // text into getUser()'s couch unless updating is set.
        binding.roommateSituationText.setText(user.getCouch().getRoommatesSituation());
        binding.publicTransitText.setText(user.getCouch().getPublicTransit());
        binding.offerGuestsText.setText(user.getCouch().getOfferGuests());
        binding.anythingElseText.setText(user.getCouch().getAnythingElse());
        binding.sleepingArrangementText.setText(user.getCouch().getSleepingDescription());

        // Both null and 0 display '-', which matches what the subtract button shows when it
        // reaches 0.
        Integer availableSurfers = user.getGuestPreferences().getMaxSurfers();
        String maxSurfersString = (availableSurfers == null
                || availableSurfers == 0) ? "-" : availableSurfers.toString();

        binding.maxGuestsText.setText(maxSurfersString);

        // The raw Integer is passed, so null hides the multiple-groups row just as 0 or 1 do.
        updateExtraGuestsVisibility(availableSurfers);
    }

    /**
     * Shows the multiple-groups row only for a count above one. Null, 0 and 1 hide it with GONE,
     * so it takes no layout space.
     */
    public final void updateExtraGuestsVisibility(Integer availableSurfers) {
        if (availableSurfers != null && availableSurfers > 1) {
            binding.multipleGroup.setVisibility(VISIBLE);
        } else {
            binding.multipleGroup.setVisibility(GONE);
        }
    }
}
