/*
 * Members injector for a SetupView after inflation: it sets the setup Presenter, then the fields
 * BaseViewActivity declares. With a null provide key, the graph can fill a SetupView but never
 * create one.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseViewActivity;

import java.util.Set;

/**
 * Members injector for SetupView, which layout inflation creates.
 */
public final class SetupView$$InjectAdapter extends Binding<SetupView> {
  private Binding<SetupActivityBlueprint.Presenter> presenter;
  private Binding<BaseViewActivity> supertype;

  public SetupView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.setup.SetupView", false, SetupView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Requested by the Presenter's provide key, so each SetupView in the graph gets the same
    // singleton Presenter.
    presenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", SetupView.class, getClass().getClassLoader());
    supertype = (Binding<BaseViewActivity>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewActivity", SetupView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go in the members set because this binding never provides instances of its own.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SetupView object) {
    // The presenter is set before the BaseViewActivity members.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
