/*
 * Profile experience section whose onFinishInflate binds six children: the empty_experience_view,
 * hosted, positive_hosted, positive_surfed and stayed text views and the read_references button.
 * If a child is missing, it throws a NullPointerException that names the first missing view. Once
 * everything is bound, both positive labels get a green-tinted grade icon at their start side.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileExperienceSectionBinding;
import com.fentevia.mobile.util.PlatformUtils;

public class ProfileExperienceSectionView extends LinearLayout {

  public ItemProfileExperienceSectionBinding binding;

  public ProfileExperienceSectionView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId is set to each view's ID just before its lookup, so if only read_references is
    // missing, the message names read_references.
    int missingId = R.id.empty_experience_view;
    TextView emptyExperienceView = ViewBindings.findChildViewById(this, R.id.empty_experience_view);
    if (emptyExperienceView != null) {
      missingId = R.id.hosted;
      TextView hosted = ViewBindings.findChildViewById(this, R.id.hosted);
      if (hosted != null) {
        missingId = R.id.positive_hosted;
        TextView positiveHosted = ViewBindings.findChildViewById(this, R.id.positive_hosted);
        if (positiveHosted != null) {
          missingId = R.id.positive_surfed;
          TextView positiveSurfed = ViewBindings.findChildViewById(this, R.id.positive_surfed);
          if (positiveSurfed != null) {
            missingId = R.id.read_references;
            // read_references is the only Button among these children; the rest are TextViews.
            Button readReferences = ViewBindings.findChildViewById(this, R.id.read_references);
            if (readReferences != null) {
              missingId = R.id.stayed;
              TextView stayed = ViewBindings.findChildViewById(this, R.id.stayed);
              if (stayed != null) {
                binding = new ItemProfileExperienceSectionBinding(emptyExperienceView, hosted,
                    positiveHosted, positiveSurfed, readReferences, stayed);

                // Each positive label gets a drawable from its own getTintedDrawable call with
                // ic_grade_24dp and icon_green_selector, placed before the text at its intrinsic
                // size, with no top, end or bottom drawable.
                positiveHosted.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getTintedDrawable(getContext(),
                        com.fentevia.ui.theme.R.drawable.ic_grade_24dp,
                        com.fentevia.ui.theme.R.color.icon_green_selector), null, null, null);
                binding.positiveSurfed.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getTintedDrawable(getContext(),
                        com.fentevia.ui.theme.R.drawable.ic_grade_24dp,
                        com.fentevia.ui.theme.R.color.icon_green_selector), null, null, null);
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
