/*
 * Fills a HostFilterView's injected fields through the Linker-based binding framework. attach asks
 * the linker for three bindings: the presenter, the flow path and the members binding of
 * CoordinatorLayout. getDependencies reports all three as member dependencies. injectMembers reads
 * presenter and flowPath from their bindings and then hands the view to the CoordinatorLayout
 * binding. attach must run before injectMembers, because the binding fields start out null.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class HostFilterView$$InjectAdapter extends Binding<HostFilterView> {
  public Binding presenterBinding;
  public Binding flowPathBinding;
  public Binding coordinatorLayoutBinding;

  public HostFilterView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.search.filter.HostFilterView", false, HostFilterView.class);
  }

  @Override public final void attach(Linker linker)
  {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.search.filter.HostFilterScreen$Presenter", HostFilterView.class, HostFilterView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", HostFilterView.class, HostFilterView$$InjectAdapter.class.getClassLoader(), true, true);
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", HostFilterView.class, HostFilterView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Nothing is added to the first set; all three bindings count only as member dependencies of the
   * view.
   */
  @Override public final void getDependencies(Set get, Set injectMembers)
  {
    injectMembers.add(presenterBinding);
    injectMembers.add(flowPathBinding);
    injectMembers.add(coordinatorLayoutBinding);
  }

  @Override public final void injectMembers(HostFilterView object)
  {
    HostFilterView view = (HostFilterView) object;
    view.presenter = (HostFilterScreen.Presenter) presenterBinding.get();
    view.flowPath = (FlowPath) flowPathBinding.get();
    // Runs the superclass members binding on the same view, so any injected fields declared on
    // CoordinatorLayout are filled as well.
    coordinatorLayoutBinding.injectMembers(view);
  }

}
