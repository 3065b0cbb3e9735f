/*
 * Injects a FromHostsReferencesView. attach requests the ReferencesPresenter bound under the name
 * fromHosts and the members binding of BaseReferenceView. injectMembers assigns the presenter
 * first and then injects the base-class members into the same target. Both binding fields are null
 * until attach runs, so it must precede the other calls.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class FromHostsReferencesView$$InjectAdapter extends Binding<FromHostsReferencesView>
{
  public Binding presenterBinding;
  public Binding baseViewBinding;

  public FromHostsReferencesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.FromHostsReferencesView", false, FromHostsReferencesView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("@javax.inject.Named(value=fromHosts)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", FromHostsReferencesView.class, FromHostsReferencesView$$InjectAdapter.class.getClassLoader(), true, true);
    baseViewBinding = linker.requestBinding("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", FromHostsReferencesView.class, FromHostsReferencesView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectables, Set dependencies) {
    dependencies.add(presenterBinding);
    dependencies.add(baseViewBinding);
  }

  @Override
  public void injectMembers(FromHostsReferencesView object) {
    FromHostsReferencesView target = (FromHostsReferencesView)object;
    target.presenter = (ReferencesPresenter)presenterBinding.get();
    baseViewBinding.injectMembers(target);
  }
}
