package com.fentevia.mobile.ui.onboarding;

import dagger.internal.ProvidesBinding;

/**
 * A {@code Binding<ActivityOwner>} implementation which satisfies
 * the Dagger contract regarding {@code Binding<ActivityOwner>}.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter extends ProvidesBinding
                                  {
  private final OnboardingActivityBlueprint$DaggerModule module;

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter(OnboardingActivityBlueprint$DaggerModule module) {
    // The second argument is true exactly where the provider method carries @Singleton
    // (ActivityOwner, KeyboardOwner) and false for the other two.
    super("com.fentevia.mobile.ui.ActivityOwner", true, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideActivityOwner");
    this.module = module;
    c(true);
  }

  @Override
  public Object a() {
    // No dependencies, so nothing needs to be linked first.
    return module.provideActivityOwner();
  }
}
