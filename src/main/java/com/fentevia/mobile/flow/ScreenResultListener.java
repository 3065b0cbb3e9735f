package com.fentevia.mobile.flow;

/**
 * A screen that takes the result of the screen above it when that one goes back with a result
 * (FlowPath.goBackWithResult). The result is untyped, so receivers check its type.
 */
public interface ScreenResultListener {
  void onScreenResult(Object result);
}
