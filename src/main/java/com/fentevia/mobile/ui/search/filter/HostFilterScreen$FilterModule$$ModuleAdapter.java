/*
 * Exposes the two provider methods of HostFilterScreen.FilterModule to the app's injection
 * framework. getBindings registers one binding per provided type, keyed by that type's fully
 * qualified name, and each binding's get forwards to the module instance it was built with.
 * FilterModule returns its enclosing screen's own fields, so every lookup of SearchHostsFilter or
 * HostFilterScreen$Data in this module's graph yields that screen's objects.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class HostFilterScreen$FilterModule$$ModuleAdapter extends ModuleAdapter<HostFilterScreen.FilterModule> {
  /**
   * The only injection target listed is the members of HostFilterView, so this module's graph is
   * meant to supply that view's injected fields.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.search.filter.HostFilterView", };

  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public static final Class<?>[] INCLUDES = {  };

  public HostFilterScreen$FilterModule$$ModuleAdapter() {
    super(HostFilterScreen.FilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, HostFilterScreen.FilterModule module) {
    // Keys must match exactly the strings other bindings request; the Presenter adapter asks for
    // these same two names, with the nested Data type written in binary form using a dollar sign.
    map.contributeProvidesBinding("com.fentevia.api.cs.model.SearchHostsFilter", new ProvideSearchFilterProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.search.filter.HostFilterScreen$Data", new ProvideDataProvidesAdapter(module));
  }

  /**
   * A Binding, Module method regular Binding:
   * com.fentevia.api.cs.model.SearchHostsFilter com.fentevia.mobile.ui.search.filter.HostFilterScreen$FilterModule.provideSearchFilter()
   */
  public static final class ProvideSearchFilterProvidesAdapter extends ProvidesBinding<SearchHostsFilter> {
    public final HostFilterScreen.FilterModule module;

    public ProvideSearchFilterProvidesAdapter(HostFilterScreen.FilterModule module) {
      super("com.fentevia.api.cs.model.SearchHostsFilter", false, "com.fentevia.mobile.ui.search.filter.HostFilterScreen.FilterModule", "provideSearchFilter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SearchHostsFilter get() {
      // Nothing is cached here: each call asks the module again, and the module hands back the
      // screen's searchFilter field.
      return module.provideSearchFilter();
    }
  }

  /**
   * A Binding, Module method regular Binding:
   * com.fentevia.mobile.ui.search.filter.HostFilterScreen$Data com.fentevia.mobile.ui.search.filter.HostFilterScreen$FilterModule.provideData()
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<HostFilterScreen.Data> {
    public final HostFilterScreen.FilterModule module;

    public ProvideDataProvidesAdapter(HostFilterScreen.FilterModule module) {
      super("com.fentevia.mobile.ui.search.filter.HostFilterScreen$Data", false, "com.fentevia.mobile.ui.search.filter.HostFilterScreen.FilterModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public HostFilterScreen.Data get() {
      return module.provideData();
    }
  }
}
