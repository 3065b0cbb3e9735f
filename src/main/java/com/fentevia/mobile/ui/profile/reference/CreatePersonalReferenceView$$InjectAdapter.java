/*
 * Injects a CreatePersonalReferenceView by setting its presenter field and then passing the same
 * object to the binding for the CoordinatorLayout members key. attach must run first, because both
 * binding fields stay null until the linker fills them and the other two methods dereference them.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class CreatePersonalReferenceView$$InjectAdapter
    extends Binding<CreatePersonalReferenceView>
{
  public Binding presenterBinding;
  public Binding baseViewBinding;

  public CreatePersonalReferenceView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceView", false, CreatePersonalReferenceView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter", CreatePersonalReferenceView.class, CreatePersonalReferenceView$$InjectAdapter.class.getClassLoader(), true, true);
    baseViewBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", CreatePersonalReferenceView.class, CreatePersonalReferenceView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Reports both requested bindings as dependencies; the injectables set is left untouched.
   */
  @Override
  public void getDependencies(Set injectables, Set dependencies) {
    dependencies.add(presenterBinding);
    dependencies.add(baseViewBinding);
  }

  @Override
  public void injectMembers(CreatePersonalReferenceView object) {
    CreatePersonalReferenceView target = (CreatePersonalReferenceView)object;
    // The presenter is read from its binding before the parent-class members are injected into the
    // same target.
    target.presenter = (CreatePersonalReferenceScreen.Presenter)presenterBinding.get();
    baseViewBinding.injectMembers(target);
  }
}
