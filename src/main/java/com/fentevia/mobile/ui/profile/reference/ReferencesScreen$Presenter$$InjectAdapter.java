/*
 * Builds ReferencesScreen$Presenter for the injection graph by calling its @Inject constructor
 * with five provided values, then fills the members declared by BaseViewPresenter on the new
 * object. attach() must run first to resolve the bindings. getDependencies() reports the five
 * constructor inputs as provision dependencies and the superclass binding as a members-injection
 * dependency. get() combines construction with injectMembers().
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ReferencesScreen$Presenter>} that creates the presenter through its
 * {@link javax.inject.Inject Inject} constructor and injects the members of its
 * {@link BaseViewPresenter} superclass.
 */
public final class ReferencesScreen$Presenter$$InjectAdapter extends Binding<ReferencesScreen$Presenter> implements MembersInjector<ReferencesScreen$Presenter>, Provider<ReferencesScreen$Presenter> {
  private Binding<CsApp> appBinding;
  private Binding<MainActivityBlueprint$Presenter> presenterBinding;
  private Binding<ActionBarOwner> actionBarBinding;
  private Binding<ReferencesScreen$Presenter$Args> argsBinding;
  private Binding<ReferencesScreen$Presenter$Data> dataBinding;
  private Binding<BaseViewPresenter> baseBinding;

  public ReferencesScreen$Presenter$$InjectAdapter() {
    // Registers both the provision key and the members/ key for the presenter; the true flag
    // matches the @Singleton on ReferencesScreen$Presenter.
    super("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter", "members/com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter", true, ReferencesScreen$Presenter.class);
  }

  @Override public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ReferencesScreen$Presenter.class, getClass().getClassLoader());
    presenterBinding = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ReferencesScreen$Presenter.class, getClass().getClassLoader());
    actionBarBinding = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", ReferencesScreen$Presenter.class, getClass().getClassLoader());
    // These keys match the Args and Data adapters of ReferencesScreen$DaggerModule, so the
    // presenter gets the current screen's user and its presenterData object.
    argsBinding = (Binding<ReferencesScreen$Presenter$Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Args", ReferencesScreen$Presenter.class, getClass().getClassLoader());
    dataBinding = (Binding<ReferencesScreen$Presenter$Data>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter$Data", ReferencesScreen$Presenter.class, getClass().getClassLoader());
    // The members/ key asks for field injection of BaseViewPresenter rather than a provided
    // instance; only this lookup passes the two extra arguments.
    baseBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ReferencesScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(presenterBinding);
    getBindings.add(actionBarBinding);
    getBindings.add(argsBinding);
    getBindings.add(dataBinding);
    // Listed separately because it is applied to an existing object in injectMembers and is not
    // used to construct one.
    injectMembersBindings.add(baseBinding);
  }

  @Override public ReferencesScreen$Presenter get() {
    ReferencesScreen$Presenter result = new ReferencesScreen$Presenter(appBinding.get(), presenterBinding.get(), actionBarBinding.get(), argsBinding.get(), dataBinding.get());
    // Runs after the constructor so the superclass fields are filled before the presenter is
    // returned.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ReferencesScreen$Presenter object) {
    baseBinding.injectMembers(object);
  }
}
