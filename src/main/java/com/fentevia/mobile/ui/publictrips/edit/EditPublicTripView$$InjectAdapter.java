/*
 * Injects the presenter field of EditPublicTripView: attach looks up the presenter binding through
 * the linker, getDependencies reports it, and injectMembers copies its current value into the
 * view. attach must run before injectMembers, because presenterBinding stays null until then.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditPublicTripView$$InjectAdapter extends Binding<EditPublicTripView>
    implements MembersInjector<EditPublicTripView> {
  private Binding<EditPublicTripScreen.Presenter> presenterBinding;

  public EditPublicTripView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.publictrips.edit.EditPublicTripView", false,
        EditPublicTripView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding =
        (Binding<EditPublicTripScreen.Presenter>) linker.requestBinding(
            "com.fentevia.mobile.ui.publictrips.edit.EditPublicTripScreen$Presenter",
            EditPublicTripView.class,
            getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembers) {
    // The presenter is reported as a members dependency; nothing is added to the injectables set.
    injectMembers.add(presenterBinding);
  }

  @Override
  public void injectMembers(EditPublicTripView object) {
    object.presenter = presenterBinding.get();
  }
}
