/*
 * Injects members into a ReferenceView: it sets the presenter field and then hands the rest of the
 * object to the CoordinatorLayout members binding. attach must run before injectMembers, because
 * both binding fields stay null until the Linker resolves them. getDependencies reports both
 * bindings as members-injection dependencies.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ReferenceView$$InjectAdapter extends Binding<ReferenceView> {
  public Binding presenterBinding;
  public Binding coordinatorLayoutBinding;

  public ReferenceView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.posttrip.ReferenceView", false, ReferenceView.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter", ReferenceView.class, ReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ReferenceView.class, ReferenceView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(coordinatorLayoutBinding);
  }

  @Override public void injectMembers(ReferenceView object) {
    object.presenter = (ReferenceScreen.Presenter) presenterBinding.get();
    // The superclass members binding runs after the presenter field is assigned, on the same
    // object.
    coordinatorLayoutBinding.injectMembers(object);
  }
}
