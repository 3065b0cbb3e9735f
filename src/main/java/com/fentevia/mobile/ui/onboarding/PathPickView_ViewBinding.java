/*
 * Wires a PathPickView to its layout for the Butter Knife Unbinder contract: the constructor looks
 * up the skip button and three cards in source, stores the skip button on the target and routes
 * each view's clicks to one target method. Every listener is a DebouncingOnClickListener, so
 * near-simultaneous taps do not all fire. unbind reverses this once: it detaches listeners and
 * drops references, and a second call throws.
 */
package com.fentevia.mobile.ui.onboarding;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;

public final class PathPickView_ViewBinding implements Unbinder {
  private PathPickView target;

  private View skipView;

  private View surfCardView;

  private View meetCardView;

  private View hostCardView;

  @UiThread
  public PathPickView_ViewBinding(final PathPickView target, View source) {
    this.target = target;

    View view;
    // The lookup result is used without a null check, so the layout passed as source must contain
    // this id.
    view = source.findViewById(R.id.path_pick_skip);
    target.skipButton = (Button) view;
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    // The card views are kept only in this binding, not on the target, so that unbind can clear
    // their listeners.
    view = source.findViewById(R.id.path_pick_surf_card);
    surfCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurfClicked();
      }
    });
    view = source.findViewById(R.id.path_pick_meet_card);
    meetCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetClicked();
      }
    });
    view = source.findViewById(R.id.path_pick_host_card);
    hostCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PathPickView target = this.target;
    // A non-null target marks a live binding, so this check makes a second unbind fail fast
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipButton = null;

    skipView.setOnClickListener(null);
    skipView = null;
    surfCardView.setOnClickListener(null);
    surfCardView = null;
    meetCardView.setOnClickListener(null);
    meetCardView = null;
    hostCardView.setOnClickListener(null);
    hostCardView = null;
  }
}
