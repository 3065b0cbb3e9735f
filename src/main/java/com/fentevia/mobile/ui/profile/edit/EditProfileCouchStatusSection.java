/*
 * Shows the user's couch status as a choice of four radio buttons and writes the user's choice
 * back to the user. bindUser checks the button for the current status with isBinding set, so the
 * group listener ignores that change and neither writes to the user nor logs. A change made by the
 * user maps the checked button's ID to a status, stores it on the user and logs an analytics
 * event. The views are bound by hand when inflation finishes, and a missing view stops inflation
 * with an exception naming it.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewEditProfileCouchStatusBinding;
import com.fentevia.mobile.mortar.Mortar;

public class EditProfileCouchStatusSection extends EditProfileSection {
  public Analytics analytics;

  /**
   * True only while bindUser is checking a button, so the group listener can tell a programmatic
   * change from one made by the user.
   */
  public boolean isBinding = false;
  public ViewEditProfileCouchStatusBinding binding;

  public EditProfileCouchStatusSection(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(getContext(), this);
  }

  @Override public final void bindUser(final User user) {
    isBinding = true;
    // A status other than these four cases leaves the current check unchanged.
    switch (user.getStatus()) {
      case YES:
        binding.fourthOption.setChecked(true);
        break;
      case NO:
        binding.thirdOption.setChecked(true);
        break;
      case MAYBE:
        binding.firstOption.setChecked(true);
        break;
      case HANG:
        binding.secondOption.setChecked(true);
        break;
    }
    isBinding = false;
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId tracks the ID being looked up, so the exception below names the first view that is
    // absent.
    int missingId = R.id.couch_status_radio_group;
    ViewEditProfileCouchStatusBinding viewBinding = null;
    RadioGroup group =
        (RadioGroup) ViewBindings.findChildViewById(this, R.id.couch_status_radio_group);
    if (group != null) {
      missingId = R.id.maybe_radio_button;
      RadioButton maybeButton =
          (RadioButton) ViewBindings.findChildViewById(this, R.id.maybe_radio_button);
      if (maybeButton != null) {
        missingId = R.id.meetup_radio_button;
        RadioButton meetupButton =
            (RadioButton) ViewBindings.findChildViewById(this, R.id.meetup_radio_button);
        if (meetupButton != null) {
          missingId = R.id.no_radio_button;
          RadioButton noButton =
              (RadioButton) ViewBindings.findChildViewById(this, R.id.no_radio_button);
          if (noButton != null) {
            missingId = R.id.yes_radio_button;
            RadioButton yesButton =
                (RadioButton) ViewBindings.findChildViewById(this, R.id.yes_radio_button);
            if (yesButton != null) {
              viewBinding = new ViewEditProfileCouchStatusBinding(group, maybeButton, meetupButton,
                  noButton, yesButton);
            }
          }
        }
      }
    }
    if (viewBinding == null) {
      String resourceName = getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    binding = viewBinding;
    // The group is non-null here, because a binding exists only when every lookup succeeded.
    group.setOnCheckedChangeListener((radioGroup, id) -> {
      if (isBinding) return;

      // Any other ID, such as -1 when the check is cleared, leaves the status unchanged but still
      // logs the event.
      switch (id) {
        case R.id.maybe_radio_button:
          getUser().setStatus(User.Status.MAYBE);
          break;
        case R.id.meetup_radio_button:
          getUser().setStatus(User.Status.HANG);
          break;
        case R.id.no_radio_button:
          getUser().setStatus(User.Status.NO);
          break;
        case R.id.yes_radio_button:
          getUser().setStatus(User.Status.YES);
          break;
      }

      analytics.logSimpleEvent("profile:edit:couch_status");
    });
  }
}
