/*
 * Shows a profile header picture by overriding the image-loading step of PicassoImageView: the
 * Thumbor request it receives is resized to the view's dimensions, filtered, and handed to Picasso
 * with this view as the target.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.util.AttributeSet;

import com.fentevia.mobile.ui.ThumborUtils;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.ThumborUrlBuilder;

public class ProfileHeaderView extends PicassoImageView {
  public ProfileHeaderView(Context context) {
    super(context);
  }

  public ProfileHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfileHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Resizes the request to the given pixel width and height, adds the two filters built by
   * ThumborUrlBuilder.a, then calls b and c on the builder and loads the result into this view.
   */
  @Override protected void loadImage(final ThumborUrlBuilder builder, Picasso picasso,
      int widthPixels, int heightPixels) {
    picasso.load(ThumborUtils
        .resize(builder, widthPixels, heightPixels)
        .filter(ThumborUrlBuilder.a(50),
            ThumborUrlBuilder.a(-25, -25, -25))
        .b()
        .c())
        .into(this);
  }
}
