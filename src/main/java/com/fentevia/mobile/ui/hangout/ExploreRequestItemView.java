/*
 * Explore list row with accept and dismiss buttons, one image, a from line, a distance, a title
 * and a profile button. Once inflated it checks each child it needs and stores all eight in an
 * ItemExploreRequestBinding. It then tints the profile button and sets a 24dp location icon before
 * the distance. A missing child throws an exception naming it.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemExploreRequestBinding;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.util.PlatformUtils;

import java.text.DecimalFormat;

public class ExploreRequestItemView extends FrameLayout {
  /**
   * Prints at most one decimal and drops a trailing zero, so 5.0 becomes 5 and 5.06 becomes 5.1.
   */
  public final DecimalFormat distanceFormat = new DecimalFormat("0.#");
  public ItemExploreRequestBinding binding;
  public ClickListener listener;

  public ExploreRequestItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id = R.id.actionAccept;
    // Every child looked up here is kept in the binding. This row checks no guidelines, containers
    // or spaces.
    Button actionAccept = ViewBindings.findChildViewById(this, R.id.actionAccept);
    if (actionAccept != null) {
      id = R.id.actionDismiss;
      Button actionDismiss = ViewBindings.findChildViewById(this, R.id.actionDismiss);
      if (actionDismiss != null) {
        id = R.id.distance;
        TextView distance = ViewBindings.findChildViewById(this, R.id.distance);
        if (distance != null) {
          id = R.id.from;
          TextView from = ViewBindings.findChildViewById(this, R.id.from);
          if (from != null) {
            id = R.id.image_full;
            PicassoImageView imageFull = ViewBindings.findChildViewById(this, R.id.image_full);
            if (imageFull != null) {
              id = R.id.others;
              TextView others = ViewBindings.findChildViewById(this, R.id.others);
              if (others != null) {
                id = R.id.profile;
                ImageButton profile = ViewBindings.findChildViewById(this, R.id.profile);
                if (profile != null) {
                  id = R.id.title;
                  TextView title = ViewBindings.findChildViewById(this, R.id.title);
                  if (title != null) {
                    // The order must match ItemExploreRequestBinding's constructor. The two
                    // Buttons and the four TextViews would each swap silently.
                    binding = new ItemExploreRequestBinding(actionAccept, actionDismiss, distance, from, imageFull,
                        others, profile, title);
                    // Runs after the binding exists because it reaches the button through
                    // binding.profile.
                    PlatformUtils.tintImageButton(getContext(), binding.profile);
                    // Uses the 24dp icon, larger than the 18dp one in the other explore rows, at
                    // the start edge only.
                    binding.distance.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        PlatformUtils.getDrawable(getContext(),
                            com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp),
                        null, null, null);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. id still holds that child's id.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The profile, accept and dismiss callbacks match the profile, actionAccept and actionDismiss
   * children bound above.
   */
  public interface ClickListener {
    void onProfileClick();

    void onAccept();

    void onDismiss();
  }
}
