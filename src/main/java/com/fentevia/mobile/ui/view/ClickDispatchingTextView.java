package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fentevia.mobile.ui.util.HackyTextView;

/**
 * TextView that dispatches single taps to {@link #clickListener} through a {@link GestureDetector},
 * while still passing touch events on to its normal handling.
 */
public class ClickDispatchingTextView extends HackyTextView {
    public final GestureDetector gestureDetector;
    public View.OnClickListener clickListener;

    public ClickDispatchingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(ClickDispatchingTextView.this);
                }
                return false;
            }
        });
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so every event also reaches normal handling. The tap
        // listener fires in addition to any ordinary click listener.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
