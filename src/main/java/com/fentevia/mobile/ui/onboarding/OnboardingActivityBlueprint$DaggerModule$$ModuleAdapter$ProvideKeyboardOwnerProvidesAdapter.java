/*
 * Binding that serves KeyboardOwner requests by calling provideKeyboardOwner on the module it was
 * constructed with. It has no dependencies, so it overrides neither attach nor getDependencies.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A {@code Binding<KeyboardOwner>} implementation which satisfies
 * the Dagger contract regarding {@code Binding<KeyboardOwner>}.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter extends ProvidesBinding
                                  {
  private final OnboardingActivityBlueprint$DaggerModule module;

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter(OnboardingActivityBlueprint$DaggerModule module) {
    // The true flag matches the @Singleton on provideKeyboardOwner.
    super("com.fentevia.mobile.ui.KeyboardOwner", true, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideKeyboardOwner");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Object get() {
    return module.provideKeyboardOwner();
  }
}
