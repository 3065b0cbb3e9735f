/*
 * Injects a FriendAndOtherReferencesView. attach asks the linker for the ReferencesPresenter bound
 * under the name friendAndOther and for the members binding of BaseReferenceView. injectMembers
 * then sets the presenter before injecting the base-class members into the same object. attach
 * must run before the other methods, since until then both binding fields are null.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class FriendAndOtherReferencesView$$InjectAdapter
    extends Binding<FriendAndOtherReferencesView>
{
  public Binding presenterBinding;
  public Binding baseViewBinding;

  public FriendAndOtherReferencesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.FriendAndOtherReferencesView", false, FriendAndOtherReferencesView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("@javax.inject.Named(value=friendAndOther)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", FriendAndOtherReferencesView.class, FriendAndOtherReferencesView$$InjectAdapter.class.getClassLoader(), true, true);
    baseViewBinding = linker.requestBinding("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", FriendAndOtherReferencesView.class, FriendAndOtherReferencesView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectables, Set dependencies) {
    // Only the dependencies set is filled; injectables is not used.
    dependencies.add(presenterBinding);
    dependencies.add(baseViewBinding);
  }

  @Override
  public void injectMembers(FriendAndOtherReferencesView object) {
    FriendAndOtherReferencesView target = (FriendAndOtherReferencesView)object;
    target.presenter = (ReferencesPresenter)presenterBinding.get();
    baseViewBinding.injectMembers(target);
  }
}
