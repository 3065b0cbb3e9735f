package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;

import com.fentevia.mobile.ui.view.PicassoImageView;

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView image;

  @NonNull
  public final TextView title;

  /**
   * Holds the image and title views of one explore item. Both are fixed at construction.
   */
  public ItemExploreBinding(@NonNull PicassoImageView image, @NonNull TextView title) {
    this.image = image;
    this.title = title;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  public static ItemExploreBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new ItemExploreBinding(image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
