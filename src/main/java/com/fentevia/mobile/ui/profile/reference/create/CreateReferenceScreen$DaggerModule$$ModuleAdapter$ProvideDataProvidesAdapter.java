/*
 * Binding that supplies CreateReferenceScreen$Presenter$Data by calling provideData on its module.
 * That method returns the screen's own data field, with no copy in between. As a result, the
 * presenter and the screen hold one mutable Data instance, and edits made through the presenter
 * are what the screen later writes to its parcel. The key must match the presenter adapter's
 * request.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which
 * delegates {@link #get()} to the value supplied by
 * {@code module.provideData()}.
 */
public final class CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter extends ProvidesBinding<CreateReferenceScreen$Presenter$Data> implements Provider<CreateReferenceScreen$Presenter$Data> {
  private final CreateReferenceScreen$DaggerModule module;

  public CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideDataProvidesAdapter(CreateReferenceScreen$DaggerModule module) {
    super("com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen.DaggerModule", "provideData");
    this.module = module;
    setLibrary(false);
  }

  @Override public CreateReferenceScreen$Presenter$Data get() {
    return module.provideData();
  }
}
