package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.ui.base.BaseViewActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OnboardingView$$InjectAdapter extends Binding {
  private Binding<OnboardingActivityBlueprint$Presenter> presenterBinding;
  private Binding<BaseViewActivity> supertypeBinding;

  public OnboardingView$$InjectAdapter() {
    // Null provide key: the graph only member-injects views and never constructs them.
    super(null, "members/com.fentevia.mobile.ui.onboarding.OnboardingView", false, OnboardingView.class);
  }

  @Override
  public void a(Linker linker) {
    presenterBinding = (Binding<OnboardingActivityBlueprint$Presenter>) linker.a("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", OnboardingView.class, getClass().getClassLoader());
    supertypeBinding = (Binding<BaseViewActivity>) linker.a("members/com.fentevia.mobile.ui.base.BaseViewActivity", OnboardingView.class, getClass().getClassLoader(), false);
  }

  @Override
  public void a(Set injectParametersBindings, Set injectMembersBindings) {
    // Both are member dependencies. The view has no constructor parameters from the graph.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void a(Object object) {
    OnboardingView view = (OnboardingView) object;
    // The view's own field is set first, then the base-class members.
    view.presenter = presenterBinding.a();
    supertypeBinding.a(view);
  }
}
