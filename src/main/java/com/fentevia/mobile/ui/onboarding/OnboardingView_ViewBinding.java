/*
 * View binder that, on construction, finds the screen_container view in the source and stores it
 * as the OnboardingView's screenContainer, which getScreenContainer then returns.
 */
package com.fentevia.mobile.ui.onboarding;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class OnboardingView_ViewBinding implements Unbinder {
  private OnboardingView target;

  @UiThread
  public OnboardingView_ViewBinding(OnboardingView target_, View source) {
    this.target = target_;

    target_.screenContainer = ((FrameLayout) (source.findViewById(R.id.screen_container)));
  }

  @Override
  public void unbind() {
  }
}
