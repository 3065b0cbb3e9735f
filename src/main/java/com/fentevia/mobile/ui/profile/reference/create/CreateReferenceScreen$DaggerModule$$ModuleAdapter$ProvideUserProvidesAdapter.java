/*
 * Binding that supplies the User for this screen. get() returns module.provideUser(), which is the
 * user passed to the screen's constructor or read back from its parcel. The presenter receives it
 * as the profile the reference is created for.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.api.cs.model.User;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which
 * delegates {@link #get()} to the value supplied by
 * {@code module.provideUser()}.
 */
public final class CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideUserProvidesAdapter extends ProvidesBinding<User> implements Provider<User> {
  private final CreateReferenceScreen$DaggerModule module;

  public CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideUserProvidesAdapter(CreateReferenceScreen$DaggerModule module) {
    super("com.fentevia.api.cs.model.User", false, "com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen.DaggerModule", "provideUser");
    this.module = module;
    setLibrary(false);
  }

  @Override public User get() {
    return module.provideUser();
  }
}
