/*
 * Builds FilterPresenter instances for the dependency graph. attach asks the Linker for one
 * binding per constructor argument, plus a members binding for the BaseViewPresenter supertype.
 * getDependencies reports those bindings, and get constructs the presenter from the six resolved
 * values and then runs members injection. attach must run before get, getDependencies or
 * injectMembers, because every binding field stays null until then.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import flow.Flow;

import java.util.Set;

import javax.inject.Provider;

public final class FilterPresenter$$InjectAdapter extends Binding<FilterPresenter>
    implements Provider<FilterPresenter>, MembersInjector<FilterPresenter> {
  /**
   * Filled by attach; each one supplies one FilterPresenter constructor argument, in the order get
   * passes them.
   */
  private Binding<CsApp> appBinding;
  private Binding<BaseActivityPresenter> presenterBinding;
  private Binding<SearchFilter> searchFilterBinding;
  private Binding<Flow> flowBinding;
  private Binding<ActionBarOwner> actionBarOwnerBinding;
  private Binding<Gson> gsonBinding;
  private Binding<BaseViewPresenter> viewPresenterBinding;

  public FilterPresenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.search.filter.FilterPresenter",
        "members/com.fentevia.mobile.ui.search.filter.FilterPresenter", true,
        FilterPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", FilterPresenter.class, getClass().getClassLoader());
    presenterBinding = (Binding<BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", FilterPresenter.class, getClass().getClassLoader());
    searchFilterBinding = (Binding<SearchFilter>) linker.requestBinding("com.fentevia.api.cs.model.SearchFilter", FilterPresenter.class, getClass().getClassLoader());
    flowBinding = (Binding<Flow>) linker.requestBinding("flow.Flow", FilterPresenter.class, getClass().getClassLoader());
    actionBarOwnerBinding = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", FilterPresenter.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", FilterPresenter.class, getClass().getClassLoader());
    // Uses the members/ key, so this binding injects the fields of the BaseViewPresenter supertype
    // rather than constructing it; getDependencies lists it apart from the constructor bindings.
    viewPresenterBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", FilterPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injections, Set<Binding<?>> injectMembersBindings) {
    injections.add(appBinding);
    injections.add(presenterBinding);
    injections.add(searchFilterBinding);
    injections.add(flowBinding);
    injections.add(actionBarOwnerBinding);
    injections.add(gsonBinding);
    injectMembersBindings.add(viewPresenterBinding);
  }

  @Override
  public FilterPresenter get() {
    // Argument order must match the @Inject constructor: app, activity presenter, SearchFilter,
    // Flow, ActionBarOwner, Gson.
    FilterPresenter result = new FilterPresenter(appBinding.get(), presenterBinding.get(), searchFilterBinding.get(), flowBinding.get(), actionBarOwnerBinding.get(), gsonBinding.get());
    // Members are injected only after construction, so the constructor itself cannot rely on
    // supertype fields set by injection.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FilterPresenter object) {
    viewPresenterBinding.injectMembers(object);
  }
}
