package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.HackyViewPager;

/**
 * A view binding for the {@code R.layout.screen_photo_pager} layout.
 */
public final class ScreenPhotoPagerBinding implements ViewBinding {
  public final LinearLayout buttonPanel;

  public final TextView captionText;

  public final LinearLayout footer;

  public final ImageButton moreButton;

  public final HackyViewPager photoPager;

  public final Button setAsButton;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenPhotoPagerBinding(
      LinearLayout buttonPanel,
      TextView captionText,
      LinearLayout footer,
      ImageButton moreButton,
      HackyViewPager photoPager,
      Button setAsButton) {
    this.buttonPanel = buttonPanel;
    this.captionText = captionText;
    this.footer = footer;
    this.moreButton = moreButton;
    this.photoPager = photoPager;
    this.setAsButton = setAsButton;
  }

  /** The outermost view of the layout, reached from buttonPanel. */
  @Override
  public View getRoot() {
    return (View) buttonPanel.getParent();
  }
}
