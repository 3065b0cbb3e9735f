/*
 * Builds the binding for an outgoing chat item once inflation finishes, looking up the bubble
 * triangle, date and message children in that order and storing them in the public binding field.
 * If any child is missing, inflation fails with a NullPointerException naming the first missing
 * ID.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemHangoutOutgoingChatBinding;

public class HangoutChatOutgoingItemView extends RelativeLayout {
  public HangoutChatOutgoingItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemHangoutOutgoingChatBinding binding;

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Tracks which view is being looked up, for the error message below
    int id = R.id.bubble_triangle;
    View bubbleTriangle = ViewBindings.findChildViewById(this, R.id.bubble_triangle);
    if (bubbleTriangle != null) {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(this, R.id.date);
      if (date != null) {
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(this, R.id.message);
        if (message != null) {
          binding = new ItemHangoutOutgoingChatBinding(bubbleTriangle, date, message);
          return;
        }
      }
    }
    // Reached only when a lookup returned null, and id was updated just before each search, so it
    // names the lookup that failed.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
