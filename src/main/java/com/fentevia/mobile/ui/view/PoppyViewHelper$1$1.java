/*
 * Animator listener for each slide that PoppyViewHelper$1 starts. A negative target offset is
 * reported as hide and any other offset as show. If a listener is set, the start callbacks fire.
 * The end callbacks are skipped once the shared cancelled flag is set, so a slide that was cut
 * short does not report as finished.
 */
package com.fentevia.mobile.ui.view;

import com.nineoldandroids.animation.Animator;

class PoppyViewHelper$1$1 implements Animator.AnimatorListener {
  final PoppyViewHelper$1 runnable;
  final int offset;

  PoppyViewHelper$1$1(PoppyViewHelper$1 runnable, int offset) {
    this.runnable = runnable;
    this.offset = offset;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (runnable.helper.listener != null) {
      if (offset < 0) {
        runnable.helper.listener.onHideStarted();
      } else {
        runnable.helper.listener.onShowStarted();
      }
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (runnable.helper.listener != null && !runnable.helper.cancelled) {
      if (offset < 0) {
        runnable.helper.listener.onHideEnded();
      } else {
        runnable.helper.listener.onShowEnded();
      }
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // The flag stays set until the next run resets it before it starts a new animation.
    runnable.helper.cancelled = true;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
