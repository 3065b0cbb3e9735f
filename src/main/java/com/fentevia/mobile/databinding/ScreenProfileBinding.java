/*
 * Collects the eleven views of the profile screen into final public fields filled by the
 * constructor, from the completeness bar and list to the message and visit controls. getRoot
 * reaches the layout's outer view through completenessBar's parent, so it relies on that bar
 * sitting directly inside the root.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.CompletenessBarView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for the {@code R.layout.screen_profile} layout.
 */
public final class ScreenProfileBinding implements ViewBinding {
  public final CompletenessBarView completenessBar;

  public final FrameLayout contentContainer;

  public final FloatingActionButton editProfileButton;

  public final RecyclerView list;

  public final ImageButton messageButton;

  public final LinearLayout messagePanel;

  /**
   * Typed as a plain View, so only general View methods, such as changing visibility, are
   * available on it without a cast.
   */
  public final View messageSeparator;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  public final Button visitButton;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenProfileBinding(
      CompletenessBarView completenessBar,
      FrameLayout contentContainer,
      FloatingActionButton editProfileButton,
      RecyclerView list,
      ImageButton messageButton,
      LinearLayout messagePanel,
      View messageSeparator,
      HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar,
      Button visitButton) {
    // Only references are stored, in parameter order and with no checks. The fields share the view
    // objects in the live hierarchy, so a null argument leaves its field null.
    this.completenessBar = completenessBar;
    this.contentContainer = contentContainer;
    this.editProfileButton = editProfileButton;
    this.list = list;
    this.messageButton = messageButton;
    this.messagePanel = messagePanel;
    this.messageSeparator = messageSeparator;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
    this.visitButton = visitButton;
  }

  /** The outermost view of the layout, reached from completenessBar. */
  @Override
  public View getRoot() {
    // The value is cast from ViewParent to View, and null comes back if completenessBar has no
    // parent.
    return (View) completenessBar.getParent();
  }
}
