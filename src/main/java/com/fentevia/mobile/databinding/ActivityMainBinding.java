package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.MainView;

/**
 * A view binding for the {@code R.layout.activity_main} layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  public final MainView mainView;

  /**
   * mainView is the only view this binding exposes from activity_main.
   */
  public ActivityMainBinding(
      MainView rootView,
      MainView mainView) {
    this.mainView = mainView;
  }

  /** The outermost view of the layout, reached from mainView. */
  @Override
  public View getRoot() {
    return mainView;
  }
}
