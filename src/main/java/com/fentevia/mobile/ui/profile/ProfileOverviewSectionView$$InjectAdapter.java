/*
 * Injects the flow path and the profile screen arguments into an already-created
 * ProfileOverviewSectionView, then passes the view to the ConstraintLayout members binding. The
 * provide key is null and no get() is overridden, so this adapter constructs nothing. attach()
 * must run before injectMembers(), which dereferences the bindings it stores.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

/**
 * A {@code Binding<ProfileOverviewSectionView>} implementation which injects the annotated fields of that class.
 */
public final class ProfileOverviewSectionView$$InjectAdapter extends Binding<ProfileOverviewSectionView> {
  public Binding flowPath;
  public Binding args;
  public Binding constraintLayout;

  public ProfileOverviewSectionView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfileOverviewSectionView", false, ProfileOverviewSectionView.class);
  }

  @Override public final void attach(Linker linker) {
    flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ProfileOverviewSectionView.class, getClass().getClassLoader(), true, true);
    args = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", ProfileOverviewSectionView.class, getClass().getClassLoader(), true, true);
    constraintLayout = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProfileOverviewSectionView.class, getClass().getClassLoader(), false, true);
  }

  @Override public final void getDependencies(Set injectMembersBindings, Set injectMembersBindingsWithDeps) {
    // All three bindings, including the superclass one, are reported in the second set. The
    // presenter adapter, by contrast, splits constructor and supertype bindings across the two
    // sets.
    injectMembersBindingsWithDeps.add(flowPath);
    injectMembersBindingsWithDeps.add(args);
    injectMembersBindingsWithDeps.add(constraintLayout);
  }

  @Override public final void injectMembers(ProfileOverviewSectionView object) {
    ProfileOverviewSectionView view = (ProfileOverviewSectionView) object;
    view.flowPath = (FlowPath) flowPath.get();
    view.args = (ProfileScreen.Presenter.Args) args.get();
    // Superclass members are injected last, after the view's own two fields are set.
    constraintLayout.injectMembers(view);
  }
}
