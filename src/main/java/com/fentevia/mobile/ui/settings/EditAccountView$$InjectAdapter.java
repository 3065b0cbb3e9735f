/*
 * Member-injection binding for EditAccountView. attach resolves one binding for the presenter key
 * and one for the CoordinatorLayout members key, and getDependencies reports both to the graph.
 * injectMembers then uses them to fill a view. attach must run before injectMembers, because both
 * binding fields stay null until then.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditAccountView$$InjectAdapter extends Binding<EditAccountView> {
  public Binding presenterBinding;
  public Binding supertypeBinding;

  public EditAccountView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.settings.EditAccountView", false, EditAccountView.class);
  }

  @Override
  public final void attach(Linker linker) {
    presenterBinding = linker.requestBinding(
      "com.fentevia.mobile.ui.settings.EditAccountScreen$Presenter",
      EditAccountView.class,
      EditAccountView$$InjectAdapter.class.getClassLoader(),
      true, true
    );
    supertypeBinding = linker.requestBinding(
      "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
      EditAccountView.class,
      EditAccountView$$InjectAdapter.class.getClassLoader(),
      false, true
    );
  }

  @Override
  public final void getDependencies(Set bindings, Set dependencies) {
    dependencies.add(presenterBinding);
    dependencies.add(supertypeBinding);
  }

  @Override
  public final void injectMembers(EditAccountView object) {
    EditAccountView value = (EditAccountView) object;
    value.presenter = (EditAccountScreen.Presenter) presenterBinding.get();
    // Runs after the presenter field is set and hands the same object to the superclass binding,
    // so members declared above EditAccountView are filled as well.
    supertypeBinding.injectMembers(value);
  }
}
