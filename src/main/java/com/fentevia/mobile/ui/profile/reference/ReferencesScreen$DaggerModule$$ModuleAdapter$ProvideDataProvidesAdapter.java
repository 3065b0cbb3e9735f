/*
 * Supplies ReferencesScreen$Presenter$Data to the injection graph by passing get() on to the
 * module's provideData(), which returns the screen's own presenterData object rather than a new
 * one. The second constructor flag is false, like the unannotated provider, and no dependencies
 * are declared, so there is no attach step.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ReferencesScreen$Presenter$Data>} that injects the
 * {@code ReferencesScreen$DaggerModule} module's {@code provideData()} method.
 */
public final class ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter
    extends ProvidesBinding<ReferencesScreen$Presenter$Data>
    implements Provider<ReferencesScreen$Presenter$Data> {
  private final ReferencesScreen$DaggerModule module;

  public ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(ReferencesScreen$DaggerModule module) {
    super("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.reference.ReferencesScreen.DaggerModule", "provideData");
    this.module = module;
    setLibrary(false);
  }

  @Override public ReferencesScreen$Presenter$Data get() {
    return module.provideData();
  }
}
