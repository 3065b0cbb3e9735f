/*
 * Holds the action button, description, title and a ProfileVerificationView for one profile
 * verification row; the root is found as the action button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.profile.ProfileVerificationView;

public final class ItemProfileVerificationBinding implements ViewBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProfileVerificationView verificationView;

  /**
   * Order is action, verificationView, description, title; description and title are both
   * TextViews, so swapping them compiles but shows each text in the other's place.
   */
  public ItemProfileVerificationBinding(@NonNull Button action,
      @NonNull ProfileVerificationView verificationView, @NonNull TextView description,
      @NonNull TextView title) {
    this.action = action;
    this.description = description;
    this.title = title;
    this.verificationView = verificationView;
  }

  /** The outermost view of the layout, reached from action. */
  @Override
  public View getRoot() {
    return (View) action.getParent();
  }
}
