/*
 * Describes FilterModule to the dependency graph. It lists FilterView as a members-injectable type
 * and has no static injections or included modules. In getBindings it contributes one provider,
 * which maps the SearchFilter key to the provides adapter built around the given module instance.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;

public final class FilterScreen$FilterModule$$ModuleAdapter extends ModuleAdapter<FilterScreen$FilterModule> {
  private static final String[] INJECTABLE_TYPES = { "members/com.fentevia.mobile.ui.search.filter.FilterView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public FilterScreen$FilterModule$$ModuleAdapter() {
    super(FilterScreen$FilterModule.class, INJECTABLE_TYPES, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, FilterScreen$FilterModule module) {
    map.contributeProvidesBinding("com.fentevia.api.cs.model.SearchFilter", new FilterScreen$FilterModule$$ModuleAdapter$ProvideSearchFilterProvidesAdapter(module));
  }
}
