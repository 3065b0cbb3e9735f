/*
 * Provides and member-injects the onboarding presenter. attach resolves six constructor
 * dependencies plus the members binding for BaseActivityPresenter, getDependencies reports them in
 * two groups, and get builds the presenter from the six instances and then runs member injection
 * through the superclass binding. Every binding field is null until attach runs, so attach must
 * come before getDependencies, get and injectMembers.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link javax.inject.Provider} implementation which satisfies the
 * Dagger contract regarding {@code Provider<Presenter>}.
 */
public final class OnboardingActivityBlueprint$Presenter$$InjectAdapter extends Binding {
  private Binding<Parcer<Object>> parcerBinding;
  private Binding<ActivityOwner> activityOwnerBinding;
  private Binding<KeyboardOwner> keyboardOwnerBinding;
  private Binding<Analytics> analyticsBinding;
  private Binding<GoogleApiAvailability> googleApiAvailabilityBinding;
  private Binding<FirebaseDynamicLinks> firebaseDynamicLinksBinding;
  private Binding<BaseActivityPresenter> supertypeBinding;

  public OnboardingActivityBlueprint$Presenter$$InjectAdapter() {
    // The true flag matches the @Singleton on the presenter class, and the first key is the one
    // that the module's FlowPath and BaseActivityPresenter bindings request.
    super("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", "members/com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint$Presenter", true, OnboardingActivityBlueprint$Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup key is the type's full name, and Parcer uses its generic form with
    // java.lang.Object, so a binding must be registered under exactly that string.
    parcerBinding = (Binding<Parcer<Object>>) linker.requestBinding("com.fentevia.mobile.flow.Parcer<java.lang.Object>", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    activityOwnerBinding = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    googleApiAvailabilityBinding = (Binding<GoogleApiAvailability>) linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    firebaseDynamicLinksBinding = (Binding<FirebaseDynamicLinks>) linker.requestBinding("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader());
    // The members/ key names the base class's member injector, which is used only through
    // injectMembers below and never through get.
    supertypeBinding = (Binding<BaseActivityPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivityPresenter", OnboardingActivityBlueprint$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectParametersBindings, Set injectMembersBindings) {
    // The six constructor arguments go in the first set, and the superclass member injector goes
    // in the second.
    injectParametersBindings.add(parcerBinding);
    injectParametersBindings.add(activityOwnerBinding);
    injectParametersBindings.add(keyboardOwnerBinding);
    injectParametersBindings.add(analyticsBinding);
    injectParametersBindings.add(googleApiAvailabilityBinding);
    injectParametersBindings.add(firebaseDynamicLinksBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public Object get() {
    // Argument order must match the constructor: parcer, activity owner, keyboard owner,
    // analytics, API availability, then dynamic links.
    OnboardingActivityBlueprint$Presenter result = new OnboardingActivityBlueprint$Presenter(parcerBinding.get(), activityOwnerBinding.get(), keyboardOwnerBinding.get(), analyticsBinding.get(), googleApiAvailabilityBinding.get(), firebaseDynamicLinksBinding.get());
    // Member injection runs after construction, so fields declared on BaseActivityPresenter are
    // filled in before the presenter is handed out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(Object object) {
    injectMembers((OnboardingActivityBlueprint$Presenter) object);
  }

  private void injectMembers(OnboardingActivityBlueprint$Presenter object) {
    supertypeBinding.injectMembers(object);
  }
}
