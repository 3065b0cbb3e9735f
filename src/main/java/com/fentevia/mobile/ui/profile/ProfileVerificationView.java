/*
 * A constraint-layout item view for the profile's verification prompt. Its constructor asks Mortar
 * to inject the account, flow path, analytics and feature-manager fields. After inflation it looks
 * up its five required children and wraps four of them, together with itself as the root, in a
 * view binding. If any child is missing it throws.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Verification;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileVerificationBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.VerificationFeatureManager;

public class ProfileVerificationView extends ConstraintLayout {
  // region Injects
  public CsAccount account;
  public FlowPath flowPath;
  public Analytics analytics;
  public VerificationFeatureManager verificationFeatureManager;
  // endregion

  public ItemProfileVerificationBinding binding;

  public Verification verification;

  public ProfileVerificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor preview injection is skipped, so the injected fields stay null there.
    if (!isInEditMode()) {
      Mortar.inject(getContext(), this);
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Tracks the id of the child being looked up so a missing one can be reported.
    int missingId = R.id.bottom_separator;
    // Lookups are chained so that the first absent child stops the search. missingId is set before
    // each lookup, so if the separator and button exist but top_separator does not, the message
    // names top_separator.
    if (ViewBindings.findChildViewById(this, R.id.bottom_separator) != null) {
      missingId = R.id.complete_verification_button;
      Button completeVerificationButton =
          (Button) ViewBindings.findChildViewById(this, R.id.complete_verification_button);
      if (completeVerificationButton != null) {
        missingId = R.id.top_separator;
        if (ViewBindings.findChildViewById(this, R.id.top_separator) != null) {
          missingId = R.id.verification_text;
          TextView verificationText = (TextView) ViewBindings.findChildViewById(this, R.id.verification_text);
          if (verificationText != null) {
            missingId = R.id.verification_title;
            TextView verificationTitle = (TextView) ViewBindings.findChildViewById(this, R.id.verification_title);
            if (verificationTitle != null) {
              // The two separators are only checked for presence and are not stored in the
              // binding.
              binding = new ItemProfileVerificationBinding(completeVerificationButton, this, verificationText,
                  verificationTitle);
              return;
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name so the error is readable.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
