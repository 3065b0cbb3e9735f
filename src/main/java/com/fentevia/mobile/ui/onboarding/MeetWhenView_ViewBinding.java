/*
 * Wires the meet-when layout to MeetWhenView: the constructor looks up four views by id, stores
 * the back and skip buttons in the target's fields, and routes each view's clicks to the matching
 * handler on the target.
 */
package com.fentevia.mobile.ui.onboarding;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.mobile.android.R;

public final class MeetWhenView_ViewBinding implements Unbinder {
  private MeetWhenView target;

  private View backView;

  private View skipView;

  private View hangoutCardView;

  private View eventsCardView;

  /**
   * Runs on the UI thread; the source must contain all four ids, since a missing one leaves view
   * null and the following setOnClickListener call throws.
   */
  @UiThread
  public MeetWhenView_ViewBinding(final MeetWhenView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.meet_when_back);
    target.backButton = (Button) view;
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-arms, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = source.findViewById(R.id.meet_when_skip);
    target.skipButton = (Button) view;
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
    view = source.findViewById(R.id.meet_when_hangout_card);
    hangoutCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHangoutCardClicked();
      }
    });
    view = source.findViewById(R.id.meet_when_events_card);
    eventsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventsCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
