/*
 * Binds the top event item of explore: bind looks up the photo and then the title, throws naming
 * the first one absent, and wraps the root, cast to FrameLayout, as the container that getRoot
 * returns.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.EventPhotoView;

public final class ItemExploreTopEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final EventPhotoView photo;

  public ItemExploreTopEventBinding(@NonNull FrameLayout container,
      @NonNull EventPhotoView photo, @NonNull TextView eventTitle) {
    this.container = container;
    this.eventTitle = eventTitle;
    this.photo = photo;
  }

  @NonNull
  public static ItemExploreTopEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are event_photo and event_title, while the fields are named photo and
      // eventTitle.
      id = R.id.event_photo;
      EventPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemExploreTopEventBinding((FrameLayout) rootView, photo, eventTitle);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout: the container that bind was given. */
  @Override
  public View getRoot() {
    return container;
  }
}
