/*
 * Supplies BaseActivityPresenter by resolving the ride Presenter binding and handing that same
 * instance back through provideActivityPresenter, so a request for the base presenter type gets
 * the ride presenter. The linker must call attach before get, because presenterBinding stays null
 * until then.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import java.util.Set;

public final class RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter extends ProvidesBinding<BaseActivityPresenter>
    {
  private final RideActivityBlueprint$DaggerModule module;

  private Binding<RideActivityBlueprint$Presenter> presenterBinding;

  public RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideActivityPresenterProvidesAdapter(RideActivityBlueprint$DaggerModule module) {
    // False because provideActivityPresenter has no @Singleton; any sharing comes from the
    // Presenter binding itself, whose class is marked @Singleton.
    super("com.fentevia.mobile.ui.base.BaseActivityPresenter", false, "com.fentevia.mobile.ui.ride.RideActivityBlueprint.DaggerModule", "provideActivityPresenter");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<RideActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", RideActivityBlueprint$DaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Presenter is this binding's only dependency, and get needs it.
    getBindings.add(presenterBinding);
  }

  @Override
  public BaseActivityPresenter get() {
    return RideActivityBlueprint$DaggerModule.provideActivityPresenter(presenterBinding.get());
  }
}
