/*
 * Injects a FromSurfersReferencesView. attach asks the linker for the ReferencesPresenter named
 * fromSurfers and for the BaseReferenceView members binding. injectMembers sets the presenter,
 * then lets the base binding fill the inherited members of the same object. attach has to come
 * first, since the binding fields are null before it and the other methods use them.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class FromSurfersReferencesView$$InjectAdapter
    extends Binding<FromSurfersReferencesView>
{
  public Binding presenterBinding;
  public Binding baseViewBinding;

  public FromSurfersReferencesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.FromSurfersReferencesView", false, FromSurfersReferencesView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("@javax.inject.Named(value=fromSurfers)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", FromSurfersReferencesView.class, FromSurfersReferencesView$$InjectAdapter.class.getClassLoader(), true, true);
    baseViewBinding = linker.requestBinding("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", FromSurfersReferencesView.class, FromSurfersReferencesView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectables, Set dependencies) {
    // Only dependencies receives the two bindings; injectables is ignored.
    dependencies.add(presenterBinding);
    dependencies.add(baseViewBinding);
  }

  @Override
  public void injectMembers(FromSurfersReferencesView object) {
    FromSurfersReferencesView target = (FromSurfersReferencesView)object;
    target.presenter = (ReferencesPresenter)presenterBinding.get();
    baseViewBinding.injectMembers(target);
  }
}
