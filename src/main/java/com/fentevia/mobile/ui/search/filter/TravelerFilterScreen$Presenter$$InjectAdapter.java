/*
 * Builds TravelerFilterScreen.Presenter for the injection framework. attach resolves, by string
 * key, the eight constructor dependencies plus a members binding for BaseViewPresenter.
 * getDependencies reports them in two groups. get() constructs the Presenter from the resolved
 * values and then injects the inherited members. attach must run before get or injectMembers,
 * because every binding field stays null until it does.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.SearchTravelersFilterManager;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.gson.Gson;

import java.util.Set;

public final class TravelerFilterScreen$Presenter$$InjectAdapter extends Binding<TravelerFilterScreen.Presenter> {
  /**
   * These raw Binding fields are filled only by attach and are later cast back to their concrete
   * types in get().
   */
  public Binding appBinding;
  public Binding activityPresenterBinding;
  public Binding filterManagerBinding;
  public Binding filterBinding;
  public Binding keyboardOwnerBinding;
  public Binding gsonBinding;
  public Binding analyticsBinding;
  public Binding dataBinding;
  public Binding viewPresenterBinding;

  public TravelerFilterScreen$Presenter$$InjectAdapter() {
    // The first key is used to provide the Presenter itself, and the members/ key is used to
    // inject fields into an existing instance.
    super("com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Presenter", "members/com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Presenter", true, TravelerFilterScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    filterManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SearchTravelersFilterManager", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    filterBinding = linker.requestBinding("com.fentevia.api.cs.model.SearchTravelersFilter", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = linker.requestBinding("com.google.gson.Gson", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Data", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other requests, this uses a members/ key, so it resolves field injection for the
    // BaseViewPresenter superclass instead of a provided value.
    viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", TravelerFilterScreen.Presenter.class, TravelerFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Constructor arguments go into getBindings and the superclass field injection goes into
   * injectMembersBindings, mirroring how get() first constructs and then injects.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(activityPresenterBinding);
    getBindings.add(filterManagerBinding);
    getBindings.add(filterBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(gsonBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(dataBinding);
    injectMembersBindings.add(viewPresenterBinding);
  }

  @Override public void injectMembers(TravelerFilterScreen.Presenter object) {
    // Delegates only to the BaseViewPresenter members binding; no constructor values are involved.
    viewPresenterBinding.injectMembers(object);
  }

  @Override public TravelerFilterScreen.Presenter get() {
    // The casts follow the constructor's parameter order: CsApp, BaseActivityPresenter,
    // SearchTravelersFilterManager, SearchTravelersFilter, KeyboardOwner, Gson, Analytics and
    // Data. Reordering or adding constructor parameters requires the same change here and in
    // attach.
    TravelerFilterScreen.Presenter result = new TravelerFilterScreen.Presenter((CsApp) appBinding.get(), (BaseActivityPresenter) activityPresenterBinding.get(), (SearchTravelersFilterManager) filterManagerBinding.get(), (SearchTravelersFilter) filterBinding.get(), (KeyboardOwner) keyboardOwnerBinding.get(), (Gson) gsonBinding.get(), (Analytics) analyticsBinding.get(), (TravelerFilterScreen.Data) dataBinding.get());
    // Superclass fields are injected after construction, so they are not yet set while the
    // Presenter constructor runs.
    viewPresenterBinding.injectMembers(result);
    return result;
  }
}
