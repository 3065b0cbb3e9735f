/*
 * Holds the views of the activity_setup layout, found once by bind. The layout root is itself the
 * SetupView, so one object fills both rootView and setupView, and only screen_container is looked
 * up as a child.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.setup.SetupView;

/**
 * A view binding for the {@code R.layout.activity_setup} layout.
 */
public final class ActivitySetupBinding implements ViewBinding {
  public final SetupView rootView;

  public final FrameLayout screenContainer;

  public final SetupView setupView;

  public ActivitySetupBinding(
      SetupView rootView,
      FrameLayout screenContainer,
      SetupView setupView) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.setupView = setupView;
  }

  /**
   * Throws NullPointerException naming screen_container when that child is missing; rootView must
   * be a SetupView, or the cast below throws ClassCastException.
   */
  public static ActivitySetupBinding bind(View rootView) {
    FrameLayout screenContainer =
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.screen_container);
    if (screenContainer == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.screen_container);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    SetupView setupView = (SetupView) rootView;

    return new ActivitySetupBinding(setupView, screenContainer, setupView);
  }

  /** The outermost view of the layout, which is rootView itself. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
