/*
 * Binds emergencyContactText to the view with id emergency_contact_text in source, failing through
 * findRequiredView if that view is absent; reset sets the field back to null.
 */
package com.fentevia.mobile.ui.profile.edit;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class EditProfileEmergencyContactSection$$ViewInjector {
  public static void inject(Finder finder, final com.fentevia.mobile.ui.profile.edit.EditProfileEmergencyContactSection target, Object source) {
    target.emergencyContactText = (com.fentevia.mobile.ui.view.HintTitleEditText) finder.findRequiredView(source, R.id.emergency_contact_text, "field 'emergencyContactText'");
  }

  public static void reset(com.fentevia.mobile.ui.profile.edit.EditProfileEmergencyContactSection target) {
    target.emergencyContactText = null;
  }
}
