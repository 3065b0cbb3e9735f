/*
 * Builds the binding for a system message chat item after inflation by finding its message text
 * child and storing it in the public binding field; a missing child makes inflation throw a
 * NullPointerException naming that ID.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemHangoutSystemMessageBinding;

public class HangoutChatSystemMessageItemView extends LinearLayout {
  public HangoutChatSystemMessageItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemHangoutSystemMessageBinding binding;

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    TextView messageText = ViewBindings.findChildViewById(this, R.id.message_text);
    if (messageText == null) {
      String resourceName = getResources().getResourceName(R.id.message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // binding stays null until this point, so it can only be used after inflation finishes.
    binding = new ItemHangoutSystemMessageBinding(messageText);
  }
}
