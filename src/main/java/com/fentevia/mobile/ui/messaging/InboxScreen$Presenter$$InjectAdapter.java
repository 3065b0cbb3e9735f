/*
 * Builds the inbox presenter for the dependency graph in three steps. attach looks up a binding
 * for each constructor dependency and one for the base class's injected members. getDependencies
 * reports those bindings so they can be linked. get resolves the values, calls the constructor and
 * then injects the base-class members. attach must run before get or getDependencies, because both
 * read the fields it fills. The string keys must match the keys other adapters contribute, such as
 * the Args and Data keys from the screen's module adapter.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.manager.InboxObserver;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.squareup.picasso.Picasso;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

@SuppressWarnings({"unchecked","deprecation"})
public final class InboxScreen$Presenter$$InjectAdapter extends Binding<InboxScreen.Presenter> {
  // Each binding field starts null and is filled only by attach.
  public Binding<CsApp> app;
  public Binding<CsAccount> account;
  public Binding<SyncManager> syncManager;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<InboxObserver> inboxObserver;
  public Binding<Cupboard> cupboard;
  public Binding<NetworkManager> networkManager;
  public Binding<ConversationManager> conversationManager;
  public Binding<InboxScreen.Presenter.Args> args;
  public Binding<Picasso> picasso;
  public Binding<Analytics> analytics;
  public Binding<DashboardManager> dashboardManager;
  public Binding<RemoteConfigManager> remoteConfigManager;
  public Binding<InboxScreen.Presenter.Data> data;
  public Binding<BaseViewPresenter<InboxView>> supertype;

  public InboxScreen$Presenter$$InjectAdapter() {
    // Registers under both the plain key used to provide a presenter and the "members/" key used
    // to inject into one.
    super("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter", "members/com.fentevia.mobile.ui.messaging.InboxScreen$Presenter", true, InboxScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    syncManager = (Binding<SyncManager>) linker.requestBinding("com.fentevia.mobile.manager.SyncManager", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    inboxObserver = (Binding<InboxObserver>) linker.requestBinding("com.fentevia.mobile.manager.InboxObserver", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    networkManager = (Binding<NetworkManager>) linker.requestBinding("com.fentevia.mobile.manager.NetworkManager", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    conversationManager = (Binding<ConversationManager>) linker.requestBinding("com.fentevia.mobile.manager.ConversationManager", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Args and Data resolve to the bindings contributed by the screen's module adapter, so these
    // key strings must match the ones there exactly.
    args = (Binding<InboxScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Args", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dashboardManager = (Binding<DashboardManager>) linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    remoteConfigManager = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = (Binding<InboxScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Data", InboxScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Unlike the other bindings, this one is never asked for an instance; it only injects fields
    // into a presenter already built by this adapter.
    supertype = (Binding<BaseViewPresenter<InboxView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", InboxScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Bindings whose values get() reads go into the get set, while the base-class binding goes
    // into the members set, matching how each one is used below.
    getBindings.add(app);
    getBindings.add(account);
    getBindings.add(syncManager);
    getBindings.add(mainPresenter);
    getBindings.add(inboxObserver);
    getBindings.add(cupboard);
    getBindings.add(networkManager);
    getBindings.add(conversationManager);
    getBindings.add(args);
    getBindings.add(picasso);
    getBindings.add(analytics);
    getBindings.add(dashboardManager);
    getBindings.add(remoteConfigManager);
    getBindings.add(data);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(InboxScreen.Presenter object) {
    // The presenter receives its own dependencies through the constructor, so injecting into an
    // existing presenter only delegates to the base-class binding.
    supertype.injectMembers(object);
  }

  @Override
  public InboxScreen.Presenter get() {
    // Every dependency is resolved before the constructor runs, so a provider that throws here
    // leaves no partly built presenter behind.
    CsApp appValue = app.get();
    CsAccount accountValue = account.get();
    SyncManager syncManagerValue = syncManager.get();
    MainActivityBlueprint.Presenter mainPresenterValue = mainPresenter.get();
    InboxObserver inboxObserverValue = inboxObserver.get();
    Cupboard cupboardValue = cupboard.get();
    NetworkManager networkManagerValue = networkManager.get();
    ConversationManager conversationManagerValue = conversationManager.get();
    InboxScreen.Presenter.Args argsValue = args.get();
    Picasso picassoValue = picasso.get();
    Analytics analyticsValue = analytics.get();
    DashboardManager dashboardManagerValue = dashboardManager.get();
    RemoteConfigManager remoteConfigManagerValue = remoteConfigManager.get();
    InboxScreen.Presenter.Data dataValue = data.get();
    InboxScreen.Presenter result = new InboxScreen.Presenter(appValue, accountValue, syncManagerValue, mainPresenterValue, inboxObserverValue, cupboardValue, networkManagerValue, conversationManagerValue, argsValue, picassoValue, analyticsValue, dashboardManagerValue, dataValue);
    // Base-class fields are injected only after construction, so the constructor cannot rely on
    // them; the presenter is returned once both steps are done.
    supertype.injectMembers(result);
    return result;
  }

}
