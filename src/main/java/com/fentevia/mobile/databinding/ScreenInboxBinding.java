/*
 * Holds the nine views of the inbox screen as final public fields, which the constructor fills
 * once and callers then read directly. It implements ViewBinding, so getRoot gives the layout's
 * outer view by stepping one level up from coordinatorLayout; no root field is kept.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * A view binding for the {@code R.layout.screen_inbox} layout.
 */
public final class ScreenInboxBinding implements ViewBinding {
  public final CsBottomNavigationView bottomNavigation;

  public final CoordinatorLayout coordinatorLayout;

  public final Spinner inboxMenu;

  public final RecyclerView list;

  public final TextView numberOfIntroductionsLeft;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  public final LinearLayout verificationUpsellContainer;

  /**
   * Takes views the caller has already found and stores each one unchanged, matched by parameter
   * position. A null argument simply leaves a null field.
   */
  public ScreenInboxBinding(
      CsBottomNavigationView bottomNavigation,
      CoordinatorLayout coordinatorLayout,
      Spinner inboxMenu,
      RecyclerView list,
      TextView numberOfIntroductionsLeft,
      HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar,
      LinearLayout verificationUpsellContainer) {
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.inboxMenu = inboxMenu;
    this.list = list;
    this.numberOfIntroductionsLeft = numberOfIntroductionsLeft;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
    this.verificationUpsellContainer = verificationUpsellContainer;
  }

  /** The outermost view of the layout, reached from coordinatorLayout. */
  @Override
  public View getRoot() {
    // getParent returns a ViewParent, hence the cast. The answer is whatever parent
    // coordinatorLayout has at call time, and null if it has none.
    return (View) coordinatorLayout.getParent();
  }
}
