/*
 * Binds the ReferencePresenter for negative references under a @Named("negative") key, so it can
 * exist beside the positive and neutral bindings of the same type. attach() looks up the seven
 * bindings that the provider method needs, and getDependencies() reports them all as provision
 * dependencies. get() then resolves each one and passes them in the order of the module method's
 * parameters. get() works only after attach(), because the binding fields start out null.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ReferencePresenter>} that injects the
 * {@code ReferencesScreen$DaggerModule} module's
 * {@code provideNegativeReferenceTypePresenter()} method.
 */
public final class ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideNegativeReferenceTypePresenterProvidesAdapter
    extends ProvidesBinding<ReferencePresenter>
    implements Provider<ReferencePresenter> {
  private final ReferencesScreen$DaggerModule module;
  /**
   * Set only by attach(); each field holds the binding for one parameter of
   * provideNegativeReferenceTypePresenter.
   */
  private Binding<CsApp> appBinding;
  private Binding<MainActivityBlueprint$Presenter> presenterBinding;
  private Binding<FenteviaServiceAPI> apiBinding;
  private Binding<Gson> gsonBinding;
  private Binding<ActionBarOwner> actionBarBinding;
  private Binding<Tracker> trackerBinding;
  private Binding<Picasso> picassoBinding;

  public ReferencesScreen$DaggerModule$$ModuleAdapter$ProvideNegativeReferenceTypePresenterProvidesAdapter(ReferencesScreen$DaggerModule module) {
    // The key puts the @Named qualifier before the type name and must equal the key used in
    // ReferencesScreen$DaggerModule$$ModuleAdapter.getBindings. The true flag matches the
    // @Singleton on the module method.
    super("@javax.inject.Named(value=negative)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", true, "com.fentevia.mobile.ui.profile.reference.ReferencesScreen.DaggerModule", "provideNegativeReferenceTypePresenter");
    this.module = module;
    setLibrary(false);
  }

  @Override public void attach(Linker linker) {
    // Every lookup names ReferencesScreen$DaggerModule as the requester and uses this class's
    // loader to find the dependency's binding.
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    presenterBinding = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    actionBarBinding = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    trackerBinding = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ReferencesScreen$DaggerModule.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into getBindings and none into injectMembersBindings, because the module method
    // builds the presenter and no members are injected here.
    getBindings.add(appBinding);
    getBindings.add(presenterBinding);
    getBindings.add(apiBinding);
    getBindings.add(gsonBinding);
    getBindings.add(actionBarBinding);
    getBindings.add(trackerBinding);
    getBindings.add(picassoBinding);
  }

  @Override public ReferencePresenter get() {
    // Argument order follows the provider's signature: app, main presenter, API, Gson, action bar,
    // tracker, Picasso.
    return module.provideNegativeReferenceTypePresenter(appBinding.get(), presenterBinding.get(), apiBinding.get(), gsonBinding.get(), actionBarBinding.get(), trackerBinding.get(), picassoBinding.get());
  }
}
