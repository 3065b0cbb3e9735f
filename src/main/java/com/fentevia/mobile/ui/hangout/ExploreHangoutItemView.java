/*
 * Row view for one hangout entry in the explore list. After inflation it checks that every
 * required child exists, wraps the ones it keeps in an ItemExploreHangoutBinding, and places a
 * location icon before the distance text. A missing child aborts inflation with an exception
 * naming it. picasso, thumbor, subtitle, status, imageTag and requestButtonText are not assigned
 * in this class, and distanceFormat renders distances with at most one decimal.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import android.widget.Space;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemExploreHangoutBinding;
import com.fentevia.mobile.databinding.ViewParticipantsOverlayBinding;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.text.DecimalFormat;

public class ExploreHangoutItemView extends FrameLayout {
  public static final int DEFAULT_POSITION = 0;
  /**
   * The pattern 0.# keeps at least one integer digit and at most one fractional digit, and drops a
   * trailing zero. It rounds half-even, so 2.0 shows as 2, 2.46 as 2.5 and 12.25 as 12.2.
   */
  public final DecimalFormat distanceFormat = new DecimalFormat("0.#");
  public Picasso picasso;
  public Thumbor thumbor;
  public ItemExploreHangoutBinding binding;
  public String subtitle;
  public int status;
  /** Picasso tag of the list this row is in, set by ExploreHangoutsView.Adapter. */
  public String imageTag;
  /** Label of the request button for an in-range hangout, chosen from remote config. */
  public int requestButtonText;

  public ExploreHangoutItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id = R.id.button;
    // The button is both required and kept, unlike in ExploreHangoutOutOfRangeItemView, where the
    // button is only checked.
    Button button = ViewBindings.findChildViewById(this, R.id.button);
    if (button != null) {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(this, R.id.distance);
      if (distance != null) {
        id = R.id.from;
        TextView from = ViewBindings.findChildViewById(this, R.id.from);
        if (from != null) {
          id = R.id.guideline;
          // The guideline, image container and horizontal space only have to exist. None of them
          // is stored in the binding.
          if ((Guideline) ViewBindings.findChildViewById(this, R.id.guideline) != null) {
            id = R.id.image_container;
            if ((ConstraintLayout) ViewBindings.findChildViewById(this, R.id.image_container) != null) {
              id = R.id.image_full;
              PicassoImageView imageFull = ViewBindings.findChildViewById(this, R.id.image_full);
              if (imageFull != null) {
                id = R.id.image_half_1;
                PicassoImageView imageHalf1 = ViewBindings.findChildViewById(this, R.id.image_half_1);
                if (imageHalf1 != null) {
                  id = R.id.image_half_2;
                  PicassoImageView imageHalf2 = ViewBindings.findChildViewById(this, R.id.image_half_2);
                  if (imageHalf2 != null) {
                    id = R.id.others;
                    TextView others = ViewBindings.findChildViewById(this, R.id.others);
                    if (others != null) {
                      id = R.id.participants_overlay;
                      View participantsOverlay = ViewBindings.findChildViewById(this, R.id.participants_overlay);
                      if (participantsOverlay != null) {
                        // The overlay is a nested layout, so it is wrapped in its own binding.
                        // That binding is stored inside the row's binding in place of the raw
                        // view.
                        ViewParticipantsOverlayBinding overlayBinding = ViewParticipantsOverlayBinding.bind(participantsOverlay);
                        id = R.id.profile;
                        ImageButton profile = ViewBindings.findChildViewById(this, R.id.profile);
                        if (profile != null) {
                          id = R.id.space_horizontal;
                          if ((Space) ViewBindings.findChildViewById(this, R.id.space_horizontal) != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(this, R.id.title);
                            if (title != null) {
                              // Argument order must follow ItemExploreHangoutBinding's
                              // constructor. Several arguments are TextViews, so a swap would
                              // still compile but bind the wrong view.
                              binding = new ItemExploreHangoutBinding(button, distance, from,
                                  imageFull, imageHalf1, imageHalf2, others, overlayBinding, profile, title);
                              // Puts the 18dp location icon at the start edge, which is the left
                              // in left-to-right layouts and the right in right-to-left ones. The
                              // other three sides get no drawable.
                              distance.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                  PlatformUtils.getDrawable(getContext(),
                                      com.fentevia.ui.theme.R.drawable.ic_location_on_black_18dp),
                                  null, null, null);
                              // This return is the only path that skips the throw below, so
                              // binding is always set after a normal inflate.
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
    }
    // getResourceName gives the full name in the form package:id/name, so the message shows which
    // child is missing.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Callbacks for a tap on the whole row and for a tap on the profile button.
   */
  public interface ClickListener {
    void onItemClick();

    void onProfileClick();
  }
}
