/*
 * Supplies ReferencesScreen$Presenter$Args to the injection graph by passing each get() on to the
 * module's provideArgs(), which wraps the screen's user. It is keyed by the plain Args class name,
 * and its second constructor flag is false, matching the unannotated provider. It declares no
 * dependencies, so it needs no attach step.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<ReferencesScreen$Presenter$Args>} that injects the
 * {@code ReferencesScreen$DaggerModule} module's {@code provideArgs()} method.
 */
public final class ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter
    extends ProvidesBinding<ReferencesScreen$Presenter$Args>
    implements Provider<ReferencesScreen$Presenter$Args> {
  private final ReferencesScreen$DaggerModule module;

  public ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideArgsProvidesAdapter(ReferencesScreen$DaggerModule module) {
    super("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.reference.ReferencesScreen.DaggerModule", "provideArgs");
    this.module = module;
    setLibrary(false);
  }

  @Override public ReferencesScreen$Presenter$Args get() {
    return module.provideArgs();
  }
}
