/*
 * Scroll listener on the wrapped list. It passes every event on to the caller's listener and
 * estimates how far the list has scrolled in pixels. Near the top it makes a top poppy view follow
 * the scroll directly; otherwise, once the offset moves far enough, it reports the new direction
 * to the helper.
 */
package com.fentevia.mobile.ui.view;

import android.view.View;
import android.widget.AbsListView;

import com.nineoldandroids.view.ViewHelper;

class PoppyViewHelper$3 implements AbsListView.OnScrollListener {
  int lastOffset;
  final PoppyViewHelper helper;
  final AbsListView.OnScrollListener listener;

  PoppyViewHelper$3(PoppyViewHelper helper, AbsListView.OnScrollListener listener) {
    this.helper = helper;
    this.listener = listener;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (listener != null) {
      listener.onScrollStateChanged(view, scrollState);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    if (listener != null) {
      listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    View topChild = view.getChildAt(0);
    int offset = 0;
    if (topChild != null) {
      // This assumes every row has the first visible row's height. For example, position 3, height
      // 100 and top -40 give 40 + 300 = 340.
      offset =
          -topChild.getTop() + view.getFirstVisiblePosition() * topChild.getHeight();
    }

    // Near the top of the list, a top poppy view follows the scroll directly.
    if (offset < helper.poppyView.getHeight()
        && helper.position == PoppyViewHelper$PoppyViewPosition.TOP
        && offset < lastOffset
        && ViewHelper.getTranslationY(helper.poppyView) <= -offset) {
      if (helper.animator != null) {
        helper.animator.cancel();
      }
      // A running slide is cancelled first so it does not fight this direct placement.
      ViewHelper.setTranslationY(helper.poppyView, -offset);

      if (helper.listener != null) {
        if (offset == 0) {
          helper.listener.onShowEnded();
        } else {
          helper.listener.onShowStarted();
        }
      }
    } else if (Math.abs(offset - lastOffset) >= 5) {
      helper.updateScrollDirection(lastOffset, offset);
    }

    lastOffset = offset;
  }
}
