/*
 * Keeps the seven views of the post-trip recommend screen as final fields set by the constructor:
 * four buttons, two text views and a CircleImageView. Its getRoot takes yesButton's parent as the
 * layout's outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.screen_post_trip_recommend} layout.
 */
public final class ScreenPostTripRecommendBinding implements ViewBinding {
  public final Button iDidNotButton;

  public final Button noButton;

  public final TextView privateText;

  public final CircleImageView profileImage;

  public final Button skipButton;

  public final TextView tellUsMoreText;

  public final Button yesButton;

  /**
   * There is no lookup or null check, so each argument goes straight into its field. The four
   * Button arguments could be passed in any order without a compile error, so position alone
   * decides which button lands where.
   */
  public ScreenPostTripRecommendBinding(
      Button iDidNotButton,
      Button noButton,
      TextView privateText,
      CircleImageView profileImage,
      Button skipButton,
      TextView tellUsMoreText,
      Button yesButton) {
    this.iDidNotButton = iDidNotButton;
    this.noButton = noButton;
    this.privateText = privateText;
    this.profileImage = profileImage;
    this.skipButton = skipButton;
    this.tellUsMoreText = tellUsMoreText;
    this.yesButton = yesButton;
  }

  /** The outermost view of the layout, reached from yesButton. */
  @Override
  public View getRoot() {
    return (View) yesButton.getParent();
  }
}
