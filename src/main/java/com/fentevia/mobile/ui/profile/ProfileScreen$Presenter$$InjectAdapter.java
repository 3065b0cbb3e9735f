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
 * Creates ProfileScreen.Presenter through its constructor, then passes the new instance to the
 * BaseViewPresenter members binding.
 */
public final class ProfileScreen$Presenter$$InjectAdapter extends Binding<ProfileScreen.Presenter> {
  /**
   * All of these are assigned in a(Linker), and get() dereferences every one, so a(Linker) must
   * run before get().
   */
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
  public Binding baseViewPresenter;

  public ProfileScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", "members/com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", ProfileScreen.Presenter.class, true);
  }

  /**
   * Each key must equal the key its provider was stored under. The HttpCacheHolder key carries the
   * HttpUserCache qualifier.
   */
  @Override public final void a(Linker linker) {
    csApp = linker.f("com.fentevia.mobile.CsApp", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    mainActivityPresenter = linker.f("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    fenteviaServiceApi = linker.f("com.fentevia.api.cs.FenteviaServiceAPI", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    networkManager = linker.f("com.fentevia.mobile.manager.NetworkManager", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    retrofit = linker.f("retrofit2.Retrofit", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    analytics = linker.f("com.fentevia.mobile.Analytics", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    picasso = linker.f("com.squareup.picasso.Picasso", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    deepLinks = linker.f("com.fentevia.mobile.ui.DeepLinks", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    httpCacheHolder = linker.f("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    dashboardManager = linker.f("com.fentevia.mobile.manager.DashboardManager", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    args = linker.f("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    data = linker.f("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Data", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    csAccount = linker.f("com.fentevia.mobile.manager.CsAccount", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    thumbor = linker.f("com.squareup.pollexor.Thumbor", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    thumborUtils = linker.f("com.fentevia.mobile.ui.util.ThumborUtils", ProfileScreen.Presenter.class, getClass().getClassLoader(), true);
    // This is the only lookup with a "members/" key and a false last argument. In c it goes into
    // the member-injection set, not the get set.
    baseViewPresenter = linker.f("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ProfileScreen.Presenter.class, getClass().getClassLoader(), false);
  }

  /**
   * The fifteen constructor dependencies go into getBindings. Only the superclass members binding
   * goes into injectMembersBindings.
   */
  @Override public final void c(Set getBindings, Set injectMembersBindings) {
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

  @Override public final ProfileScreen.Presenter get() {
    // Argument order must follow the Presenter constructor's parameter list. Each cast relies on
    // its key naming exactly that type.
    ProfileScreen.Presenter result = new ProfileScreen.Presenter((CsApp) csApp.get(), (MainActivityBlueprint.Presenter) mainActivityPresenter.get(), (FenteviaServiceAPI) fenteviaServiceApi.get(), (NetworkManager) networkManager.get(), (Retrofit) retrofit.get(), (Analytics) analytics.get(), (Picasso) picasso.get(), (DeepLinks) deepLinks.get(), (HttpCacheHolder) httpCacheHolder.get(), (DashboardManager) dashboardManager.get(), (ProfileScreen.Presenter.Args) args.get(), (ProfileScreen.Presenter.Data) data.get(), (CsAccount) csAccount.get(), (Thumbor) thumbor.get(), (ThumborUtils) thumborUtils.get());
    // This call comes only after the constructor returns, so the constructor cannot rely on
    // anything it does.
    baseViewPresenter.d(result);
    return result;
  }

  /**
   * Makes the same baseViewPresenter call as get(), but on an instance that already exists.
   */
  @Override public final void d(ProfileScreen.Presenter object) {
    baseViewPresenter.d(object);
  }
}
