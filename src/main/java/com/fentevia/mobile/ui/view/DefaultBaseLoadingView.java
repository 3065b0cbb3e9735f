package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plain loading/content/error/empty switcher of the layouts. A tap on the error view asks the
 * listener to retry.
 */
public class DefaultBaseLoadingView extends BaseLoadingContentView {
  public Listener listener;

  public DefaultBaseLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Called when the user taps the error view; does nothing while no listener is set. */
  public void onRetry() {
    if (listener != null) {
      listener.onRetry();
    }
  }

  public interface Listener {
    void onRetry();
  }
}
