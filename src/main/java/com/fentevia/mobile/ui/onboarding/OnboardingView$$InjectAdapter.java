/*
 * Member injector for OnboardingView. attach resolves the onboarding presenter and the
 * BaseViewActivity member injector, and injectMembers sets the view's presenter field, then lets
 * the superclass injector fill the inherited fields. The null first constructor argument leaves it
 * without a provider key, so it only fills the fields of views it is given.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.ui.base.BaseViewActivity;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class OnboardingView$$InjectAdapter extends Binding {
  private Binding<OnboardingActivityBlueprint$Presenter> presenterBinding;
  private Binding<BaseViewActivity> supertypeBinding;

  public OnboardingView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.onboarding.OnboardingView", false, OnboardingView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<OnboardingActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", OnboardingView.class, getClass().getClassLoader());
    supertypeBinding = (Binding<BaseViewActivity>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewActivity", OnboardingView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectParametersBindings, Set injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(Object object) {
    OnboardingView view = (OnboardingView) object;
    // The presenter is set first, so it is already in place when the superclass injector runs.
    view.presenter = presenterBinding.get();
    supertypeBinding.injectMembers(view);
  }
}
