/*
 * View binder that, when constructed, looks up the view with id onboarding_view in the source view
 * and stores it in the activity's onboardingView field.
 */
package com.fentevia.mobile.ui.onboarding;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target_, View source) {
    this.target = target_;

    target_.onboardingView = ((OnboardingView) (source.findViewById(R.id.onboarding_view)));
  }

  @Override
  public void unbind() {
  }
}
