/*
 * Injects the members of the references view: attach looks up the presenter binding and the
 * members binding of the CoordinatorLayout superclass, getDependencies reports both as
 * member-injection dependencies, and injectMembers fills the presenter field before running the
 * superclass injection.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ProfileReferencesView$$InjectAdapter extends Binding<ProfileReferencesView> {
  public Binding presenter;
  public Binding supertype;

  public ProfileReferencesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.ProfileReferencesView", false, ProfileReferencesView.class);
  }

  @Override public void attach(Linker linker) {
    presenter = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", ProfileReferencesView.class, ProfileReferencesView$$InjectAdapter.class.getClassLoader(), true, true);
    supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ProfileReferencesView.class, ProfileReferencesView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set injectMembersBindings,
      Set injectMembersBindingsWithDeps) {
    injectMembersBindingsWithDeps.add(presenter);
    injectMembersBindingsWithDeps.add(supertype);
  }

  @Override public void injectMembers(ProfileReferencesView object) {
    // The cast must match the presenter's declared type, so a binding of the wrong type fails here
    // with a ClassCastException rather than at attach time.
    object.presenter = (ProfileReferencesScreen.Presenter) presenter.get();
    supertype.injectMembers(object);
  }
}
