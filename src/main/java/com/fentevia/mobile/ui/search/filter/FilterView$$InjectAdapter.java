/*
 * Injects the presenter field of a FilterView through a Dagger binding: attach resolves the
 * FilterPresenter binding from the linker, getDependencies reports it as a members dependency, and
 * injectMembers copies its current value into the view.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class FilterView$$InjectAdapter extends Binding<FilterView>
    implements MembersInjector<FilterView> {
  private Binding<FilterPresenter> presenterBinding;

  public FilterView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.search.filter.FilterView", false,
        FilterView.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<FilterPresenter>) linker.requestBinding(
        "com.fentevia.mobile.ui.search.filter.FilterPresenter",
        FilterView.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
                                        Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override public void injectMembers(FilterView object) {
    // Needs attach to have run first; until then presenterBinding is null and this call throws a
    // NullPointerException.
    object.presenter = presenterBinding.get();
  }
}
