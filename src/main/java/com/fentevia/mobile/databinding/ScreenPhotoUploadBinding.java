/*
 * Gathers the eight views of the photo upload screen into final public fields, which the caller
 * sets once through the constructor. getRoot returns the outer view by taking the parent of
 * actionAdd; no separate root field is kept.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/**
 * A view binding for the {@code R.layout.screen_photo_upload} layout.
 */
public final class ScreenPhotoUploadBinding implements ViewBinding {
  public final Button actionAdd;

  public final TextView albumLabel;

  public final LinearLayout albumRow;

  public final EditText caption;

  public final ImageView image;

  public final TextView selectedUploadCount;

  public final DefaultBaseLoadingView swipeableContent;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenPhotoUploadBinding(
      Button actionAdd,
      TextView albumLabel,
      LinearLayout albumRow,
      EditText caption,
      ImageView image,
      TextView selectedUploadCount,
      DefaultBaseLoadingView swipeableContent,
      Toolbar toolbar) {
    // Each assignment copies a reference only, so these fields point at the same view objects as
    // the live hierarchy, and changes made through them show on screen.
    this.actionAdd = actionAdd;
    this.albumLabel = albumLabel;
    this.albumRow = albumRow;
    this.caption = caption;
    this.image = image;
    this.selectedUploadCount = selectedUploadCount;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionAdd. */
  @Override
  public View getRoot() {
    // The cast is needed because getParent returns a ViewParent. The result follows actionAdd's
    // current parent and is null if actionAdd has been detached.
    return (View) actionAdd.getParent();
  }
}
