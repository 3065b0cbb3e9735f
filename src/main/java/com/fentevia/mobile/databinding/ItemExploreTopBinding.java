/*
 * Binds a FrameLayout-rooted explore item: bind finds badge, image and title under the root in
 * that order, throws naming the first absent id, and otherwise casts the root itself to
 * FrameLayout and keeps it as container, which getRoot returns.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemExploreTopBinding implements ViewBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PicassoImageView image;

  @NonNull
  public final TextView title;

  public ItemExploreTopBinding(@NonNull FrameLayout container, @NonNull ImageView badge,
      @NonNull PicassoImageView image, @NonNull TextView title) {
    this.container = container;
    this.badge = badge;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemExploreTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, so for
    // instance a missing image yields a message naming R.id.image.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image;
      PicassoImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new ItemExploreTopBinding((FrameLayout) rootView, badge, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout: the container that bind was given. */
  @Override
  public View getRoot() {
    return container;
  }
}
