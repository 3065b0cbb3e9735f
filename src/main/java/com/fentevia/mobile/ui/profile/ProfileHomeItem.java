/*
 * Profile list row for a home, with an image, a more button, a host status and secondary text. The
 * constructor asks Mortar to inject thumbor and picasso except in edit mode. onFinishInflate binds
 * the children and throws a NullPointerException that names the first required view it cannot
 * find.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileHomeBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class ProfileHomeItem extends ConstraintLayout {
  public Thumbor thumbor;
  public Picasso picasso;

  public ItemProfileHomeBinding binding;

  public ProfileHomeItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (this.isInEditMode()) {
      return;
    }

    Mortar.inject(context, this);
  }

  /**
   * Unlike the constructor, this method does not check edit mode, so the lookups and the binding
   * also run in layout previews.
   */
  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    int missingId = R.id.home_image;
    CircleImageView homeImage = ViewBindings.findChildViewById(this, R.id.home_image);
    if (homeImage != null) {
      missingId = R.id.home_more_button;
      Button homeMoreButton = ViewBindings.findChildViewById(this, R.id.home_more_button);
      if (homeMoreButton != null) {
        missingId = R.id.host_secondary_text;
        TextView hostSecondaryText = ViewBindings.findChildViewById(this, R.id.host_secondary_text);
        if (hostSecondaryText != null) {
          missingId = R.id.host_status;
          TextView hostStatus = ViewBindings.findChildViewById(this, R.id.host_status);
          if (hostStatus != null) {
            missingId = R.id.status_separator;
            // status_separator is required, but it is only checked for presence and is not stored
            // in the binding.
            if (ViewBindings.findChildViewById(this, R.id.status_separator) != null) {
              binding = new ItemProfileHomeBinding(homeImage, homeMoreButton, hostSecondaryText, hostStatus);
              return;
            }
          }
        }
      }
    }
    // missingId names the last view looked up; for example, it is host_status if
    // host_secondary_text was found but host_status was not.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
