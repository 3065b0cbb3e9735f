package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe-refreshable loading view of the layouts: a pull asks the listener to refresh, a tap on
 * the error view asks it to retry, and the listener gives the empty content.
 */
public class DefaultSwipeableContentView extends BaseSwipeableContentView {
  public Listener listener;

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
  public void onRetry() {
    if (listener != null) {
      listener.onRetry();
    }
  }

  @Override
  public EmptyContent getEmptyContent() {
    return listener == null ? super.getEmptyContent() : listener.getEmptyContent();
  }

  public interface Listener {
    void onRefresh();

    void onRetry();

    EmptyContent getEmptyContent();
  }

  /** A listener that does nothing and shows no empty content; extend it for the callbacks needed. */
  public static class DefaultListener implements Listener {
    @Override
    public void onRefresh() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public EmptyContent getEmptyContent() {
      return EmptyContent.NONE;
    }
  }
}
