/*
 * Edits the user's free-text emergency contact info through one text field. After inflation, a
 * watcher copies each change into the user and calls onSectionChanged. setViews fills the field
 * from the user, and the section counts as complete only when the stored text is non-empty.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.ui.view.HintTitleEditText;
import com.fentevia.mobile.util.TextChangeWatcher;

public class EditProfileEmergencyContactSection extends EditProfileSection {

  HintTitleEditText emergencyContactText;

  public EditProfileEmergencyContactSection(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    emergencyContactText.addTextChangedListener(new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while isUpdatingViews() is true are skipped, so they neither write back
        // into the user nor mark the section changed.
        if (!isUpdatingViews()) {
          getUser().setEmergencyContactInfo(s.toString());
          onSectionChanged();
        }
      }
    });
  }

  @Override public void setViews(User user) {
    emergencyContactText.setText(user.getEmergencyContactInfo());
  }

  @Override protected int getPercentComplete() {
    // TextUtils.isEmpty treats null and empty text alike, so both give 0.
    return TextUtils.isEmpty(getUser().getEmergencyContactInfo()) ? 0 : 100;
  }
}
