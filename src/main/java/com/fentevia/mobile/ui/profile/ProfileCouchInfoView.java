/*
 * Profile view that shows an accommodation type, a city and a couch image. Its constructor has
 * Mortar inject thumbor and picasso, the fields that ProfileCouchInfoView$$InjectAdapter fills.
 * onFinishInflate binds the three children, failing with the missing view's resource name if one
 * is absent, then puts a tinted couch icon before the accommodation type text. In edit mode both
 * steps are skipped, so thumbor, picasso and binding stay null there.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileCouchInfoBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class ProfileCouchInfoView extends ConstraintLayout {
  public Thumbor thumbor;
  public Picasso picasso;

  public ItemProfileCouchInfoBinding binding;

  public ProfileCouchInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (this.isInEditMode()) {
      return;
    }

    Mortar.inject(context, this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    if (this.isInEditMode()) {
      return;
    }

    int missingId = R.id.accommodation_type;
    TextView accommodationType = ViewBindings.findChildViewById(this, R.id.accommodation_type);
    if (accommodationType != null) {
      missingId = R.id.city;
      TextView city = ViewBindings.findChildViewById(this, R.id.city);
      if (city != null) {
        missingId = R.id.couch_image;
        PicassoImageView couchImage = ViewBindings.findChildViewById(this, R.id.couch_image);
        if (couchImage != null) {
          binding = new ItemProfileCouchInfoBinding(accommodationType, city, couchImage);
          Context context = getContext();

          // The couch drawable is tinted with the icon_dark_selector color state list, so its
          // color follows the view's state, and is then placed at the start side of
          // accommodationType at its intrinsic size.
          Drawable couchIcon = ContextCompat.getDrawable(context,
              com.fentevia.ui.theme.R.drawable.ic_couch);
          DrawableCompat.setTintList(couchIcon, ContextCompat.getColorStateList(context,
              com.fentevia.ui.theme.R.color.icon_dark_selector));

          accommodationType.setCompoundDrawablesRelativeWithIntrinsicBounds(couchIcon, null, null, null);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
