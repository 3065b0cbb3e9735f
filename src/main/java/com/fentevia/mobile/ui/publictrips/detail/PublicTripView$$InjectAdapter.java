/*
 * Injects the presenter field of PublicTripView. The adapter does not implement Provider and its
 * provide key is null, so it can only fill in an existing view, not create one. attach fetches the
 * presenter binding from the linker, getDependencies lists it as a direct members dependency, and
 * injectMembers assigns presenterBinding.get() to the view's field. attach must run before
 * injectMembers.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class PublicTripView$$InjectAdapter extends Binding<PublicTripView> implements MembersInjector<PublicTripView> {
  private Binding<PublicTripScreen$Presenter> presenterBinding;

  public PublicTripView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.publictrips.detail.PublicTripView", false, PublicTripView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenterBinding = (Binding<PublicTripScreen$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.publictrips.detail.PublicTripScreen$Presenter", PublicTripView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersDirectBindings) {
    injectMembersDirectBindings.add(presenterBinding);
  }

  @Override
  public void injectMembers(PublicTripView object) {
    object.presenter = presenterBinding.get();
  }

}
