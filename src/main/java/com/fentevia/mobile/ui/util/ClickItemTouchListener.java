/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks without consuming
 * the touches. onInterceptTouchEvent feeds each event to a GestureDetector. Its listener tracks
 * the child under the finger in pressedView: set on down, shown as pressed on show-press, and
 * cleared on a tap, fling or scroll. A tap looks up the adapter position and stable id and calls
 * onItemClick, and a long press calls onItemLongClick. Subclasses supply these two callbacks.
 */
package com.fentevia.mobile.ui.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

abstract class ClickItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetectorCompat gestureDetector;

    public ClickItemTouchListener(RecyclerView recyclerView) {
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemClickGestureListener(recyclerView));
    }

    /**
     * Its return value becomes onSingleTapUp's result; position and id are read from the adapter
     * at the moment of the tap.
     */
    public abstract boolean onItemClick(RecyclerView parent, View view, int position, long id);

    public abstract void onItemLongClick();

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Events are skipped while the list is detached or has no adapter, because tap handling
        // reads ids from the adapter.
        if (recyclerView.isAttachedToWindow() && recyclerView.getAdapter() != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Always returns false, so the RecyclerView and its children still receive every event and
        // this listener only observes.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }


    public class ItemClickGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final RecyclerView recyclerView;

        /**
         * The child under the current touch, or null; it is shared by the gesture callbacks and
         * reset at the end of each tap, fling or scroll.
         */
        public View pressedView;

        public ItemClickGestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            // Clears a pressed state left over from an earlier gesture that ended without a tap,
            // fling or scroll, such as a long press.
            if (pressedView != null) {
                pressedView.setPressed(false);
            }
            pressedView = recyclerView.findChildViewUnder(x, y);
            // pressedView is null when the touch lands between or outside items, and the later
            // callbacks then do nothing because they all check it.
            return pressedView != null;
        }

        @Override
        public final void onShowPress(MotionEvent e) {
            if (pressedView != null) {
                pressedView.setPressed(true);
            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            boolean handled = false;
            if (pressedView != null) {
                pressedView.setPressed(false);
                View clickedView = pressedView;
                // -1 (NO_POSITION) means the view no longer maps to an adapter position, so no
                // click is reported and only a warning is logged.
                int position = recyclerView.getChildAdapterPosition(clickedView);
                if (position != -1) {
                    long id = recyclerView.getAdapter().getItemId(position);
                    handled = onItemClick(recyclerView, pressedView, position, id);
                } else {
                    Timber.w("Clicked on an Item in the process of being removed");
                }
                pressedView = null;
                return handled;
            }
            return handled;
        }

        /**
         * onItemLongClick gets no view or position. pressedView stays set here, and its pressed
         * state is cleared by the next onDown.
         */
        @Override
        public final void onLongPress(MotionEvent e) {
            if (pressedView == null) {
                return;
            }
            View longPressedView = pressedView;
            int position = recyclerView.getChildAdapterPosition(longPressedView);
            if (position != -1) {
                recyclerView.getAdapter().getItemId(position);
                onItemLongClick();
            } else {
                Timber.w("Long Clicked on an Item in the process of being removed");
            }
        }

        /**
         * A fling or scroll cancels the pending click by clearing pressedView, so the later up
         * event reports no tap.
         */
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (pressedView != null) {
                pressedView.setPressed(false);
                pressedView = null;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }


        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (pressedView != null) {
                pressedView.setPressed(false);
                pressedView = null;
                // Returns true only for the first scroll event of a gesture that had a pressed
                // child.
                return true;
            }
            return false;
        }

    }
}
