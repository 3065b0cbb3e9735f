/*
 * Grid layout for a chat request row. It receives picasso and thumbor through Mortar injection,
 * binds its children once inflation finishes, and keeps the accept and decline buttons' enabled
 * state matched to its own.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.fentevia.mobile.databinding.ViewHangoutChatRequestBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class ChatRequestView extends GridLayout {
  public Picasso picasso;

  public Thumbor thumbor;

  public ViewHangoutChatRequestBinding binding;

  public ChatRequestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in the layout editor preview, so picasso and thumbor stay null there.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // binding is only available from this point, so code that touches the buttons must run after
    // inflation.
    binding = ViewHangoutChatRequestBinding.bind(this);
  }

  @Override public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Relies on binding being set. A setEnabled call before onFinishInflate would throw
    // NullPointerException.
    binding.acceptButton.setEnabled(enabled);
    binding.declineButton.setEnabled(enabled);
  }
}
