/*
 * Holds the seven child views of a dashboard event card, so callers use typed fields instead of
 * repeated lookups. bind searches for the views in a fixed order and builds the binding only when
 * every one is found. Otherwise it throws, naming the first view it could not find. getRoot
 * returns the parent of day, so day must sit directly under the layout's outermost view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.EventPhotoView;

/**
 * A view binding for the {@code R.layout.item_dashboard_event_card} layout.
 */
public final class ItemDashboardEventCardBinding implements ViewBinding {
  public final TextView day;

  public final TextView month;

  public final TextView participants;

  public final EventPhotoView photo;

  public final TextView shareButton;

  public final TextView timeLocation;

  public final TextView title;

  /**
   * The views are stored as given, with no null check here.
   */
  public ItemDashboardEventCardBinding(
      TextView day,
      TextView month,
      TextView participants,
      EventPhotoView photo,
      TextView shareButton,
      TextView timeLocation,
      TextView title) {
    this.day = day;
    this.month = month;
    this.participants = participants;
    this.photo = photo;
    this.shareButton = shareButton;
    this.timeLocation = timeLocation;
    this.title = title;
  }

  /**
   * Finds each view by its id in rootView. The first one missing throws NullPointerException
   * with its resource name.
   */
  public static ItemDashboardEventCardBinding bind(View rootView) {
    // id is set before each lookup, so when a nested check fails it still holds the id that was
    // not found. For example, if photo is missing, the message names photo, and share_button,
    // time_location and title are never searched.
    int id;

    id = R.id.day;
    TextView day = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (day != null) {
      id = R.id.month;
      TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month != null) {
        id = R.id.participants;
        TextView participants = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (participants != null) {
          id = R.id.photo;
          // The cast assumes that the view with this id is an EventPhotoView. A view of another
          // class here throws ClassCastException rather than the missing-view error.
          EventPhotoView photo = (EventPhotoView) ViewBindings.findChildViewById(rootView, id);
          if (photo != null) {
            id = R.id.share_button;
            TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareButton != null) {
              id = R.id.time_location;
              TextView timeLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (timeLocation != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                  return new ItemDashboardEventCardBinding(day, month, participants, photo, shareButton, timeLocation, title);
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. getResourceName turns the int id into a
    // readable "package:id/name" string for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The outermost view of the layout, reached from day. */
  @Override
  public View getRoot() {
    // Assumes day is a direct child of the root. If the layout wraps day in another container,
    // this returns that container instead.
    return (View) day.getParent();
  }
}
