/*
 * Dagger binding that builds ConversationListScreen$Presenter. attach looks up a binding for each
 * of the twelve constructor dependencies plus the members binding of BaseViewPresenter, and
 * getDependencies reports them to the graph. get then constructs the presenter and runs base-class
 * member injection. attach must run before get, getDependencies or injectMembers, because every
 * Binding field stays null until then.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.ConversationPagingManager;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

public final class ConversationListScreen$Presenter$$InjectAdapter extends Binding<ConversationListScreen$Presenter> implements MembersInjector<ConversationListScreen$Presenter>, Provider<ConversationListScreen$Presenter> {
  /**
   * Each field holds the linker's binding for one constructor argument; the fields are filled in
   * attach and read in get.
   */
  private Binding<CsApp> csApp;
  private Binding<SyncManager> syncManager;
  private Binding<MainActivityBlueprint$Presenter> mainPresenter;
  private Binding<NotificationController> notificationController;
  private Binding<Cupboard> cupboard;
  private Binding<NetworkManager> networkManager;
  private Binding<ConversationPagingManager> conversationPagingManager;
  private Binding<FenteviaServiceAPI> serviceApi;
  private Binding<Gson> gson;
  private Binding<ActionBarOwner> actionBarOwner;
  private Binding<ConversationListScreen$Presenter$Args> args;
  private Binding<ConversationListScreen$Presenter$Data> data;
  /**
   * Injects BaseViewPresenter's own members into the presenter after construction; it is not a
   * constructor argument.
   */
  private Binding<BaseViewPresenter> baseViewPresenter;

  public ConversationListScreen$Presenter$$InjectAdapter() {
    // The first key is the provide key and the second is the members-injection key; true matches
    // @Singleton on the presenter, and the presenter class is given as the requirer.
    super("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter", "members/com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter", true, ConversationListScreen$Presenter.class);
  }

  @Override public void attach(Linker linker) {
    // Every lookup names the presenter class as the requirer and uses this adapter's class loader;
    // keys are fully qualified class names with $ for nested types.
    csApp = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    syncManager = (Binding<SyncManager>) linker.requestBinding("com.fentevia.mobile.manager.SyncManager", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    mainPresenter = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    notificationController = (Binding<NotificationController>) linker.requestBinding("com.fentevia.mobile.manager.NotificationController", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    cupboard = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    networkManager = (Binding<NetworkManager>) linker.requestBinding("com.fentevia.mobile.manager.NetworkManager", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    conversationPagingManager = (Binding<ConversationPagingManager>) linker.requestBinding("com.fentevia.mobile.manager.ConversationPagingManager", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    serviceApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    actionBarOwner = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    // Args and Data are satisfied by the provides bindings that
    // ConversationListScreen$DaggerModule$$ModuleAdapter registers under these same keys.
    args = (Binding<ConversationListScreen$Presenter$Args>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Args", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    data = (Binding<ConversationListScreen$Presenter$Data>) linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationListScreen$Presenter$Data", ConversationListScreen$Presenter.class, getClass().getClassLoader());
    // Uses the members/ key form, so this binding supplies member injection for BaseViewPresenter
    // rather than an instance of it.
    baseViewPresenter = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ConversationListScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor dependencies go into the injectable set; the base-class members binding goes into
   * the non-injectable set.
   */
  @Override public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> nonInjectable) {
    injectable.add(csApp);
    injectable.add(syncManager);
    injectable.add(mainPresenter);
    injectable.add(notificationController);
    injectable.add(cupboard);
    injectable.add(networkManager);
    injectable.add(conversationPagingManager);
    injectable.add(serviceApi);
    injectable.add(gson);
    injectable.add(actionBarOwner);
    injectable.add(args);
    injectable.add(data);
    nonInjectable.add(baseViewPresenter);
  }

  /**
   * Argument order must match the presenter constructor's parameter order, with Args and Data last
   * after ActionBarOwner. Member injection runs only after the constructor returns, so base-class
   * injected fields are still unset while the constructor runs.
   */
  @Override public ConversationListScreen$Presenter get() {
    ConversationListScreen$Presenter result = new ConversationListScreen$Presenter(csApp.get(), syncManager.get(), mainPresenter.get(), notificationController.get(), cupboard.get(), networkManager.get(), conversationPagingManager.get(), serviceApi.get(), gson.get(), actionBarOwner.get(), args.get(), data.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ConversationListScreen$Presenter object) {
    // Delegates entirely to the BaseViewPresenter members binding; the presenter itself declares
    // no injected fields.
    baseViewPresenter.injectMembers(object);
  }
}
