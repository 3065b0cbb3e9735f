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
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemExploreBinding bind(View rootView) {
    int id;

    id = R.id.image;
    PicassoImageView image = (PicassoImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new ItemExploreBinding(image, title);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from image. */
  @Override
  public View getRoot() {
    return (View) image.getParent();
  }
}
