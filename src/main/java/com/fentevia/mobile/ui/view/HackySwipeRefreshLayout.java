/*
 * Swipe-to-refresh container that differs from SwipeRefreshLayout only in touch handling: a
 * failing touch event is logged and treated as unhandled instead of propagating.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import timber.log.Timber;

public class HackySwipeRefreshLayout extends SwipeRefreshLayout {

    public HackySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Swallow an IllegalArgumentException from SwipeRefreshLayout and drop the event.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "HackySwipeRefreshLayout onTouchEvent catch IllegalArgumentException", new Object[0]);
            // False reports the event as not consumed; any other exception type still propagates.
            return false;
        }
    }
}
