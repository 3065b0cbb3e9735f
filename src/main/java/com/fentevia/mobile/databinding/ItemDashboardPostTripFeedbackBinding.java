package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * Holds the avatar, title and remaining-time subtitle of a dashboard post-trip feedback card
 * (item_dashboard_post_trip_feedback).
 */
public final class ItemDashboardPostTripFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  public ItemDashboardPostTripFeedbackBinding(@NonNull View rootView,
      @NonNull CircleImageView avatar, @NonNull TextView title, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.subTitle = subTitle;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ItemDashboardPostTripFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemDashboardPostTripFeedbackBinding(rootView, avatar, title, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
