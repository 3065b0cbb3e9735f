/*
 * Shows up to two avatar slots and a "more participants" label. Each one is shown or hidden from
 * two counts that the caller supplies after inflation has bound the child views.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewParticipantsOverlayBinding;

public class ParticipantsOverlayView extends LinearLayout {
  public ViewParticipantsOverlayBinding binding;

  public ParticipantsOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    binding = ViewParticipantsOverlayBinding.bind(this);
  }

  public final void updateParticipantViews(int numberOfAvatars, int numberOfParticipants) {
    // The label appears only above four participants. INVISIBLE keeps its layout space, so the row
    // does not shift when the label hides.
    binding.moreParticipantsLabel.setVisibility(numberOfParticipants > 4 ? View.VISIBLE :
        View.INVISIBLE);

    if (binding.moreParticipantsLabel.getVisibility() == View.VISIBLE) {
      // Formats the number beyond four; for example, 7 participants gives the label the value 3.
      binding.moreParticipantsLabel.setText(
          getResources().getString(R.string.joined_hangouts_more_participants_label,
              numberOfParticipants - 4));
    } else {
      // Clears the text as well, so stale text never remains behind an invisible label.
      binding.moreParticipantsLabel.setText("");
    }
    // The first slot needs more than 2 avatars and the second more than 3; with 3 avatars only the
    // first is shown.
    binding.firstAvatar.setVisibility(numberOfAvatars > 2 ? View.VISIBLE : View.INVISIBLE);
    binding.secondAvatar.setVisibility(numberOfAvatars > 3 ? View.VISIBLE : View.INVISIBLE);
  }
}
