/*
 * Registers the onboarding activity module with the object graph. newModule builds a fresh module,
 * and getBindings wraps that one module instance in four provides bindings keyed by type name. The
 * keys it contributes are the strings that other adapters pass to requestBinding, such as the
 * ActivityOwner and KeyboardOwner keys requested by the presenter's inject adapter, so the two
 * sides must be renamed together.
 */
package com.fentevia.mobile.ui.onboarding;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A public implementation of {@link dagger.internal.ModuleAdapter} which is used
 * to provide the object graph to Dagger.
 */
public final class OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Member-injection keys for the activity and its root view, the types this module is declared to
   * inject.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.onboarding.OnboardingActivity", "members/com.fentevia.mobile.ui.onboarding.OnboardingView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter() {
    super(OnboardingActivityBlueprint$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public Object newModule() {
    return new OnboardingActivityBlueprint$DaggerModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, Object object) {
    // All four bindings share this one module object, so calls through any of them reach the same
    // instance.
    OnboardingActivityBlueprint$DaggerModule module = (OnboardingActivityBlueprint$DaggerModule) object;
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.ActivityOwner", new OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityOwnerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.KeyboardOwner", new OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideKeyboardOwnerProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.flow.FlowPath", new OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", new OnboardingActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter(module));
  }
}
