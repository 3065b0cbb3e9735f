/*
 * Binds the couch status choice of the profile editor: one RadioGroup and four RadioButtons,
 * stored on an EditProfileCouchStatusSection with no listeners attached.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class EditProfileCouchStatusSection_ViewBinding implements Unbinder {
    /**
     * Each button is looked up from the root view separately, not through the group. Each lookup
     * is required, so a missing id or a view that is not a RadioButton fails the binding.
     */
    @UiThread
    public EditProfileCouchStatusSection_ViewBinding(EditProfileCouchStatusSection target, View source) {
        target.couchStatusRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.couchStatusRadioGroup, "field 'couchStatusRadioGroup'"), R.id.couchStatusRadioGroup, "field 'couchStatusRadioGroup'", RadioGroup.class);
        target.yesRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.yes_radio_button, "field 'yesRadioButton'"), R.id.yes_radio_button, "field 'yesRadioButton'", RadioButton.class);
        target.maybeRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.maybe_radio_button, "field 'maybeRadioButton'"), R.id.maybe_radio_button, "field 'maybeRadioButton'", RadioButton.class);
        target.meetupRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.meetup_radio_button, "field 'meetupRadioButton'"), R.id.meetup_radio_button, "field 'meetupRadioButton'", RadioButton.class);
        target.noRadioButton = Utils.castView(Utils.findRequiredView(source, R.id.no_radio_button, "field 'noRadioButton'"), R.id.no_radio_button, "field 'noRadioButton'", RadioButton.class);
    }

  @Override
  public void unbind() {
  }
}
