/*
 * Module for the onboarding activity scope. It creates one ActivityOwner and one KeyboardOwner,
 * and exposes the onboarding presenter twice: as itself under the BaseActivityPresenter type, and
 * through its flowPath field as the FlowPath.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.dagger.Provides;

import javax.inject.Singleton;

@Module
public class OnboardingActivityBlueprint$DaggerModule {

  @Provides @Singleton ActivityOwner provideActivityOwner() {
    return new ActivityOwner();
  }

  @Provides @Singleton KeyboardOwner provideKeyboardOwner() {
    return new KeyboardOwner();
  }

  @Provides FlowPath provideAppFlow(OnboardingActivityBlueprint$Presenter presenter) {
    return presenter.flowPath;
  }

  @Provides BaseActivityPresenter provideActivityPresenter(OnboardingActivityBlueprint$Presenter presenter) {
    return presenter;
  }
}
