/*
 * Builds DidNotStayScreen.Presenter through constructor injection. attach resolves six provided
 * dependencies by key plus a members binding for BaseViewPresenter, and getDependencies reports
 * the six as required and the superclass binding as optional. get passes the six resolved values
 * to the Presenter constructor in parameter order and then runs superclass member injection on the
 * result. injectMembers runs only that superclass step, because Presenter declares no injected
 * fields of its own.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

public final class DidNotStayScreen$Presenter$$InjectAdapter
    extends Binding<DidNotStayScreen.Presenter> {
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<DidNotStayScreen.Presenter.Args> args;
  public Binding<FenteviaServiceAPI> api;
  public Binding<DashboardManager> dashboardManager;
  public Binding<HttpCacheHolder> cacheHolder;
  public Binding<BaseViewPresenter> supertype;

  public DidNotStayScreen$Presenter$$InjectAdapter() {
    // Both a provide key and a members key are given, so this binding can create Presenter
    // instances and also inject existing ones.
    super(
        "com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter",
        "members/com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter",
        true,
        DidNotStayScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    app =
        (Binding<CsApp>)
            linker.requestBinding(
                "com.fentevia.mobile.CsApp",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    mainPresenter =
        (Binding<MainActivityBlueprint.Presenter>)
            linker.requestBinding(
                "com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    // The Args key is the one that DidNotStayScreen's module adapter contributes, so the presenter
    // receives the feedback and tag group of its own screen.
    args =
        (Binding<DidNotStayScreen.Presenter.Args>)
            linker.requestBinding(
                "com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter$Args",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    api =
        (Binding<FenteviaServiceAPI>)
            linker.requestBinding(
                "com.fentevia.api.cs.FenteviaServiceAPI",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    dashboardManager =
        (Binding<DashboardManager>)
            linker.requestBinding(
                "com.fentevia.mobile.manager.DashboardManager",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    // The key carries the HttpUserCache qualifier prefix, so it selects that qualified
    // HttpCacheHolder rather than an unqualified one.
    cacheHolder =
        (Binding<HttpCacheHolder>)
            linker.requestBinding(
                "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                true, true);
    // The members/ prefix asks for field injection of the superclass, not for a BaseViewPresenter
    // instance.
    supertype =
        (Binding<BaseViewPresenter>)
            linker.requestBinding(
                "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
                DidNotStayScreen.Presenter.class,
                DidNotStayScreen$Presenter$$InjectAdapter.class.getClassLoader(),
                false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> required, Set<Binding<?>> optional) {
    required.add(app);
    required.add(mainPresenter);
    required.add(args);
    required.add(api);
    required.add(dashboardManager);
    required.add(cacheHolder);
    optional.add(supertype);
  }

  @Override
  public DidNotStayScreen.Presenter get() {
    // Argument order must follow the constructor's signature: app, main presenter, args, api,
    // dashboard manager, cache holder.
    DidNotStayScreen.Presenter result =
        new DidNotStayScreen.Presenter(
            app.get(),
            mainPresenter.get(),
            args.get(),
            api.get(),
            dashboardManager.get(),
            cacheHolder.get());
    // Superclass fields are injected only after construction, so they are not yet set while the
    // Presenter constructor runs.
    supertype.injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DidNotStayScreen.Presenter object) {
    supertype.injectMembers(object);
  }
}
