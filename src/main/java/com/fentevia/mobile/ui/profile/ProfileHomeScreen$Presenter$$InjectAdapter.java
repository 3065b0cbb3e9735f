/*
 * Builds ProfileHomeScreen.Presenter for the injection graph and fills in the fields it inherits.
 * attach() must run first: it looks up bindings for the app, the main activity presenter, the
 * service API, the account and the BaseViewPresenter members, and get() and injectMembers()
 * dereference those fields. get() pulls the three constructor arguments, constructs the presenter,
 * and then lets the BaseViewPresenter members binding inject the superclass fields.
 * getDependencies() reports the constructor bindings in the first set and the supertype binding in
 * the second.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * A {@code Binding<ProfileHomeScreen.Presenter>} implementation which creates that class and injects its members.
 */
public final class ProfileHomeScreen$Presenter$$InjectAdapter extends Binding<ProfileHomeScreen.Presenter> {
  /**
   * These are raw Binding handles, null until attach() fills them. Each one is unwrapped with a
   * cast in get().
   */
  public Binding app;
  public Binding mainPresenter;
  public Binding api;
  public Binding account;
  public Binding supertype;

  public ProfileHomeScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.ProfileHomeScreen$Presenter", "members/com.fentevia.mobile.ui.profile.ProfileHomeScreen$Presenter", true, ProfileHomeScreen.Presenter.class);
  }

  @Override public final void attach(Linker linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", ProfileHomeScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileHomeScreen.Presenter.class, getClass().getClassLoader(), true, true);
    api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileHomeScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfileHomeScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This is a members key, so it serves only to inject the inherited BaseViewPresenter fields,
    // not to build an instance.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ProfileHomeScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public final void getDependencies(Set injectMembersBindings, Set injectMembersBindingsWithDeps) {
    injectMembersBindings.add(app);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(api);
    injectMembersBindings.add(account);
    injectMembersBindingsWithDeps.add(supertype);
  }

  /**
   * Presenter declares no injected fields of its own, so members injection reduces to the
   * superclass fields.
   */
  @Override public final void injectMembers(ProfileHomeScreen.Presenter object) {
    ProfileHomeScreen.Presenter presenter = (ProfileHomeScreen.Presenter) object;
    supertype.injectMembers(presenter);
  }

  @Override public final ProfileHomeScreen.Presenter get() {
    CsApp csApp = (CsApp) app.get();
    MainActivityBlueprint.Presenter mainActivityPresenter = (MainActivityBlueprint.Presenter) mainPresenter.get();
    FenteviaServiceAPI serviceApi = (FenteviaServiceAPI) api.get();
    // The account is resolved but not passed to the presenter
    account.get();
    // The argument order must match Presenter(CsApp, MainActivityBlueprint.Presenter,
    // FenteviaServiceAPI).
    ProfileHomeScreen.Presenter result = new ProfileHomeScreen.Presenter(csApp, mainActivityPresenter, serviceApi);
    // This runs after construction so the inherited fields are filled before the presenter is
    // returned. Skipping it would leave the BaseViewPresenter fields unset.
    supertype.injectMembers(result);
    return result;
  }
}
