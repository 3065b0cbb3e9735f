/*
 * Fills HangoutsSplashView's bound fields from child views of a source view and sends clicks on
 * the next button to onNextClick. unbind reverses this and may run only once.
 */
package com.fentevia.mobile.ui.hangout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.CsBottomNavigationView;

public class HangoutsSplashView_ViewBinding implements Unbinder {
  private HangoutsSplashView target;

  private View nextButtonView;

  @UiThread
  public HangoutsSplashView_ViewBinding(final HangoutsSplashView target, View source) {
    this.target = target;

    View view;
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.iconView = (ImageView) source.findViewById(R.id.icon);
    view = source.findViewById(R.id.next_button);
    target.nextButton = (Button) view;
    nextButtonView = view;
    // The debouncing listener forwards clicks to onNextClick. The view is also kept in
    // nextButtonView so that unbind can remove the listener after the target's field is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onNextClick();
      }
    });
    target.bottomNavigationView = (CsBottomNavigationView) source.findViewById(R.id.bottom_navigation);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangoutsSplashView target = this.target;
    // target is nulled on the first unbind, so a second call reaches this exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.iconView = null;
    target.nextButton = null;
    target.bottomNavigationView = null;

    // Removing the listener means a later click cannot call onNextClick on a view whose fields are
    // now null.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
