/*
 * Posted each time the scroll direction flips. It measures the poppy height once, picks a target
 * translationY for the edge and direction, and replaces any running animation with a 300 ms slide.
 */
package com.fentevia.mobile.ui.view;

import com.nineoldandroids.view.ViewPropertyAnimator;

// Slides the poppy view in or out according to the current scroll direction.
class PoppyViewHelper$1 implements Runnable {
  final PoppyViewHelper helper;

  PoppyViewHelper$1(PoppyViewHelper helper) {
    this.helper = helper;
  }

  @Override
  public void run() {
    // A height that is still 0 because the view has not been laid out yet is measured again on the
    // next run.
    if (helper.poppyHeight <= 0) {
      helper.poppyHeight = helper.poppyView.getHeight();
    }

    final int offset;
    switch (helper.position) {
      case BOTTOM:
        offset = (helper.scrollDirection == -1) ? 0 : helper.poppyHeight;
        break;

      case TOP:
        // Example with a height of 120: direction -1 gives -120, so the view moves above its
        // frame; any other direction gives 0.
        offset = (helper.scrollDirection == -1) ? -helper.poppyHeight : 0;
        break;

      default:
        offset = 0;
        break;
    }

    if (helper.animator != null) {
      helper.animator.cancel();
    }
    // Cleared after cancel() has set it, so the new animation's end callback is delivered.
    helper.cancelled = false;
    helper.animator = ViewPropertyAnimator.animate(helper.poppyView)
        .setDuration(300L)
        .translationY((float) offset)
        .setListener(new PoppyViewHelper$1$1(this, offset));
  }
}
