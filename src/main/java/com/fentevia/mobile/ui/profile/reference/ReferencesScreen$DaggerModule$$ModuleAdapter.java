/*
 * Registers the five provider methods of ReferencesScreen$DaggerModule with a bindings group. Each
 * key string is paired with an adapter built around the same module instance, so every binding
 * reads from one screen. The three ReferencePresenter entries differ only by the @Named qualifier
 * in their keys.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

/**
 * A manifest of the provider methods of
 * {@link ReferencesScreen$DaggerModule}.
 */
public final class ReferencesScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ReferencesScreen$DaggerModule> {
  /**
   * Members-injection keys, marked by the members/ prefix, for the five reference view classes
   * that the module declares it injects.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.reference.ReferencesView", "members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", "members/com.fentevia.mobile.ui.profile.reference.NeurtralReferenceView", "members/com.fentevia.mobile.ui.profile.reference.PositiveReferenceView", "members/com.fentevia.mobile.ui.profile.reference.NegativeReferenceView" };

  /**
   * No classes receive static injection from this module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {};

  /**
   * This module includes no other modules.
   */
  private static final Class<?>[] INCLUDES = {};

  public ReferencesScreen$DaggerModule$$ModuleAdapter() {
    super(ReferencesScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup bindings, ReferencesScreen$DaggerModule module) {
    // Each key repeats the key that the adapter passes to its own superclass constructor.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Args", new ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Data", new ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=positive)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", new ReferencesScreen$DaggerModule$$ModuleAdapter$ProvidePositiveReferenceTypePresenterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=neutral)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", new ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideNeutralReferenceTypePresenterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=negative)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", new ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideNegativeReferenceTypePresenterProvidesAdapter(module));
  }
}
