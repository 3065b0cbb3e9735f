/*
 * Supplies a FlowPath by resolving the ride Presenter binding and returning that presenter's
 * flowPath field through provideAppFlow. attach must run before get, because presenterBinding is
 * null until the linker fills it in.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter extends ProvidesBinding<FlowPath>
    {
  private final RideActivityBlueprint$DaggerModule module;

  private Binding<RideActivityBlueprint$Presenter> presenterBinding;

  public RideActivityBlueprint$DaggerModule$$ModuleAdapter$ProvideAppFlowProvidesAdapter(RideActivityBlueprint$DaggerModule module) {
    // False because provideAppFlow has no @Singleton; get itself caches nothing and reads flowPath
    // from the presenter on every call.
    super("com.fentevia.mobile.flow.FlowPath", false, "com.fentevia.mobile.ui.ride.RideActivityBlueprint.DaggerModule", "provideAppFlow");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<RideActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", RideActivityBlueprint$DaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(presenterBinding);
  }

  @Override
  public FlowPath get() {
    // The result is whatever the presenter's flowPath holds when get is called; if that field is
    // null, null is returned.
    return RideActivityBlueprint$DaggerModule.provideAppFlow(presenterBinding.get());
  }
}
