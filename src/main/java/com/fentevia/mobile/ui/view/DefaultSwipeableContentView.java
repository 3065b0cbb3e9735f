package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The swipe-refreshable loading view of the layouts: a pull asks the listener to refresh, a tap on
 * the error view asks it to retry, a tap on the empty view's button runs its empty action, and the
 * listener gives the empty layout and content and hears every change of the shown child.
 */
public class DefaultSwipeableContentView extends BaseSwipeableContentView {
  public Listener listener;
  /** When set, the refresh layout of the screen that is used instead of the content container. */
  public SwipeRefreshLayout swipeRefreshLayout;
  public boolean swiped;

  public DefaultSwipeableContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onRefresh() {
    if (listener != null) {
      listener.onRefresh();
    }
  }

  /** Called when the user taps the error view; does nothing while no listener is set. */
  @Override
  public void onRetry() {
    if (listener != null) {
      listener.onRetry();
    }
  }

  @Override
  public void onEmptyAction() {
    if (listener != null) {
      listener.onEmptyAction();
    }
  }

  @Override
  public void onDisplayedChildChanged() {
    if (listener != null) {
      listener.onDisplayedChildChanged();
    }
  }

  @Override
  public int getEmptyRes() {
    return listener == null ? super.getEmptyRes() : listener.getEmptyLayoutRes();
  }

  @Override
  public EmptyContent getEmptyContent() {
    return listener == null ? super.getEmptyContent() : listener.getEmptyContent();
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefreshLayout == null ? super.getSwipeRefreshLayout() : swipeRefreshLayout;
  }

  /**
   * Marks the content as swiped away (true) or back (false); an OnSwipeListener hears onHidden or
   * onShown, any DefaultListener onSwipeHidden when it goes away.
   */
  public void setSwiped(boolean swiped) {
    this.swiped = swiped;
    if (listener instanceof DefaultListener) {
      if (swiped) {
        ((DefaultListener) listener).onSwipeHidden();
      } else {
        ((DefaultListener) listener).onSwipeShown();
      }
    }
  }

  public interface Listener {
    void onRefresh();

    void onRetry();

    void onEmptyAction();

    void onDisplayedChildChanged();

    int getEmptyLayoutRes();

    EmptyContent getEmptyContent();
  }

  /**
   * A listener that does nothing, with the swipeable empty layout and no empty content; extend it
   * for the callbacks needed. createEmptyContent and onDisplayStateChanged are the names some
   * listeners give getEmptyContent and onDisplayedChildChanged.
   */
  public static class DefaultListener implements Listener {
    @Override
    public void onRefresh() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onEmptyAction() {
    }

    @Override
    public void onDisplayedChildChanged() {
      onDisplayStateChanged();
    }

    @Override
    public int getEmptyLayoutRes() {
      return com.fentevia.mobile.R.layout.view_empty_swipeable;
    }

    @Override
    public EmptyContent getEmptyContent() {
      return createEmptyContent();
    }

    public EmptyContent createEmptyContent() {
      return EmptyContent.NONE;
    }

    public void onDisplayStateChanged() {
    }

    /** The content was swiped away (setSwiped(true)). */
    public void onSwipeHidden() {
    }

    /** The content came back (setSwiped(false)). */
    public void onSwipeShown() {
    }
  }

  /** A listener for the swiping of the content only: onHidden when it goes, onShown when it comes back. */
  public abstract static class OnSwipeListener extends DefaultListener {
    public abstract void onShown();

    public abstract void onHidden();

    @Override
    public void onSwipeHidden() {
      onHidden();
    }

    @Override
    public void onSwipeShown() {
      onShown();
    }
  }
}
