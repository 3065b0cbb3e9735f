/*
 * Binds the seven child views of an event card: bind looks each one up by id under the given root,
 * in field order, stops at the first absent one, and otherwise builds a binding whose fields then
 * stay fixed. getRoot walks up from address rather than keeping the root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.EventPhotoView;

public final class ItemEventCardBinding implements ViewBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView banner;

  @NonNull
  public final TextView participantCount;

  @NonNull
  public final LinearLayout participantsView;

  @NonNull
  public final EventPhotoView photo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemEventCardBinding(@NonNull TextView address, @NonNull TextView banner,
      @NonNull TextView participantCount, @NonNull LinearLayout participantsView,
      @NonNull EventPhotoView photo, @NonNull TextView time, @NonNull TextView title) {
    this.address = address;
    this.banner = banner;
    this.participantCount = participantCount;
    this.participantsView = participantsView;
    this.photo = photo;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ItemEventCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it on the missing view; if
    // banner is absent, for example, id is R.id.banner and the message names banner.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The layout id is participant_count, spelled differently from the participantCount field.
      id = R.id.participant_count;
      TextView participantCount = ViewBindings.findChildViewById(rootView, id);
      if (participantCount == null) {
        break missingId;
      }

      id = R.id.participantsView;
      LinearLayout participantsView = ViewBindings.findChildViewById(rootView, id);
      if (participantsView == null) {
        break missingId;
      }

      id = R.id.photo;
      EventPhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a CardView.
      CardView cardView = (CardView) rootView;
      // Reached only after all seven lookups succeed and the root passes the CardView cast above,
      // which throws ClassCastException for any other root type.
      return new ItemEventCardBinding(address, banner, participantCount,
          participantsView, photo, time, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // instead if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from address. */
  @Override
  public View getRoot() {
    return (View) address.getParent();
  }
}
