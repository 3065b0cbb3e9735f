/*
 * Builds ConversationScreen.Presenter for the injection graph. attach must run before anything
 * else: it asks the Linker for one binding per constructor parameter and for a members binding of
 * BaseViewPresenter. getDependencies reports the seventeen constructor bindings as
 * get-dependencies and the BaseViewPresenter binding as a members-injection dependency. get()
 * resolves each binding in constructor order, constructs the presenter and then runs the
 * BaseViewPresenter member injection on it. injectMembers runs only that member injection on an
 * existing presenter.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.DraftDatabase;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.BadgesManager;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.InboxObserver;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.squareup.picasso.Picasso;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

import retrofit2.Retrofit;

/**
 * A {@link Binding} representing a constructor used to inject members on {@link ConversationScreen.Presenter}.
 */
public final class ConversationScreen$Presenter$$InjectAdapter extends Binding<ConversationScreen.Presenter> {
  /**
   * Each binding field is null until attach assigns it, so get(), injectMembers and
   * getDependencies all depend on attach having run first.
   */
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<SyncManager> syncManager;
  public Binding<Cupboard> cupboard;
  public Binding<BadgesManager> badgesManager;
  public Binding<InboxObserver> inboxObserver;
  public Binding<Analytics> analytics;
  public Binding<HttpCacheHolder> httpCacheHolder;
  public Binding<ConversationScreen.Presenter.Args> args;
  public Binding<FenteviaServiceAPI> api;
  public Binding<DraftDatabase> draftDatabase;
  public Binding<KeyboardOwner> keyboardOwner;
  public Binding<Picasso> picasso;
  public Binding<ConversationManager> conversationManager;
  public Binding<Retrofit> retrofit;
  public Binding<ConversationScreen.Presenter.Data> data;
  public Binding<CsAccount> account;
  public Binding<BaseViewPresenter<ConversationView>> viewPresenter;

  public ConversationScreen$Presenter$$InjectAdapter() {
    // The key uses the binary name, with $ before the nested type, which is the form that attach
    // and the module adapter also use for nested classes.
    super("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter", "members/com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter", true, ConversationScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    syncManager = (Binding<SyncManager>) linker.requestBinding("com.fentevia.mobile.manager.SyncManager", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    badgesManager = (Binding<BadgesManager>) linker.requestBinding("com.fentevia.mobile.manager.BadgesManager", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    inboxObserver = (Binding<InboxObserver>) linker.requestBinding("com.fentevia.mobile.manager.InboxObserver", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The key carries the @HttpUserCache qualifier prefix, so this links to the qualified
    // HttpCacheHolder binding rather than an unqualified one.
    httpCacheHolder = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // args and data resolve to the provider bindings that
    // ConversationScreen$DaggerModule$$ModuleAdapter contributes under these same key strings.
    args = (Binding<ConversationScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Args", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    draftDatabase = (Binding<DraftDatabase>) linker.requestBinding("com.fentevia.mobile.data.DraftDatabase", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    conversationManager = (Binding<ConversationManager>) linker.requestBinding("com.fentevia.mobile.manager.ConversationManager", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = (Binding<ConversationScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Data", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ConversationScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This is requested by its members/ key. It is used only to inject the fields that
    // BaseViewPresenter declares, never to supply a constructor argument.
    viewPresenter = (Binding<BaseViewPresenter<ConversationView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ConversationScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(mainPresenter);
    getBindings.add(syncManager);
    getBindings.add(cupboard);
    getBindings.add(badgesManager);
    getBindings.add(inboxObserver);
    getBindings.add(analytics);
    getBindings.add(httpCacheHolder);
    getBindings.add(args);
    getBindings.add(api);
    getBindings.add(draftDatabase);
    getBindings.add(keyboardOwner);
    getBindings.add(picasso);
    getBindings.add(conversationManager);
    getBindings.add(retrofit);
    getBindings.add(data);
    getBindings.add(account);
    // This one is kept apart from getBindings because it fills fields of an existing presenter
    // rather than supplying a value to the constructor.
    injectMembersBindings.add(viewPresenter);
  }

  @Override
  public void injectMembers(ConversationScreen.Presenter object) {
    // Only superclass members are injected here; the presenter's own dependencies come in through
    // the constructor call in get().
    viewPresenter.injectMembers(object);
  }

  @Override
  public ConversationScreen.Presenter get() {
    // Each binding's get() is evaluated left to right in the order of the Presenter constructor's
    // seventeen parameters.
    ConversationScreen.Presenter result = new ConversationScreen.Presenter(app.get(), mainPresenter.get(), syncManager.get(), cupboard.get(), badgesManager.get(), inboxObserver.get(), analytics.get(), httpCacheHolder.get(), args.get(), api.get(), draftDatabase.get(), keyboardOwner.get(), picasso.get(), conversationManager.get(), retrofit.get(), data.get(), account.get());
    // Member injection follows construction, so the BaseViewPresenter fields are filled before the
    // presenter is returned to the graph.
    viewPresenter.injectMembers(result);
    return result;
  }

}
