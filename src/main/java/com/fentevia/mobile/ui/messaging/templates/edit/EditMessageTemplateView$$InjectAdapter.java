/*
 * Performs member injection for EditMessageTemplateView. attach asks the linker for the presenter
 * binding and for the CoordinatorLayout members binding, and injectMembers then assigns the
 * presenter and runs the superclass injection on the same object. The null first constructor
 * argument leaves only the members key, so this binding fills an existing view rather than
 * constructing one.
 */
package com.fentevia.mobile.ui.messaging.templates.edit;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditMessageTemplateView$$InjectAdapter
    extends Binding<EditMessageTemplateView> {
  public Binding<BaseEditMessageTemplateScreen.Presenter> presenter;
  public Binding<CoordinatorLayout> supertype;

  public EditMessageTemplateView$$InjectAdapter() {
    super(
        null,
        "members/com.fentevia.mobile.ui.messaging.templates.edit.EditMessageTemplateView",
        false,
        EditMessageTemplateView.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match the presenter's binding name exactly, with a $ separating the
    // nested Presenter class.
    presenter =
        (Binding<BaseEditMessageTemplateScreen.Presenter>)
            linker.requestBinding(
                "com.fentevia.mobile.ui.messaging.templates.edit.BaseEditMessageTemplateScreen$Presenter",
                EditMessageTemplateView.class,
                EditMessageTemplateView$$InjectAdapter.class.getClassLoader(),
                true, true);
    supertype =
        (Binding<CoordinatorLayout>)
            linker.requestBinding(
                "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
                EditMessageTemplateView.class,
                EditMessageTemplateView$$InjectAdapter.class.getClassLoader(),
                false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> required, Set<Binding<?>> optional) {
    optional.add(presenter);
    optional.add(supertype);
  }

  @Override
  public void injectMembers(EditMessageTemplateView object) {
    // presenter.get() is called on each injection; whether it hands back a shared instance depends
    // on the presenter's own binding.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
