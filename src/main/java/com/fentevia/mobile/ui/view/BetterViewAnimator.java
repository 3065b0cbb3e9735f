/*
 * ViewAnimator that switches children by view id rather than by index, scanning the children in
 * order and showing the first one whose id matches.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {

  public BetterViewAnimator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setDisplayedChildId(int id) {
    if (getDisplayedChildId() == id) {
      return;
    }

    final int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if (child.getId() == id) {
        setDisplayedChild(i);
        return;
      }
    }

    // Reached only when no child has the id, so callers must pass an id that exists in this
    // layout.
    throw new IllegalArgumentException("No view with ID " + id);
  }

  public int getDisplayedChildId() {
    return getChildAt(getDisplayedChild()).getId();
  }
}
