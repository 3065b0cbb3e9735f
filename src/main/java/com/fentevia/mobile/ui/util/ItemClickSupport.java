/*
 * Turns item clicks on a RecyclerView into position callbacks. The constructor registers a
 * TouchListener on the view, and each item click it receives plays the click sound and passes the
 * adapter position to the current OnItemClickListener.
 */
package com.fentevia.mobile.ui.util;

import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Enables simple, standard click handlers for RecyclerViews, via delegation.
 */
public class ItemClickSupport {
  public OnItemClickListener onItemClickListener;

  public interface OnItemClickListener {
    void onItemClick(int pos);
  }

  public class TouchListener extends ClickItemTouchListener {
    public TouchListener(RecyclerView recyclerView) {
      super(recyclerView);
    }

    @Override
    public final boolean onItemClick(RecyclerView parent, View clickedView, int position, long id) {
      // The listener is read on every click, so it can be set or replaced after construction; with
      // none set the click is reported as not handled.
      if (onItemClickListener != null) {
        clickedView.playSoundEffect(SoundEffectConstants.CLICK);
        onItemClickListener.onItemClick(position);
        return true;
      }
      return false;
    }

    @Override
    public final void onItemLongClick() {
    }
  }

  public ItemClickSupport(RecyclerView recyclerView) {
    TouchListener touchListener = new TouchListener(recyclerView);
    recyclerView.addOnItemTouchListener(touchListener);
  }
}
