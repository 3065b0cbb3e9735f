/*
 * Explore list row with round images, a distance, a title and a profile button. After inflation it
 * confirms each required child exists, keeps seven of them in an
 * ItemExploreHangoutOutOfRangeBinding, and prefixes the distance with a location icon. The first
 * missing child ends inflation with a NullPointerException naming that child. listener and
 * distanceFormat are not used within this class itself.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemExploreHangoutOutOfRangeBinding;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.util.PlatformUtils;

import java.text.DecimalFormat;

public class ExploreHangoutOutOfRangeItemView extends FrameLayout {
  /**
   * Same 0.# pattern as the other explore rows, for example 3.0 shows as 3 and 3.14 as 3.1.
   */
  public final DecimalFormat distanceFormat = new DecimalFormat("0.#");
  public ItemExploreHangoutOutOfRangeBinding binding;
  public ClickListener listener;

  public ExploreHangoutOutOfRangeItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id = R.id.button;
    // The button must exist, but here it is looked up as a TextView and is not kept in the
    // binding.
    if ((TextView) ViewBindings.findChildViewById(this, R.id.button) != null) {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(this, R.id.distance);
      if (distance != null) {
        id = R.id.guideline_horizontal;
        // Both guidelines and the image container are presence checks only. None of them reaches
        // the binding.
        if ((Guideline) ViewBindings.findChildViewById(this, R.id.guideline_horizontal) != null) {
          id = R.id.guideline_vertical;
          if ((Guideline) ViewBindings.findChildViewById(this, R.id.guideline_vertical) != null) {
            id = R.id.image_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(this, R.id.image_container) != null) {
              id = R.id.image_full;
              // The three images are CircleImageView, where ExploreHangoutItemView uses
              // PicassoImageView.
              CircleImageView imageFull = ViewBindings.findChildViewById(this, R.id.image_full);
              if (imageFull != null) {
                id = R.id.image_half_1;
                CircleImageView imageHalf1 = ViewBindings.findChildViewById(this, R.id.image_half_1);
                if (imageHalf1 != null) {
                  id = R.id.image_half_2;
                  CircleImageView imageHalf2 = ViewBindings.findChildViewById(this, R.id.image_half_2);
                  if (imageHalf2 != null) {
                    id = R.id.others;
                    TextView others = ViewBindings.findChildViewById(this, R.id.others);
                    if (others != null) {
                      id = R.id.profile;
                      ImageButton profile = ViewBindings.findChildViewById(this, R.id.profile);
                      if (profile != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                          // With no from text, button or participants overlay, the binding takes
                          // seven views, in the order of its constructor.
                          binding = new ItemExploreHangoutOutOfRangeBinding(distance, imageFull, imageHalf1,
                              imageHalf2, others, profile, title);
                          // Start-edge 18dp location icon, matching ExploreHangoutItemView. It
                          // mirrors in right-to-left layouts.
                          distance.setCompoundDrawablesRelativeWithIntrinsicBounds(
                              PlatformUtils.getDrawable(getContext(),
                                  com.fentevia.ui.theme.R.drawable.ic_location_on_black_18dp),
                              null, null, null);
                          // The only normal exit, so binding is never null once inflation
                          // succeeds.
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
    // Reached only after a failed lookup. id holds the id of the missing child.
    String resourceName = getResources().getResourceName(id);
    // Thrown during inflation, so the failure surfaces wherever this row's layout is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Only a row tap is offered here, even though a profile button is bound.
   */
  public interface ClickListener {
    void onItemClick();
  }
}
