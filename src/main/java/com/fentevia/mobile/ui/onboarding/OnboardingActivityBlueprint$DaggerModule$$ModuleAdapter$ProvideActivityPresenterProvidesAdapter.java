/*
 * Binding that serves BaseActivityPresenter requests with the onboarding presenter. attach looks
 * up the presenter binding, getDependencies reports it, and get passes its instance to
 * provideActivityPresenter, which returns it unchanged. attach must run before get, since
 * presenterBinding is null until then.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A {@code Binding<BaseActivityPresenter>} implementation which satisfies
 * the Dagger contract regarding {@code Binding<BaseActivityPresenter>}.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter extends ProvidesBinding
                                  {
  private final OnboardingActivityBlueprint$DaggerModule module;
  private Binding<OnboardingActivityBlueprint$Presenter> presenterBinding;

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter(OnboardingActivityBlueprint$DaggerModule module) {
    super("com.fentevia.mobile.ui.base.BaseActivityPresenter", false, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideActivityPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Looks the presenter up by its key string, which must match the key the presenter's own
    // inject adapter registers.
    presenterBinding = (Binding<OnboardingActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", OnboardingActivityBlueprint$DaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set injectMembersBindings, Set entryPointBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override
  public Object get() {
    // The object returned is whatever the presenter binding supplies, typed as the base presenter.
    return module.provideActivityPresenter(presenterBinding.get());
  }
}
