/*
 * Binding that supplies the String qualified by @CompletenessAction. Each get() calls
 * provideCompletenessAction on the module this adapter was built with. For this screen's module
 * that is always "new_reference". Its key string must equal the one the module adapter registers
 * and the one the presenter's inject adapter requests, or a different binding would be looked up.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation which
 * delegates {@link #get()} to the value supplied by
 * {@code module.provideCompletenessAction()}.
 */
public final class CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> implements Provider<String> {
  private final CreateReferenceScreen$DaggerModule module;

  public CreateReferenceScreen$DaggerModule$$ModuleAdapter$ProvideCompletenessActionProvidesAdapter(CreateReferenceScreen$DaggerModule module) {
    super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen.DaggerModule", "provideCompletenessAction");
    this.module = module;
    setLibrary(false);
  }

  @Override public String get() {
    return module.provideCompletenessAction();
  }
}
