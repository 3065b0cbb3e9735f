/*
 * Activity-level blueprint for onboarding; each call to getDaggerModule returns a fresh
 * OnboardingActivityBlueprint$DaggerModule.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.ui.BaseActivityBlueprint;

public final class OnboardingActivityBlueprint extends BaseActivityBlueprint {

  OnboardingActivityBlueprint(String uniqueScreenKey) {
    super(uniqueScreenKey);
  }

  @Override public Object getDaggerModule() {
    return new OnboardingActivityBlueprint$DaggerModule();
  }
}
