/*
 * Binds a hangout-status layout rooted at a HangoutStatusView. bind finds its children by id one
 * by one in a fixed order. If all are present, it builds the binding with a clear icon, a peek
 * layout, a title input and an update button. The first id not found is named in a
 * NullPointerException.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.hangout.HangoutStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewHangoutStatusBinding implements ViewBinding {
  public final HangoutStatusView statusView;

  public final ImageView clearIcon;

  public final LinearLayout peekLayout;

  public final TextInputEditText titleInput;

  public final Button updateButton;

  public ViewHangoutStatusBinding(final HangoutStatusView statusView, final ImageView clearIcon,
      final LinearLayout peekLayout, final TextInputEditText titleInput,
      final Button updateButton) {
    this.statusView = statusView;
    this.clearIcon = clearIcon;
    this.peekLayout = peekLayout;
    this.titleInput = titleInput;
    this.updateButton = updateButton;
  }

  public static ViewHangoutStatusBinding bind(final View rootView) {
    // Set before each lookup; after a break it still holds the failing id.
    int id;
    // Any break leaves this block and reaches the exception; the only normal exit is the return.
    missingId: {
      id = R.id.icon_clear;
      final ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.peek_layout;
      final LinearLayout peekLayout = ViewBindings.findChildViewById(rootView, id);
      if (peekLayout == null) {
        break missingId;
      }

      id = R.id.title_i_want;
      final TextView titleIWantText = ViewBindings.findChildViewById(rootView, id);
      if (titleIWantText == null) {
        break missingId;
      }

      id = R.id.title_input;
      final TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_input_layout;
      final TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.update_status;
      final Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a wrong root type; a root that
      // is not a HangoutStatusView throws ClassCastException.
      return new ViewHangoutStatusBinding((HangoutStatusView) rootView, clearIcon, peekLayout,
          titleInput, updateButton);
    }
    // For example, a layout lacking update_status reaches here with id set to R.id.update_status,
    // and that id's full resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, which is statusView. */
  @Override
  public View getRoot() {
    return statusView;
  }
}
