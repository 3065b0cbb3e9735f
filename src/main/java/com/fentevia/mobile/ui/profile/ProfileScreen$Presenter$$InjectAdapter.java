/*
 * Builds ProfileScreen.Presenter for the injection graph. attach asks the linker for one binding
 * per constructor dependency plus a members binding for BaseViewPresenter, and getDependencies
 * reports those bindings so the graph can resolve them. get then creates a Presenter from fifteen
 * resolved values and injects its inherited members. attach must run before get or injectMembers,
 * since every Binding field is null until then.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.DashboardManager;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * The fields are raw Binding, so each value is cast to its type only in get.
 */
public final class ProfileScreen$Presenter$$InjectAdapter extends Binding<ProfileScreen.Presenter> {
  public Binding csApp;
  public Binding mainActivityPresenter;
  public Binding fenteviaServiceApi;
  public Binding networkManager;
  public Binding retrofit;
  public Binding analytics;
  public Binding picasso;
  public Binding deepLinks;
  public Binding httpCacheHolder;
  public Binding dashboardManager;
  public Binding args;
  public Binding data;
  public Binding csAccount;
  public Binding thumbor;
  public Binding thumborUtils;
  /**
   * Unlike the other fields, it injects the fields of the BaseViewPresenter supertype rather than
   * supplying a constructor argument.
   */
  public Binding baseViewPresenter;

  public ProfileScreen$Presenter$$InjectAdapter() {
    // Supplies both the provide key and the members/ key for ProfileScreen$Presenter.
    super("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", "members/com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", true, ProfileScreen.Presenter.class);
  }

  @Override public final void attach(Linker linker) {
    csApp = linker.requestBinding("com.fentevia.mobile.CsApp", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainActivityPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    fenteviaServiceApi = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    networkManager = linker.requestBinding("com.fentevia.mobile.manager.NetworkManager", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofit = linker.requestBinding("retrofit2.Retrofit", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    deepLinks = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This key carries the HttpUserCache qualifier, so it resolves to the HttpCacheHolder bound
    // under that annotation, not to an unqualified one.
    httpCacheHolder = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dashboardManager = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Args and Data are the keys contributed by ProfileScreen$DaggerModule$$ModuleAdapter, so
    // those strings must stay identical in both files.
    args = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Data", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    thumborUtils = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", ProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This request is set apart by its members/ key and by its fourth argument, which is false
    // where every other request passes true. It is used only through injectMembers, never through
    // get.
    baseViewPresenter = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ProfileScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor dependencies go into getBindings and the supertype members binding into
   * injectMembersBindings, mirroring how get uses them.
   */
  @Override public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(csApp);
    getBindings.add(mainActivityPresenter);
    getBindings.add(fenteviaServiceApi);
    getBindings.add(networkManager);
    getBindings.add(retrofit);
    getBindings.add(analytics);
    getBindings.add(picasso);
    getBindings.add(deepLinks);
    getBindings.add(httpCacheHolder);
    getBindings.add(dashboardManager);
    getBindings.add(args);
    getBindings.add(data);
    getBindings.add(csAccount);
    getBindings.add(thumbor);
    getBindings.add(thumborUtils);
    injectMembersBindings.add(baseViewPresenter);
  }

  /**
   * Values are cast in the exact order of the Presenter constructor parameters. Reordering them
   * without matching the constructor would pass the wrong objects and throw ClassCastException at
   * runtime.
   */
  @Override public final ProfileScreen.Presenter get() {
    ProfileScreen.Presenter result = new ProfileScreen.Presenter((CsApp) csApp.get(), (MainActivityBlueprint.Presenter) mainActivityPresenter.get(), (FenteviaServiceAPI) fenteviaServiceApi.get(), (NetworkManager) networkManager.get(), (Retrofit) retrofit.get(), (Analytics) analytics.get(), (Picasso) picasso.get(), (DeepLinks) deepLinks.get(), (HttpCacheHolder) httpCacheHolder.get(), (DashboardManager) dashboardManager.get(), (ProfileScreen.Presenter.Args) args.get(), (ProfileScreen.Presenter.Data) data.get(), (CsAccount) csAccount.get(), (Thumbor) thumbor.get(), (ThumborUtils) thumborUtils.get());
    // Member injection runs after construction, so the supertype fields are not yet set while the
    // constructor executes.
    baseViewPresenter.injectMembers(result);
    return result;
  }

  /**
   * Only the BaseViewPresenter members are injected here, and the constructor-supplied
   * dependencies of an existing instance are left untouched.
   */
  @Override public final void injectMembers(ProfileScreen.Presenter object) {
    baseViewPresenter.injectMembers(object);
  }
}
