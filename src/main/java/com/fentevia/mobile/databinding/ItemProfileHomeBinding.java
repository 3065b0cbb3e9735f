package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemProfileHomeBinding implements ViewBinding {
  @NonNull
  public final Button homeMoreButton;

  @NonNull
  public final CircleImageView homeImage;

  @NonNull
  public final TextView hostStatus;

  @NonNull
  public final TextView hostSecondaryText;

  /**
   * Argument order is homeImage, homeMoreButton, hostSecondaryText, hostStatus. Name and hostStatus are both TextViews and can
   * be swapped without a compile error.
   */
  public ItemProfileHomeBinding(@NonNull CircleImageView homeImage, @NonNull Button homeMoreButton,
      @NonNull TextView hostSecondaryText, @NonNull TextView hostStatus) {
    this.homeImage = homeImage;
    this.homeMoreButton = homeMoreButton;
    this.hostSecondaryText = hostSecondaryText;
    this.hostStatus = hostStatus;
  }

  /** The outermost view of the layout, reached from homeMoreButton. */
  @Override
  public View getRoot() {
    return (View) homeMoreButton.getParent();
  }
}
