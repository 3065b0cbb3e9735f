/*
 * Binding that serves ActivityOwner requests by calling provideActivityOwner on the module it was
 * built with. It needs no attach step because that provider method takes no arguments.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A {@code Binding<ActivityOwner>} implementation which satisfies
 * the Dagger contract regarding {@code Binding<ActivityOwner>}.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter extends ProvidesBinding
                                  {
  private final OnboardingActivityBlueprint$DaggerModule module;

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter(OnboardingActivityBlueprint$DaggerModule module) {
    // The true flag matches the @Singleton on provideActivityOwner, and the key must equal the
    // string that other bindings request.
    super("com.fentevia.mobile.ui.ActivityOwner", true, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideActivityOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Object get() {
    return module.provideActivityOwner();
  }
}
