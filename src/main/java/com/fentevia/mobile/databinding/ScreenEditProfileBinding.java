package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/**
 * A view binding for the {@code R.layout.screen_edit_profile} layout.
 */
public final class ScreenEditProfileBinding implements ViewBinding {
  public final Button actionDone;

  public final LinearLayout container;

  public final NestedScrollView contentContainer;

  public final DefaultBaseLoadingView swipeableContent;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenEditProfileBinding(
      Button actionDone,
      LinearLayout container,
      NestedScrollView contentContainer,
      DefaultBaseLoadingView swipeableContent,
      Toolbar toolbar) {
    this.actionDone = actionDone;
    this.container = container;
    this.contentContainer = contentContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionDone. */
  @Override
  public View getRoot() {
    return (View) actionDone.getParent();
  }
}
