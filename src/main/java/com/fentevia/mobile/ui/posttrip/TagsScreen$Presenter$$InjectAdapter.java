package com.fentevia.mobile.ui.posttrip;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * A {@link Linker link} to inject members into and provide
 * injectable references to {@link TagsScreen.Presenter}. At injection
 * time the fields of instances will be initialized per the bindings
 * registered with the {@link Linker linker}.
 *
 */
public final class TagsScreen$Presenter$$InjectAdapter extends Binding<TagsScreen.Presenter> {
  public Binding app;
  public Binding mainPresenter;
  public Binding args;
  public Binding serviceApi;
  public Binding dashboardManager;
  public Binding httpCacheHolder;
  public Binding supertype;

  public TagsScreen$Presenter$$InjectAdapter() {
    // Provides under the Presenter key and member-injects under the members/ key.
    // TagsView$$InjectAdapter requests the first string.
    super("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter", "members/com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter", true, TagsScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The keys requested here are the Presenter constructor arguments in order. Each key must
    // match a registered binding.
    app = linker.requestBinding("com.fentevia.mobile.CsApp", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    args = linker.requestBinding("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter$Args", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    serviceApi = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dashboardManager = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // HttpCacheHolder is requested under the HttpUserCache qualifier, so an unqualified
    // HttpCacheHolder binding is not used here.
    httpCacheHolder = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", TagsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The supertype binding serves only member injection of BaseViewPresenter fields, and unlike
    // the others it is requested with false.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", TagsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings. The supertype goes only into the
    // member-injection set.
    getBindings.add(app);
    getBindings.add(mainPresenter);
    getBindings.add(args);
    getBindings.add(serviceApi);
    getBindings.add(dashboardManager);
    getBindings.add(httpCacheHolder);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally inject members on a instance according to the bindings requested in {@link #attach}.
   */
  @Override
  public void injectMembers(TagsScreen.Presenter object) {
    // Presenter has no injected fields of its own, so only superclass members are injected.
    supertype.injectMembers(object);
  }

  /**
   * Used internally provide instances to injections sites according to the bindings requested in {@link #attach}.
   */
  @Override
  public TagsScreen.Presenter get() {
    // Casts follow the constructor parameter order. Members are injected after construction, so
    // injected base-class fields are still unset inside the constructor.
    TagsScreen.Presenter result = new TagsScreen.Presenter((CsApp) app.get(), (MainActivityBlueprint.Presenter) mainPresenter.get(), (TagsScreen.Presenter.Args) args.get(), (FenteviaServiceAPI) serviceApi.get(), (DashboardManager) dashboardManager.get(), (HttpCacheHolder) httpCacheHolder.get());
    supertype.injectMembers(result);
    return result;
  }

}
