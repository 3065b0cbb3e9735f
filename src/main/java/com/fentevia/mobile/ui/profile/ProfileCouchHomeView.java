/*
 * Profile section that shows title/detail text pairs about a home. Once inflation is done,
 * onFinishInflate looks up each child by ID and stores them in an ItemProfileHomeSectionBinding.
 * The lookups run in a fixed order and stop at the first absent view. That view is reported by
 * resource name in a NullPointerException, so a layout that lacks any required child fails during
 * inflation rather than later.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileHomeSectionBinding;

public class ProfileCouchHomeView extends ConstraintLayout {

  /**
   * Null until onFinishInflate finds every required child; read it only after inflation.
   */
  public ItemProfileHomeSectionBinding binding;

  public ProfileCouchHomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId holds the view reported when a required child is absent
    int missingId = R.id.has_pets_detail;
    // Each step first sets missingId to the next view and then looks that view up; for example, if
    // has_pets_detail and has_pets_title exist but kids_at_home_detail does not, missingId already
    // names kids_at_home_detail when the chain falls through.
    TextView hasPetsDetail = ViewBindings.findChildViewById(this, R.id.has_pets_detail);
    if (hasPetsDetail != null) {
      missingId = R.id.has_pets_title;
      TextView hasPetsTitle = ViewBindings.findChildViewById(this, R.id.has_pets_title);
      if (hasPetsTitle != null) {
        missingId = R.id.kids_at_home_detail;
        TextView kidsAtHomeDetail = ViewBindings.findChildViewById(this, R.id.kids_at_home_detail);
        if (kidsAtHomeDetail != null) {
          missingId = R.id.kids_at_home_title;
          TextView kidsAtHomeTitle = ViewBindings.findChildViewById(this, R.id.kids_at_home_title);
          if (kidsAtHomeTitle != null) {
            missingId = R.id.sleeping_arrangements_detail;
            TextView sleepingArrangementsDetail =
                ViewBindings.findChildViewById(this, R.id.sleeping_arrangements_detail);
            if (sleepingArrangementsDetail != null) {
              missingId = R.id.sleeping_arrangements_title;
              // sleeping_arrangements_title must exist, but it is only checked for presence and is
              // not passed to the binding.
              if ((TextView) ViewBindings.findChildViewById(this, R.id.sleeping_arrangements_title) != null) {
                missingId = R.id.smoking_at_home_detail;
                TextView smokingAtHomeDetail =
                    ViewBindings.findChildViewById(this, R.id.smoking_at_home_detail);
                if (smokingAtHomeDetail != null) {
                  missingId = R.id.smoking_at_home_title;
                  TextView smokingAtHomeTitle =
                      ViewBindings.findChildViewById(this, R.id.smoking_at_home_title);
                  if (smokingAtHomeTitle != null) {
                    missingId = R.id.wheelchair_accessible_detail;
                    TextView wheelchairAccessibleDetail =
                        ViewBindings.findChildViewById(this, R.id.wheelchair_accessible_detail);
                    if (wheelchairAccessibleDetail != null) {
                      missingId = R.id.wheelchair_accessible_title;
                      TextView wheelchairAccessibleTitle =
                          ViewBindings.findChildViewById(this, R.id.wheelchair_accessible_title);
                      if (wheelchairAccessibleTitle != null) {
                        binding = new ItemProfileHomeSectionBinding(hasPetsDetail, hasPetsTitle,
                            kidsAtHomeDetail, kidsAtHomeTitle, sleepingArrangementsDetail,
                            smokingAtHomeDetail, smokingAtHomeTitle, wheelchairAccessibleDetail,
                            wheelchairAccessibleTitle);
                        // Returning here skips the exception below, which is the only other way
                        // out of this method.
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
    // Reached only when a lookup returned null; getResourceName turns the ID into its full
    // resource name for the message.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
