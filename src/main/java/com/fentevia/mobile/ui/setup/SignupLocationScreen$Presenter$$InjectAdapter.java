/*
 * Builds Presenter instances for the injection framework. attach must run first: it asks the
 * linker for one binding per constructor argument plus a members binding for BaseViewPresenter.
 * getDependencies then reports the eight constructor bindings as get-time dependencies and the
 * supertype binding as a members-injection dependency. get() resolves each argument, calls the
 * constructor, then runs the inherited members injection.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.setup.SignupLocationScreen.Data;
import com.fentevia.mobile.ui.setup.SignupLocationScreen.Presenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import retrofit2.Retrofit;

public final class SignupLocationScreen$Presenter$$InjectAdapter extends Binding<Presenter> {
  private Binding<SetupActivityBlueprint.Presenter> setupPresenter;
  private Binding<CsApp> app;
  private Binding<FenteviaServiceAPI> api;
  private Binding<AuthManager> authManager;
  private Binding<KeyboardOwner> keyboardOwner;
  private Binding<Retrofit> retrofit;
  private Binding<Data> data;
  private Binding<Analytics> analytics;
  private Binding<BaseViewPresenter> supertype;

  public SignupLocationScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.setup.SignupLocationScreen$Presenter", "members/com.fentevia.mobile.ui.setup.SignupLocationScreen$Presenter", true, Presenter.class);
  }

  @Override @SuppressWarnings("unchecked") public final void attach(Linker linker) {
    setupPresenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", Presenter.class, getClass().getClassLoader());
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", Presenter.class, getClass().getClassLoader());
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", Presenter.class, getClass().getClassLoader());
    authManager = (Binding<AuthManager>) linker.requestBinding("com.fentevia.mobile.manager.AuthManager", Presenter.class, getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", Presenter.class, getClass().getClassLoader());
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", Presenter.class, getClass().getClassLoader());
    data = (Binding<Data>) linker.requestBinding("com.fentevia.mobile.ui.setup.SignupLocationScreen$Data", Presenter.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", Presenter.class, getClass().getClassLoader());
    // Requested under the members key, so it injects fields of the BaseViewPresenter part of an
    // existing Presenter rather than creating one.
    supertype = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(setupPresenter);
    getBindings.add(app);
    getBindings.add(api);
    getBindings.add(authManager);
    getBindings.add(keyboardOwner);
    getBindings.add(retrofit);
    getBindings.add(data);
    getBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override public final Presenter get() {
    // Argument order must match the Presenter constructor: setup presenter, app, api, auth
    // manager, keyboard owner, Retrofit, Data, analytics. Each binding's get() resolves that
    // dependency at call time.
    Presenter result = new Presenter(setupPresenter.get(), app.get(), api.get(), authManager.get(), keyboardOwner.get(), retrofit.get(), data.get(), analytics.get());
    // Members injection runs after construction, so inherited injected fields are not yet set
    // while the constructor body runs.
    injectMembers(result);
    return result;
  }

  @Override public final void injectMembers(Presenter object) {
    // Only inherited members are injected here; Presenter's own dependencies all arrive through
    // the constructor.
    supertype.injectMembers(object);
  }
}
