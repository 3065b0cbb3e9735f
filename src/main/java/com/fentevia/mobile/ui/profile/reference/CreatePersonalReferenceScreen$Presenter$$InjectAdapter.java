/*
 * Builds CreatePersonalReferenceScreen.Presenter for the injection graph. attach must run first:
 * it looks up one binding per constructor dependency, plus one for the members of
 * BaseViewPresenter, and stores them in fields. getDependencies reports those lookups so the graph
 * can resolve them. get() then pulls each dependency, calls the ten-argument constructor and
 * finishes by injecting the base-class members. The order matters because get() and injectMembers
 * dereference fields that stay null until attach has run.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class CreatePersonalReferenceScreen$Presenter$$InjectAdapter extends Binding<CreatePersonalReferenceScreen.Presenter> {
  /**
   * Each Binding field stays null until attach; its key string, not its Java type, decides which
   * provider fills it.
   */
  public Binding apiBinding;
  public Binding flowBinding;
  public Binding appBinding;
  public Binding analyticsBinding;
  public Binding userBinding;
  public Binding mainPresenterBinding;
  public Binding accountBinding;
  public Binding keyboardOwnerBinding;
  public Binding dataBinding;
  public Binding completenessActionBinding;
  public Binding retrofitBinding;
  public Binding baseViewPresenterBinding;

  public CreatePersonalReferenceScreen$Presenter$$InjectAdapter() {
    // Registers under both the plain key and the members/ key for the presenter class.
    super("com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter", "members/com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter", true, com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Requests are keyed by string; the three keys the screen's module also contributes (user,
    // Data and the qualified completeness String) resolve to that module's providers.
    apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    userBinding = linker.requestBinding("com.fentevia.api.cs.model.BaseUser", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter$Data", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    completenessActionBinding = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The members/ key asks only for field injection into the base class, not for an instance,
    // which is why it goes into the second set below.
    baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Eleven bindings are needed to construct the presenter, and all are reported as get
    // dependencies.
    getBindings.add(apiBinding);
    getBindings.add(flowBinding);
    getBindings.add(appBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(userBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(accountBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(dataBinding);
    getBindings.add(completenessActionBinding);
    getBindings.add(retrofitBinding);
    // Only the base-class members binding is reported as a member-injection dependency.
    injectMembersBindings.add(baseViewPresenterBinding);
  }

  @Override
  public void injectMembers(com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter object) {
    // Injects the fields declared on BaseViewPresenter into an existing presenter; no constructor
    // argument is involved.
    baseViewPresenterBinding.injectMembers(object);
  }

  @Override
  public com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter get() {
    // The Retrofit binding is resolved but not passed to the presenter
    retrofitBinding.get();
    // Arguments are cast from raw bindings in the order the constructor declares them; a key
    // mapped to the wrong type would fail here with a ClassCastException, not during attach.
    com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter result = new com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter((FenteviaServiceAPI) apiBinding.get(), (FlowPath) flowBinding.get(), (CsApp) appBinding.get(), (Analytics) analyticsBinding.get(), (BaseUser) userBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(), (CsAccount) accountBinding.get(), (KeyboardOwner) keyboardOwnerBinding.get(), (CreatePersonalReferenceScreen.Presenter.Data) dataBinding.get(), (String) completenessActionBinding.get());
    // Field injection runs after construction, so the constructor sees only its arguments, and
    // base-class fields are filled afterwards.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }
}
