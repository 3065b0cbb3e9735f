/*
 * Builds HostFilterScreen.Presenter for the injection framework and fills in the fields it
 * inherits from BaseViewPresenter. attach must run first: it looks up one binding per constructor
 * argument plus a members binding for the base class. get then pulls a value from each binding,
 * calls the constructor and injects the inherited members. getDependencies reports the constructor
 * bindings and the members binding in separate sets.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.SearchHostsFilterManager;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.gson.Gson;

import java.util.Set;

/**
 * Binding that constructs com.fentevia.mobile.ui.search.filter.HostFilterScreen$Presenter
 * and injects its inherited members.
 */
public final class HostFilterScreen$Presenter$$InjectAdapter extends Binding<HostFilterScreen.Presenter> {
  /**
   * Each field stays null until attach runs; the first seven feed constructor arguments and
   * viewPresenterBinding fills inherited fields.
   */
  public Binding appBinding;
  public Binding activityPresenterBinding;
  public Binding filterManagerBinding;
  public Binding searchFilterBinding;
  public Binding gsonBinding;
  public Binding analyticsBinding;
  public Binding filterDataBinding;
  public Binding viewPresenterBinding;

  public HostFilterScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.search.filter.HostFilterScreen$Presenter", "members/com.fentevia.mobile.ui.search.filter.HostFilterScreen$Presenter", true, HostFilterScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Every lookup names Presenter as the requesting class and passes this adapter's class loader
    // to resolve the key.
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    filterManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SearchHostsFilterManager", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    searchFilterBinding = linker.requestBinding("com.fentevia.api.cs.model.SearchHostsFilter", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    gsonBinding = linker.requestBinding("com.google.gson.Gson", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    filterDataBinding = linker.requestBinding("com.fentevia.mobile.ui.search.filter.HostFilterScreen$Data", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The "members/" key asks for the binding that injects BaseViewPresenter's fields rather than
    // one that constructs it, and unlike the other lookups it passes false as the fourth argument.
    viewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", HostFilterScreen.Presenter.class, HostFilterScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependency injection information.
   */
  @Override
  public void getDependencies(Set set, Set set1) {
    // Constructor dependencies go into the first set and the base-class members binding into the
    // second.
    set.add(appBinding);
    set.add(activityPresenterBinding);
    set.add(filterManagerBinding);
    set.add(searchFilterBinding);
    set.add(gsonBinding);
    set.add(analyticsBinding);
    set.add(filterDataBinding);
    set1.add(viewPresenterBinding);
  }

  /**
   * Used internally perform injection.
   */
  @Override
  public void injectMembers(HostFilterScreen.Presenter object) {
    // Injecting an existing instance only delegates to the base-class binding, since Presenter's
    // own dependencies arrive through its constructor.
    viewPresenterBinding.injectMembers(object);
  }

  /**
   * Used internally to create instances of com.fentevia.mobile.ui.search.filter.HostFilterScreen$Presenter.
   */
  @Override
  public HostFilterScreen.Presenter get() {
    // Argument order must match the Presenter constructor: app, activity presenter, filter
    // manager, filter, Gson, analytics, then screen data.
    HostFilterScreen.Presenter result = new HostFilterScreen.Presenter((CsApp) appBinding.get(), (BaseActivityPresenter) activityPresenterBinding.get(), (SearchHostsFilterManager) filterManagerBinding.get(), (SearchHostsFilter) searchFilterBinding.get(), (Gson) gsonBinding.get(), (Analytics) analyticsBinding.get(), (HostFilterScreen.Data) filterDataBinding.get());
    // Fields injected by the base-class binding are set only after the constructor has returned.
    viewPresenterBinding.injectMembers(result);
    return result;
  }
}
