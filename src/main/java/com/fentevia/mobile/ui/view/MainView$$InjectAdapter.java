/*
 * Wires dependency injection for MainView. attach looks up the presenter binding and the binding
 * for the superclass's members. getDependencies reports both as direct injections. injectMembers
 * sets the presenter first and then passes the same object to the superclass binding. attach must
 * run before injectMembers, because both binding fields stay null until it does.
 */
package com.fentevia.mobile.ui.view;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class MainView$$InjectAdapter extends Binding<MainView> {
  public Binding presenter;
  public Binding superBinding;

  public MainView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.view.MainView", false, MainView.class);
  }

  @Override
  public final void attach(Linker linker) {
    presenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", MainView.class, MainView$$InjectAdapter.class.getClassLoader(), true, true);
    superBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewActivity", MainView.class, MainView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set required, Set directInjections) {
    directInjections.add(presenter);
    directInjections.add(superBinding);
  }

  @Override
  public final void injectMembers(MainView object) {
    MainView view = (MainView) object;
    view.presenter = (MainActivityBlueprint.Presenter) presenter.get();
    // Hands the same instance to the superclass binding, so a single call fills the fields of both
    // class levels.
    superBinding.injectMembers(view);
  }
}
