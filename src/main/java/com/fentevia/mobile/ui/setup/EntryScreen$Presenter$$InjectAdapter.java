/*
 * Resolves and builds EntryScreen.Presenter for the dependency graph. attach must run first: it
 * looks up bindings for the four constructor arguments and for the BaseViewPresenter members, and
 * until then every Binding field is null. get then calls the Presenter constructor with the four
 * resolved values and finishes by injecting the superclass members. getDependencies reports the
 * same bindings, split into provided values and members injections.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

public final class EntryScreen$Presenter$$InjectAdapter extends Binding<EntryScreen.Presenter> {
  public Binding<CsApp> app;
  public Binding<SetupActivityBlueprint.Presenter> setupPresenter;
  public Binding<AuthManager> authManager;
  public Binding<Analytics> analytics;
  public Binding<BaseViewPresenter<EntryView>> supertype;

  public EntryScreen$Presenter$$InjectAdapter() {
    // The first key names the provided type and the second, with the members/ prefix, its members
    // injection; the true flag is set where Presenter carries @Singleton, unlike EntryView's
    // adapter, which passes false.
    super("com.fentevia.mobile.ui.setup.EntryScreen$Presenter", "members/com.fentevia.mobile.ui.setup.EntryScreen$Presenter", true, EntryScreen.Presenter.class);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", EntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    setupPresenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", EntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    authManager = (Binding<AuthManager>) linker.requestBinding("com.fentevia.mobile.manager.AuthManager", EntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", EntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Unlike the four requests above, this one asks for a members/ key, so it supplies injection
    // of BaseViewPresenter's fields rather than a BaseViewPresenter instance.
    supertype = (Binding<BaseViewPresenter<EntryView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EntryScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(setupPresenter);
    getBindings.add(authManager);
    getBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EntryScreen.Presenter get() {
    EntryScreen.Presenter result = new EntryScreen.Presenter(app.get(), setupPresenter.get(), authManager.get(), analytics.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EntryScreen.Presenter object) {
    // Presenter itself declares no injected fields, so members injection is handed wholly to the
    // superclass binding.
    supertype.injectMembers(object);
  }
}
