/*
 * Supplies a TravelerFilterView with its presenter and flow path. attach asks the linker for three
 * bindings by key string, and getDependencies reports all three as member-injection dependencies.
 * injectMembers then reads the first two into the view's public fields and passes the view to the
 * third. attach has to run before injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class TravelerFilterView$$InjectAdapter extends Binding<TravelerFilterView>
{
  public Binding firstBinding;
  public Binding flowPathBinding;
  public Binding secondBinding;

  public TravelerFilterView$$InjectAdapter()
  {
    super(null, "members/com.fentevia.mobile.ui.search.filter.TravelerFilterView", false, TravelerFilterView.class);
  }

  @Override
  public final void attach(Linker linker)
  {
    this.firstBinding = linker.requestBinding("com.fentevia.mobile.ui.search.filter.TravelerFilterScreen$Presenter", TravelerFilterView.class, getClass().getClassLoader(), true, true);
    this.flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", TravelerFilterView.class, getClass().getClassLoader(), true, true);
    // The members key for CoordinatorLayout lets the superclass's own members be injected through
    // a separate binding.
    this.secondBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", TravelerFilterView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings)
  {
    injectMembersBindings.add(this.firstBinding);
    injectMembersBindings.add(this.flowPathBinding);
    injectMembersBindings.add(this.secondBinding);
  }

  @Override
  public final void injectMembers(TravelerFilterView view)
  {
    view.presenter = ((TravelerFilterScreen.Presenter)this.firstBinding.get());
    view.flowPath = ((FlowPath)this.flowPathBinding.get());
    // The view's own fields are set first, then the CoordinatorLayout members are injected.
    this.secondBinding.injectMembers(view);
  }
}
