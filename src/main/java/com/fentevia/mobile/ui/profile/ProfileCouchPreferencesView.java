/*
 * Profile section of couch preferences built from title/detail text pairs. Once inflation is done,
 * onFinishInflate finds each required child by ID and stores them in an
 * ItemProfileCouchPreferencesSectionBinding. The lookups form one chain in a fixed order: each
 * step names the next view in missingId before looking it up. The first null ends the chain and
 * throws a NullPointerException that names that view, so binding is either fully built or never
 * set.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileCouchPreferencesSectionBinding;

public class ProfileCouchPreferencesView extends ConstraintLayout {

  /**
   * Stays null if onFinishInflate throws; use it only after inflation has finished.
   */
  public ItemProfileCouchPreferencesSectionBinding binding;

  public ProfileCouchPreferencesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId holds the view reported when a required child is absent
    int missingId = R.id.children_suitable_detail;
    // The order matters for reporting: if both children_suitable views are present but
    // last_minute_request_detail is absent, the message names last_minute_request_detail, and
    // later views are never looked up.
    TextView childrenSuitableDetail = ViewBindings.findChildViewById(this, R.id.children_suitable_detail);
    if (childrenSuitableDetail != null) {
      missingId = R.id.children_suitable_title;
      TextView childrenSuitableTitle = ViewBindings.findChildViewById(this, R.id.children_suitable_title);
      if (childrenSuitableTitle != null) {
        missingId = R.id.last_minute_request_detail;
        TextView lastMinuteRequestDetail =
            ViewBindings.findChildViewById(this, R.id.last_minute_request_detail);
        if (lastMinuteRequestDetail != null) {
          missingId = R.id.last_minute_request_title;
          // last_minute_request_title must exist but is not kept, so twelve views are required
          // while the binding receives eleven.
          if ((TextView) ViewBindings.findChildViewById(this, R.id.last_minute_request_title) != null) {
            missingId = R.id.max_surfers_detail;
            TextView maxSurfersDetail = ViewBindings.findChildViewById(this, R.id.max_surfers_detail);
            if (maxSurfersDetail != null) {
              missingId = R.id.max_surfers_title;
              TextView maxSurfersTitle = ViewBindings.findChildViewById(this, R.id.max_surfers_title);
              if (maxSurfersTitle != null) {
                missingId = R.id.pets_welcome_detail;
                TextView petsWelcomeDetail = ViewBindings.findChildViewById(this, R.id.pets_welcome_detail);
                if (petsWelcomeDetail != null) {
                  missingId = R.id.pets_welcome_title;
                  TextView petsWelcomeTitle = ViewBindings.findChildViewById(this, R.id.pets_welcome_title);
                  if (petsWelcomeTitle != null) {
                    missingId = R.id.preferred_gender_detail;
                    TextView preferredGenderDetail =
                        ViewBindings.findChildViewById(this, R.id.preferred_gender_detail);
                    if (preferredGenderDetail != null) {
                      missingId = R.id.preferred_gender_title;
                      TextView preferredGenderTitle =
                          ViewBindings.findChildViewById(this, R.id.preferred_gender_title);
                      if (preferredGenderTitle != null) {
                        missingId = R.id.smoking_allowed_detail;
                        TextView smokingAllowedDetail =
                            ViewBindings.findChildViewById(this, R.id.smoking_allowed_detail);
                        if (smokingAllowedDetail != null) {
                          missingId = R.id.smoking_allowed_title;
                          TextView smokingAllowedTitle =
                              ViewBindings.findChildViewById(this, R.id.smoking_allowed_title);
                          if (smokingAllowedTitle != null) {
                            // The arguments follow the binding constructor's parameter order;
                            // since all of them are TextViews, the compiler cannot catch a
                            // reordering that binds a view to the wrong field.
                            binding = new ItemProfileCouchPreferencesSectionBinding(childrenSuitableDetail,
                                childrenSuitableTitle, lastMinuteRequestDetail, maxSurfersDetail,
                                maxSurfersTitle, petsWelcomeDetail, petsWelcomeTitle, preferredGenderDetail,
                                preferredGenderTitle, smokingAllowedDetail, smokingAllowedTitle);
                            return;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; getResourceName expands the ID into its
    // package:type/entry name for the message.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
