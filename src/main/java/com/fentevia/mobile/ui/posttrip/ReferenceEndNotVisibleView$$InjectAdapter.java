/*
 * Fills in the presenter field of ReferenceEndNotVisibleView: attach looks up the Presenter
 * binding and injectMembers assigns it. The view is only filled in here, never constructed, so the
 * adapter gives no provide key and reports the binding as a member-injection dependency.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ReferenceEndNotVisibleView$$InjectAdapter extends Binding<ReferenceEndNotVisibleView> {
  public Binding presenterBinding;

  public ReferenceEndNotVisibleView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleView", false, ReferenceEndNotVisibleView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter", ReferenceEndNotVisibleView.class, getClass().getClassLoader(), true, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override
  public void injectMembers(ReferenceEndNotVisibleView object) {
    // This must run before the view's onFinishInflate, which calls takeView on this field.
    object.presenter = (ReferenceEndNotVisibleScreen.Presenter) presenterBinding.get();
  }

}
