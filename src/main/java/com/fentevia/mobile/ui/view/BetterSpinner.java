/*
 * Spinner that reports a selection to its listener even when that position is already selected. A
 * listener set through setOnItemSelectedListener is attached only on a later pass of the message
 * queue, and the static helper attaches one at once instead.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class BetterSpinner extends AppCompatSpinner {

  public BetterSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Sets the listener right away, bypassing the posted override below
  public static void applyOnItemSelectedListener(BetterSpinner spinner,
      OnItemSelectedListener listener) {
    spinner.superSetOnItemSelectedListener(listener);
  }

  @Override
  public final void setSelection(int position, boolean animate) {
    // This check must run before the super call, since afterwards the positions always match. The
    // platform fires the listener only when the selection changes, so the same-position case is
    // fired by hand here.
    boolean sameSelected = position == getSelectedItemPosition();
    super.setSelection(position, animate);
    if (sameSelected) {
      OnItemSelectedListener listener = getOnItemSelectedListener();
      if (listener != null) {
        listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
      }
    }
  }

  @Override
  public final void setSelection(int position) {
    boolean sameSelected = position == getSelectedItemPosition();
    super.setSelection(position);
    if (sameSelected) {
      OnItemSelectedListener listener = getOnItemSelectedListener();
      if (listener != null) {
        listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
      }
    }
  }

  @Override
  public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
    post(() -> superSetOnItemSelectedListener(listener));
  }

  private void superSetOnItemSelectedListener(OnItemSelectedListener listener) {
    super.setOnItemSelectedListener(listener);
  }
}
