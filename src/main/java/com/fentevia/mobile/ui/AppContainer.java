package com.fentevia.mobile.ui;

import android.app.Activity;
import android.view.ViewGroup;

import com.fentevia.mobile.ui.base.BaseViewActivity;

public interface AppContainer {
  AppContainer DEFAULT = new AppContainer() {
    @Override public final void release() {
      // Do nothing
    }

    // Sets the view as the activity's content and returns the system content frame as its parent.
    @Override public final ViewGroup createContentView(Activity activity, BaseViewActivity view) {
      activity.setContentView(view);
      return (ViewGroup) activity.findViewById(android.R.id.content);
    }
  };

  void release();

  /**
   * Returns a view that we use as the parent container for the content.
   */
  ViewGroup createContentView(Activity activity, BaseViewActivity view);
}
