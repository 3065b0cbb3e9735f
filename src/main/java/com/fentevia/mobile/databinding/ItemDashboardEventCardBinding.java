package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.EventPhotoView;

/**
 * Holds the photo, texts and share button of a dashboard event card (item_dashboard_event_card).
 */
public final class ItemDashboardEventCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EventPhotoView photo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView timeLocation;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView participants;

  @NonNull
  public final TextView shareButton;

  public ItemDashboardEventCardBinding(@NonNull View rootView, @NonNull EventPhotoView photo,
      @NonNull TextView title, @NonNull TextView timeLocation, @NonNull TextView day,
      @NonNull TextView month, @NonNull TextView participants, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.photo = photo;
    this.title = title;
    this.timeLocation = timeLocation;
    this.day = day;
    this.month = month;
    this.participants = participants;
    this.shareButton = shareButton;
  }

  /**
   * Finds each view of the layout under rootView by its id. If one is missing, it throws a
   * NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ItemDashboardEventCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      EventPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.time_location;
      TextView timeLocation = ViewBindings.findChildViewById(rootView, id);
      if (timeLocation == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.participants;
      TextView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ItemDashboardEventCardBinding(rootView, photo, title, timeLocation, day, month,
          participants, shareButton);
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
