/*
 * Injects the members of EditAddressView. attach asks the Linker for a binding for the presenter
 * type and a members binding for CoordinatorLayout, and injectMembers later reads the presenter
 * from the first binding and hands the view to the second. attach has to run before injectMembers,
 * because both binding fields start out null.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<EditAddressView>} implementation which injects the
 * members of {@link EditAddressView}.
 */
public final class EditAddressView$$InjectAdapter
    extends Binding<EditAddressView>
{
  public Binding presenterBinding;
  public Binding coordinatorLayoutBinding;

  public EditAddressView$$InjectAdapter() {
    // The key starts with "members/", so this binding injects the fields of an existing view
    // rather than constructing one.
    super(null, "members/com.fentevia.mobile.ui.profile.edit.EditAddressView", false, EditAddressView.class);
  }

  @Override
  public final void attach(
      Linker linker)
  {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Presenter", EditAddressView.class, EditAddressView$$InjectAdapter.class.getClassLoader(), true, true);
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", EditAddressView.class, EditAddressView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(
      Set injectables,
      Set injectableApplicationSingletons)
  {
    // Both bindings go into the second set, and the first set is left untouched.
    injectableApplicationSingletons.add(presenterBinding);
    injectableApplicationSingletons.add(coordinatorLayoutBinding);
  }

  @Override
  public final void injectMembers(
      EditAddressView object)
  {
    EditAddressView view = (EditAddressView) object;
    view.presenter = (EditAddresScreen.Presenter) presenterBinding.get();
    // Lets the CoordinatorLayout members binding fill any injectable fields that the superclass
    // declares.
    coordinatorLayoutBinding.injectMembers(view);
  }
}
