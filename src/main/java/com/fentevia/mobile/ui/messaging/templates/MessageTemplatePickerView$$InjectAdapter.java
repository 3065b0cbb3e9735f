/*
 * Injects MessageTemplatePickerView's fields. attach looks up the presenter binding and the
 * members binding of BaseSwipeableContentView, and injectMembers sets the presenter field and then
 * lets the superclass fill its own. Both bindings are listed as member-injection dependencies.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;

import java.util.Set;

public final class MessageTemplatePickerView$$InjectAdapter extends Binding<MessageTemplatePickerView>
    {
  public Binding<MessageTemplatePickerPresenter> presenter;
  public Binding<BaseSwipeableContentView> supertype;

  public MessageTemplatePickerView$$InjectAdapter() {
    // A null provide key registers the view for member injection only; the view itself is created
    // by layout inflation.
    super(null, "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView", false, MessageTemplatePickerView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<MessageTemplatePickerPresenter>) linker.requestBinding("com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerPresenter", MessageTemplatePickerView.class, MessageTemplatePickerView$$InjectAdapter.class.getClassLoader(),true, true);
    supertype = (Binding<BaseSwipeableContentView>) linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", MessageTemplatePickerView.class, MessageTemplatePickerView$$InjectAdapter.class.getClassLoader(),false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MessageTemplatePickerView object)
      {
    // Sets presenter before the superclass injection runs.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
