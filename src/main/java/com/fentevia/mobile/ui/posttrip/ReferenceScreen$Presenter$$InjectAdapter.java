/*
 * Builds ReferenceScreen.Presenter for the injection graph through constructor injection. attach
 * looks up a binding for each of the nine constructor arguments, plus one for the members of
 * BaseViewPresenter. getDependencies reports them to the graph, and get takes a value from each
 * binding, constructs the presenter, then injects the inherited members. attach must run before
 * get or injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class ReferenceScreen$Presenter$$InjectAdapter extends Binding<ReferenceScreen.Presenter> {
  public Binding app;
  public Binding analytics;
  public Binding account;
  public Binding activityPresenter;
  public Binding args;
  public Binding serviceApi;
  public Binding dashboardManager;
  public Binding cacheHolder;
  public Binding data;
  /**
   * This is the members binding of BaseViewPresenter, used only to fill fields declared on the
   * superclass after construction.
   */
  public Binding supertype;

  public ReferenceScreen$Presenter$$InjectAdapter() {
    // The two keys cover providing a presenter and injecting its members, and the true flag agrees
    // with the Singleton annotation on Presenter.
    super("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter", "members/com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter", true, ReferenceScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    app = linker.requestBinding("com.fentevia.mobile.CsApp", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    activityPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    args = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Args", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    serviceApi = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dashboardManager = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This key carries the HttpUserCache qualifier, so only a HttpCacheHolder bound with that
    // qualifier satisfies it, not an unqualified one.
    cacheHolder = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Data", ReferenceScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This request passes false where every constructor dependency above passes true, because a
    // superclass members binding may have no injectable members of its own.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ReferenceScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(analytics);
    getBindings.add(account);
    getBindings.add(activityPresenter);
    getBindings.add(args);
    getBindings.add(serviceApi);
    getBindings.add(dashboardManager);
    getBindings.add(cacheHolder);
    getBindings.add(data);
    // The supertype goes only into the members set, since it takes part in injecting the
    // presenter, not in constructing it.
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReferenceScreen.Presenter get() {
    // The argument order must match the Presenter constructor, and the casts are needed because
    // the binding fields are raw Binding.
    ReferenceScreen.Presenter result = new ReferenceScreen.Presenter((CsApp) app.get(), (Analytics) analytics.get(),
        (CsAccount) account.get(), (MainActivityBlueprint.Presenter) activityPresenter.get(),
        (ReferenceScreen.Presenter.Args) args.get(), (FenteviaServiceAPI) serviceApi.get(),
        (DashboardManager) dashboardManager.get(), (HttpCacheHolder) cacheHolder.get(),
        (ReferenceScreen.Presenter.Data) data.get());
    // Constructor arguments are set first and superclass members afterwards, so
    // BaseViewPresenter's injected fields are not yet filled while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReferenceScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
