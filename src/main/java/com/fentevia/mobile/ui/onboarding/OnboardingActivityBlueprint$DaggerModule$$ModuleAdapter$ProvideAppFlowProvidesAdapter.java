/*
 * Binding that serves FlowPath requests from the onboarding presenter. attach resolves the
 * presenter binding, getDependencies reports it, and get hands the presenter to provideAppFlow,
 * which reads its flowPath field. presenterBinding stays null until attach runs, so get must come
 * after it.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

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
    // The flag is false here, unlike in the owner bindings, which matches the lack of @Singleton
    // on provideAppFlow.
    super("com.fentevia.mobile.flow.FlowPath", false, "com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint.DaggerModule", "provideAppFlow");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<OnboardingActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", OnboardingActivityBlueprint$DaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set injectMembersBindings, Set entryPointBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override
  public Object get() {
    // The FlowPath is read from the presenter at the time of each call, so it reflects whatever
    // flowPath holds then.
    return module.provideAppFlow(presenterBinding.get());
  }
}
