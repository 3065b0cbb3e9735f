/*
 * Injects a MessageTemplatesView's fields. attach asks the linker for three bindings by key, and
 * getDependencies reports all three as dependents. injectMembers fills the presenter and refresh
 * flag from those bindings, then passes the view to the superclass members binding. attach must
 * run before injectMembers, because the binding fields stay null until it does.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.util.Consumable;

import java.util.Set;

/**
 * Injection Adapter for {@link MessageTemplatesView}.
 */
public final class MessageTemplatesView$$InjectAdapter extends Binding<MessageTemplatesView> {
  /** Injected binding. */
  public Binding presenter;
  /** Injected binding. */
  public Binding shouldRefresh;
  /** Injected binding.  Note: this is a supertype injection. */
  public Binding parent;

  public MessageTemplatesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatesView",
        false, MessageTemplatesView.class);
  }

  @Override
  public final void attach(Linker linker) {
    presenter = linker.requestBinding("com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter", MessageTemplatesView.class,
        MessageTemplatesView$$InjectAdapter.class.getClassLoader(), true, true);
    shouldRefresh = linker.requestBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", MessageTemplatesView.class,
        MessageTemplatesView$$InjectAdapter.class.getClassLoader(), true, true);
    // The members/ key asks for the binding that injects CoordinatorLayout's own members. It
    // passes false as the fourth argument, where the two field bindings pass true.
    parent = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", MessageTemplatesView.class,
        MessageTemplatesView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set injectMembersBindings,
      Set injectDependentsBindings) {
    injectDependentsBindings.add(presenter);
    injectDependentsBindings.add(shouldRefresh);
    // All three go into the dependents set and none into the members set.
    injectDependentsBindings.add(parent);
  }

  @Override
  public final void injectMembers(MessageTemplatesView object) {
    MessageTemplatesView view = (MessageTemplatesView) object;
    view.presenter = (MessageTemplatesScreen.Presenter) presenter.get();
    view.shouldRefresh = (Consumable) shouldRefresh.get();
    // Superclass members are injected after this class's own fields, on the same instance.
    parent.injectMembers(view);
  }
}
