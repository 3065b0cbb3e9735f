/*
 * Callbacks for per-frame progress (0 to 1) and finished animations.
 */
package com.fentevia.mobile.ui.view;

public interface AnimatingListView$AnimatingListListener {
  void onProgress(float value);

  void onAnimationComplete();
}
