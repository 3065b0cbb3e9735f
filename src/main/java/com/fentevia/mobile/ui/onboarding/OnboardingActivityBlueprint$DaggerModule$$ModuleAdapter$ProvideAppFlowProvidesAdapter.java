package com.fentevia.mobile.ui.onboarding;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A {@code Binding<FlowPath>} implementation which satisfies
 * the Dagger contract regarding {@code Binding<FlowPath>}.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter extends ProvidesBinding
                                  {
  private final OnboardingActivityBlueprint$DaggerModule module;
  private Binding<OnboardingActivityBlueprint$Presenter> presenterBinding;

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter(OnboardingActivityBlueprint$DaggerModule module) {
    // Not a singleton: each request reads the presenter's parcer field again.
    super("com.fentevia.mobile.flow.FlowPath", false, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideAppFlow");
    this.module = module;
    c(true);
  }

  @Override
  public void a(Linker linker) {
    // Same presenter key as the activity-presenter binding, so both resolve to one presenter.
    presenterBinding = (Binding<OnboardingActivityBlueprint$Presenter>) linker.a("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", OnboardingActivityBlueprint$DaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void a(Set injectMembersBindings, Set entryPointBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override
  public Object a() {
    // presenterBinding is null until a(Linker) runs, so linking must come first.
    return module.provideAppFlow(presenterBinding.a());
  }
}
