/*
 * Members injector for SignupCredentialsView. attach resolves the screen Presenter's binding, and
 * injectMembers assigns it to the view's presenter field. No superclass fields are injected.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Members-only binding: fills the presenter of a SignupCredentialsView that inflation created.
 */
public final class SignupCredentialsView$$InjectAdapter extends Binding<SignupCredentialsView> {
  public Binding<SignupCredentialsScreen.Presenter> presenter;

  public SignupCredentialsView$$InjectAdapter() {
    // Null provide key: the view is built by layout inflation and filled through Mortar.inject in
    // its constructor, never created by the graph.
    super(null, "members/com.fentevia.mobile.ui.setup.SignupCredentialsView", false, SignupCredentialsView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<SignupCredentialsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Presenter", SignupCredentialsView.class, getClass().getClassLoader(), true, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
  }

  @Override
  public void injectMembers(SignupCredentialsView object) {
    // The view reads this field from onFinishInflate on, so it must be set before inflation
    // finishes.
    object.presenter = presenter.get();
  }
}
