/*
 * Registers the one binding the search-members screen module provides for injection: the keyword
 * presenter data. INJECTS names the two views that may be injected from this module. getBindings
 * contributes a binding keyed by the Data class name, and its get delegates to the module's
 * provide method, so each injection receives whatever that method returns from the module instance
 * passed in.
 */
package com.fentevia.mobile.ui.search.hosts;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.search.SearchKeywordPresenter;

/**
 * A manifest of {@code @Provides} methods and their resulting bindings.
 */
public final class SearchMembersScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<SearchMembersScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.search.hosts.SearchMembersView",
      "members/com.fentevia.mobile.ui.search.SearchKeywordView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public SearchMembersScreen$DaggerModule$$ModuleAdapter() {
    super(SearchMembersScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SearchMembersScreen.DaggerModule module) {
    // This key string must match the one passed to the binding's constructor. The binding holds
    // the supplied module instead of creating its own.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.search.SearchKeywordPresenter$Data", new ProvideSearchLocationPresenterDataProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideSearchLocationPresenterDataProvidesAdapter extends ProvidesBinding<SearchKeywordPresenter.Data> {
    public final SearchMembersScreen.DaggerModule module;

    public ProvideSearchLocationPresenterDataProvidesAdapter(SearchMembersScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.search.SearchKeywordPresenter$Data", false, "com.fentevia.mobile.ui.search.hosts.SearchMembersScreen.DaggerModule", "provideSearchLocationPresenterData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SearchKeywordPresenter.Data get() {
      // Delegates to the module on every get call made on this binding.
      return module.provideSearchLocationPresenterData();
    }
  }
}
