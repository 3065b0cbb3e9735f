// Stand-in for uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout (ActionBar-PullToRefresh is
// not served on Maven Central): a FrameLayout that starts a refresh when a pullable child that is at its
// top is dragged down far enough, calls the OnRefreshListener, and keeps the refreshing state until
// setRefreshComplete(). The action-bar progress header is not drawn.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;
import uk.co.senab.actionbarpulltorefresh.library.viewdelegates.ViewDelegate;

public class PullToRefreshLayout extends FrameLayout {
    private final Map<View, ViewDelegate> pullables = new HashMap<>();
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean enabled = true;
    private float initialY = -1f;
    private View pulled;
    private final int touchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void addPullable(View view, ViewDelegate delegate) {
        pullables.put(view, delegate);
    }

    void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setRefreshComplete() {
        this.refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setPullEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private View pullableAt(float x, float y) {
        for (Map.Entry<View, ViewDelegate> entry : pullables.entrySet()) {
            View view = entry.getKey();
            if (view.getVisibility() != VISIBLE) continue;
            if (x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom()) {
                ViewDelegate delegate = entry.getValue();
                boolean ready = delegate != null ? delegate.isReadyForPull(view, x - view.getLeft(), y - view.getTop()) : !view.canScrollVertically(-1);
                return ready ? view : null;
            }
        }
        return null;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled || refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulled = pullableAt(event.getX(), event.getY());
                initialY = pulled != null ? event.getY() : -1f;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pulled != null && event.getY() - initialY > touchSlop;
            default:
                pulled = null;
                return false;
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (pulled == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (event.getY() - initialY > getHeight() / 4f && !refreshing) {
                refreshing = true;
                if (listener != null) listener.onRefreshStarted(pulled);
            }
            pulled = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulled = null;
        }
        return true;
    }
}
