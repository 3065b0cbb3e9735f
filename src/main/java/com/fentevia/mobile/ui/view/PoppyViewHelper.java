/*
 * Puts a view over a list that slides in or out as the list scrolls. createPoppyView finds the
 * list, inflates the poppy layout, moves the list into a new FrameLayout with the poppy view at
 * the chosen edge, and installs PoppyViewHelper$3 as the list's scroll listener. That listener
 * calls updateScrollDirection. PoppyViewHelper$1 and its animator listener work directly on the
 * package-private fields here: scrollDirection, poppyHeight, animator and cancelled. The
 * PoppyListener is optional.
 */
package com.fentevia.mobile.ui.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.nineoldandroids.view.ViewPropertyAnimator;

public class PoppyViewHelper {
  final PoppyViewHelper$PoppyViewPosition position;
  private final LayoutInflater inflater;
  private final ViewGroup container;
  PoppyViewHelper$PoppyListener listener;
  View poppyView;
  boolean cancelled;

  int scrollDirection = 0;
  /**
   * Stays -1 until the first animation run measures the view.
   */
  int poppyHeight = -1;
  ViewPropertyAnimator animator;

  public PoppyViewHelper(ViewGroup container, PoppyViewHelper$PoppyViewPosition position) {
    this.container = container;
    this.inflater = LayoutInflater.from(this.container.getContext());
    this.position = position;
  }

  public View createPoppyView(int listViewId, int layoutId, AbsListView.OnScrollListener listener) {
    AbsListView listView = (AbsListView) container.findViewById(listViewId);
    // Inflated without a parent, so the frame supplies its layout params instead, full width and
    // wrapping its height.
    poppyView = inflater.inflate(layoutId, null);
    attachScrollListener((AbsListView) listView, listener);
    return poppyView;
  }

  // Replaces the list in its parent with a frame holding the list and the poppy view.
  private void wrapInFrame(View listView) {
    // The list must already have a parent ViewGroup, which is cast and then used directly.
    final ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
    final ViewGroup parent = (ViewGroup) listView.getParent();
    int index = parent.indexOfChild(listView);

    FrameLayout frame = new FrameLayout(container.getContext());
    parent.removeView(listView);
    // The frame takes the list's old index and layout params, so it occupies exactly the list's
    // former slot.
    parent.addView(frame, index, layoutParams);
    frame.addView(listView);

    FrameLayout.LayoutParams poppyParams
        = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    poppyParams.gravity = position == PoppyViewHelper$PoppyViewPosition.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
    frame.addView(poppyView, poppyParams);
    parent.invalidate();
  }

  void updateScrollDirection(int lastOffset, int offset) {
    // The offset shrinking gives -1 and anything else gives 1. Because the direction starts at 0,
    // the first change that is reported always triggers an animation.
    final int newScrollDirection = offset < lastOffset ? -1 : 1;
    if (newScrollDirection != scrollDirection) {
      scrollDirection = newScrollDirection;
      animatePoppy();
    }
  }

  private void animatePoppy() {
    // Posting defers the work until the view can be measured, which the runnable needs for the
    // height.
    poppyView.post(new PoppyViewHelper$1(this));
  }

  private void attachScrollListener(AbsListView listView, final AbsListView.OnScrollListener listener) {
    wrapInFrame(listView);
    listView.setOnScrollListener(new PoppyViewHelper$3(this, listener));
  }

  public void setListener(PoppyViewHelper$PoppyListener listener) {
    this.listener = listener;
  }
}
