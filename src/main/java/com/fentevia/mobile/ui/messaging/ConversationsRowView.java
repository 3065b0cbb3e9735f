/*
 * Row layout that adds two custom drawable states, read and selected, which state-list drawables
 * on the row can respond to.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentevia.ui.theme.R;

public class ConversationsRowView extends ConstraintLayout {

  public static final int[] STATE_READ = new int[] { R.attr.state_read };
  public static final int[] STATE_SELECTED = new int[] { R.attr.state_selected };

  /**
   * Setting read directly does not change the drawable state. refreshDrawableState must be called
   * afterwards, as setSelected does for selected.
   */
  public boolean read;
  public boolean selected;

  public ConversationsRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final int[] onCreateDrawableState(int extraSpace) {
    // Asks for two extra slots, one for each custom state, so both can be merged into the array
    // without overflowing it.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
    if (read) {
      View.mergeDrawableStates(drawableState, STATE_READ);
    }
    if (selected) {
      View.mergeDrawableStates(drawableState, STATE_SELECTED);
    }
    return drawableState;
  }

  @Override
  public final void setSelected(boolean selected) {
    this.selected = selected;
    refreshDrawableState();
  }
}
