package com.fentevia.mobile.ui.view;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * Fills MainView's presenter field first. It then injects BaseViewActivity's members through the
 * superclass binding.
 */
public final class MainView$$InjectAdapter extends Binding<MainView> {
  public Binding presenter;
  public Binding superBinding;

  public MainView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.view.MainView", MainView.class, false);
  }

  @Override
  public final void a(Linker linker) {
    presenter = linker.f("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", MainView.class, MainView$$InjectAdapter.class.getClassLoader(), true);
    superBinding = linker.f("members/com.fentevia.mobile.ui.base.BaseViewActivity", MainView.class, MainView$$InjectAdapter.class.getClassLoader(), false);
  }

  @Override
  public final void c(Set required, Set directInjections) {
    directInjections.add(presenter);
    directInjections.add(superBinding);
  }

  @Override
  public final void d(Object object) {
    MainView view = (MainView) object;
    view.presenter = (MainActivityBlueprint.Presenter) presenter.get();
    // The superclass members are injected after presenter is set, so both are in place once this
    // returns.
    superBinding.d(view);
  }
}
