/*
 * Registers TravelerFilterScreen.FilterModule with the app's dependency-injection framework. It
 * declares TravelerFilterView as a members-injection target and contributes two provides-bindings
 * keyed by fully qualified type name. Each binding keeps the module instance and, on get(),
 * delegates to the matching module method. As a result, the SearchTravelersFilter and Data handed
 * out are the objects held by the screen that created the module.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class TravelerFilterScreen$FilterModule$$ModuleAdapter
    extends ModuleAdapter<TravelerFilterScreen.FilterModule> {
  /**
   * The members/ prefix marks TravelerFilterView as a class whose fields are injected, rather than
   * a type that is provided.
   */
  public static final String[] INJECTS = new String[] {
    "members/com.fentevia.mobile.ui.search.filter.TravelerFilterView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  public static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public TravelerFilterScreen$FilterModule$$ModuleAdapter() {
    super(TravelerFilterScreen.FilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, TravelerFilterScreen.FilterModule module) {
    // These keys must equal the strings the Presenter's inject adapter requests. The Data key uses
    // the dollar form of the nested class name, so both sides must spell it identically.
    map.contributeProvidesBinding("com.fentevia.api.cs.model.SearchTravelersFilter", new ProvideSearchFilterProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Data", new ProvideDataProvidesAdapter(module));
  }

  public static final class ProvideSearchFilterProvidesAdapter extends ProvidesBinding<SearchTravelersFilter> {
    public final TravelerFilterScreen.FilterModule module;

    public ProvideSearchFilterProvidesAdapter(TravelerFilterScreen.FilterModule module) {
      super("com.fentevia.api.cs.model.SearchTravelersFilter", false, "com.fentevia.mobile.ui.search.filter.TravelerFilterScreen.FilterModule", "provideSearchFilter");
      this.module = module;
      setLibrary(false);
    }

    @Override public SearchTravelersFilter get() {
      // Returns whatever the module returns. The module returns the screen's own field, so each
      // call yields the same instance rather than a new one.
      return module.provideSearchFilter();
    }
  }

  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<TravelerFilterScreen.Data> {
    public final TravelerFilterScreen.FilterModule module;

    public ProvideDataProvidesAdapter(TravelerFilterScreen.FilterModule module) {
      super("com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Data", false, "com.fentevia.mobile.ui.search.filter.TravelerFilterScreen.FilterModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override public TravelerFilterScreen.Data get() {
      // Like provideSearchFilter, this hands out the screen's shared Data object, so any changes
      // the Presenter makes are visible to the screen that parcels it.
      return module.provideData();
    }
  }
}
