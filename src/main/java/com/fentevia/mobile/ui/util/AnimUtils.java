/*
 * Slides views vertically off and onto the screen by their own height, using one shared
 * fast-out-slow-in interpolator. animateOut wraps the caller's listener in a
 * CancelableAnimatorListener, so the view is set GONE only when the slide finishes without being
 * cancelled. animateIn makes the view visible, places it one height down and slides it back to
 * zero.
 */
package com.fentevia.mobile.ui.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class AnimUtils {
    public static final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * listener may be null; its start, cancel and end callbacks are forwarded, and its repeat
     * callback never is.
     */
    public static void animateOut(
            final Animator.AnimatorListener listener,
            final View view
    ) {
        view.clearAnimation();
        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(interpolator);
        // withLayer renders the view in a hardware layer only while the animation runs.
        animator.withLayer();
        animator.setListener(new CancelableAnimatorListener() {
                    @Override
                    public final void onAnimationCancel(final Animator animation) {
                        // super must run first because it sets cancelled, which the end callback
                        // reads; Android still calls onAnimationEnd after a cancel.
                        super.onAnimationCancel(animation);
                        if (listener != null) {
                            listener.onAnimationCancel(animation);
                        }
                    }

                    @Override
                    public final void onAnimationEnd(final Animator animation) {
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                        // A cancelled slide, such as one interrupted by animateIn, leaves the view
                        // visible where it stopped.
                        if (!cancelled) {
                            view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onAnimationStart(final Animator animation) {
                        super.onAnimationStart(animation);
                        if (listener != null) {
                            listener.onAnimationStart(animation);
                        }
                    }
                })
                .start();
    }

    public static void animateIn(final View view) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        // Starts from the same offset animateOut slides to; if the height is still 0 before
        // layout, no movement is seen.
        view.setTranslationY(view.getHeight());
        view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setListener(null)
                .start();
    }

    /**
     * cancelled is reset on each start and set on cancel, so subclasses can tell a finished run
     * from an interrupted one in onAnimationEnd.
     */
    public abstract static class CancelableAnimatorListener implements Animator.AnimatorListener {
        public boolean cancelled;

        @Override
        public void onAnimationCancel(final Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
        }

        @Override
        public final void onAnimationRepeat(final Animator animation) {
        }

        @Override
        public void onAnimationStart(final Animator animation) {
            cancelled = false;
        }
    }
}
