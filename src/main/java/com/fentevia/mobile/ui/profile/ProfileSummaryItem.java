/*
 * A ConstraintLayout for the top of a profile: user name, home, ambassador flare, reference
 * summary, response_login_text and an add photo button. onFinishInflate checks for seven required
 * children and wraps six of them in a binding. It then sets tints and start icons and routes taps
 * on the add photo button and the reference summary to the OnClicksListener. Nothing is injected
 * here; clicksListener is the only outside input.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileSummaryBinding;
import com.fentevia.mobile.util.PlatformUtils;

public class ProfileSummaryItem
    extends ConstraintLayout {

  public ItemProfileSummaryBinding binding;
  /**
   * This is assigned from outside. Both click lambdas read it at tap time, so it must be set
   * before either button is tapped.
   */
  public OnClicksListener clicksListener;

  public interface OnClicksListener {
    void onAddPhotoClicked();

    void onReferenceSummaryClicked();
  }

  public ProfileSummaryItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id follows the current lookup so that the exception at the end names the first missing
    // child.
    int id = R.id.add_photo_button;
    ImageButton addPhotoButton = (ImageButton) ViewBindings.findChildViewById(this, R.id.add_photo_button);
    if (addPhotoButton != null) {
      id = R.id.ambassador_flare;
      TextView ambassadorFlare = (TextView) ViewBindings.findChildViewById(this, R.id.ambassador_flare);
      if (ambassadorFlare != null) {
        id = R.id.home;
        TextView home = (TextView) ViewBindings.findChildViewById(this, R.id.home);
        if (home != null) {
          id = R.id.reference_summary;
          Button referenceSummary = (Button) ViewBindings.findChildViewById(this, R.id.reference_summary);
          if (referenceSummary != null) {
            id = R.id.references_separator;
            // references_separator only has to exist; it is not stored in the binding.
            if (ViewBindings.findChildViewById(this, R.id.references_separator) != null) {
              id = R.id.response_login_text;
              TextView responseLoginText = (TextView) ViewBindings.findChildViewById(this, R.id.response_login_text);
              if (responseLoginText != null) {
                id = R.id.user_name;
                TextView userName = (TextView) ViewBindings.findChildViewById(this, R.id.user_name);
                if (userName != null) {
                  binding = new ItemProfileSummaryBinding(addPhotoButton, ambassadorFlare, home, referenceSummary,
                      responseLoginText, userName);

                  PlatformUtils.tintImageButton(getContext(), binding.addPhotoButton);

                  // The icons sit at the start edge and use their intrinsic size. The quote and
                  // timer icons come from the shared theme module's drawables.
                  binding.referenceSummary.setCompoundDrawablesRelativeWithIntrinsicBounds(
                      PlatformUtils.getDrawable(getContext(),
                          com.fentevia.ui.theme.R.drawable.ic_format_quote_black_24dp), null, null, null);
                  binding.responseLoginText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                      PlatformUtils.getDrawable(getContext(),
                          com.fentevia.ui.theme.R.drawable.ic_timer_black_24dp), null, null, null);
                  // The flag icon is tinted with an app color resource before it is set, unlike
                  // the two untinted icons above.
                  binding.ambassadorFlare.setCompoundDrawablesRelativeWithIntrinsicBounds(
                      PlatformUtils.getTintedDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_flag,
                          com.fentevia.mobile.android.R.color.cs_orange), null, null, null);

                  // The listener calls are deferred to tap time, so assigning clicksListener after
                  // inflation still works.
                  binding.addPhotoButton.setOnClickListener(v -> clicksListener.onAddPhotoClicked());
                  binding.referenceSummary.setOnClickListener(v -> clicksListener.onReferenceSummaryClicked());
                  return;
                }
              }
            }
          }
        }
      }
    }
    // This runs only when a required child is missing.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
