/*
 * Looks up eight child views of HangoutsView by id from a source view, stores them in its fields,
 * and sends clicks on the edit-status text to editStatusClicked. The constructor does all lookups
 * at once. unbind nulls the same fields, detaches the listener, and throws if the bindings are
 * already cleared.
 */
package com.fentevia.mobile.ui.hangout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.CsBottomNavigationView;

public class HangoutsView_ViewBinding implements Unbinder {
  private HangoutsView target;

  private View editStatusTextView;

  @UiThread
  public HangoutsView_ViewBinding(final HangoutsView target, View source) {
    this.target = target;

    View view;
    // If an id is absent from the layout, findViewById returns null and the field is null, and for
    // edit_status_text the setOnClickListener call below then throws. If the id names a view of
    // another type, the cast throws ClassCastException.
    target.coordinatorLayout = (CoordinatorLayout) source.findViewById(R.id.coordinator_layout);
    target.appBar = (AppBarLayout) source.findViewById(R.id.appbar);
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.viewPager = (ViewPager) source.findViewById(R.id.hangouts_pager);
    target.tabs = (TabLayout) source.findViewById(R.id.hangouts_tabs);
    target.statusView = (HangoutStatusView) source.findViewById(R.id.view_hangout_status);
    target.bottomNavigationView = (CsBottomNavigationView) source.findViewById(R.id.bottom_navigation);
    view = source.findViewById(R.id.edit_status_text);
    target.editStatusText = (TextView) view;
    // Kept apart from target.editStatusText so that unbind can still reach the view after nulling
    // the target's fields.
    editStatusTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.editStatusClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HangoutsView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the exception above instead of touching
    // fields that are already null.
    this.target = null;

    target.coordinatorLayout = null;
    target.appBar = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabs = null;
    target.statusView = null;
    target.bottomNavigationView = null;
    target.editStatusText = null;

    // Detaching the listener stops editStatusClicked from running on a target whose view fields
    // have been cleared.
    editStatusTextView.setOnClickListener(null);
    editStatusTextView = null;
  }
}
