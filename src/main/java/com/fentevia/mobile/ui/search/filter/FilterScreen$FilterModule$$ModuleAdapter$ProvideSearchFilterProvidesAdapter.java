/*
 * Supplies the SearchFilter binding by calling FilterModule.provideSearchFilter with a CsApp and a
 * Gson taken from the graph. attach resolves both bindings, getDependencies reports them, and get
 * calls the module method each time it is asked. attach must come first, or get finds null
 * bindings.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.mobile.CsApp;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class FilterScreen$FilterModule$$ModuleAdapter$ProvideSearchFilterProvidesAdapter extends ProvidesBinding<SearchFilter>
    implements Provider<SearchFilter> {
  private final FilterScreen$FilterModule module;
  private Binding<CsApp> appBinding;
  private Binding<Gson> gsonBinding;

  public FilterScreen$FilterModule$$ModuleAdapter$ProvideSearchFilterProvidesAdapter(FilterScreen$FilterModule module) {
    // The key is the SearchFilter type; the module class name and method name identify where the
    // value comes from.
    super("com.fentevia.api.cs.model.SearchFilter", false, "com.fentevia.mobile.ui.search.filter.FilterScreen.FilterModule", "provideSearchFilter");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", FilterScreen$FilterModule.class, getClass().getClassLoader());
    gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", FilterScreen$FilterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injections, Set<Binding<?>> injectMembersBindings) {
    injections.add(appBinding);
    injections.add(gsonBinding);
  }

  @Override
  public SearchFilter get() {
    // Nothing is cached here: each call goes to provideSearchFilter, which returns whatever
    // SearchFilter$Factory.getInstance gives.
    return module.provideSearchFilter(appBinding.get(), gsonBinding.get());
  }
}
