/*
 * Dagger-style member injection adapter for SignupLocationView. attach asks the Linker for four
 * bindings by key, injectMembers copies each binding's current value into the matching view field,
 * and getDependencies reports those same four bindings. attach must run before injectMembers,
 * because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class SignupLocationView$$InjectAdapter extends Binding<SignupLocationView> {
  private Binding<SignupLocationScreen$Presenter> presenter;
  private Binding<SignupLocationScreen$Data> data;
  private Binding<CsApp> app;
  private Binding<Analytics> analyticsBinding;

  public SignupLocationView$$InjectAdapter() {
    // Only a members key is given and no provider key, so this binding fills fields of an existing
    // view.
    super(null, "members/com.fentevia.mobile.ui.setup.SignupLocationView", false,
        SignupLocationView.class);
  }

  /**
   * Each key is the fully qualified type name, with '$' for the nested presenter and data types.
   * The view class is passed as the requester, and this adapter's class loader resolves the
   * binding.
   */
  @Override public void attach(Linker linker) {
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics",
        SignupLocationView.class, getClass().getClassLoader());
    presenter = (Binding<SignupLocationScreen$Presenter>) linker.requestBinding(
        "com.fentevia.mobile.ui.setup.SignupLocationScreen$Presenter",
        SignupLocationView.class, getClass().getClassLoader());
    data = (Binding<SignupLocationScreen$Data>) linker.requestBinding(
        "com.fentevia.mobile.ui.setup.SignupLocationScreen$Data",
        SignupLocationView.class, getClass().getClassLoader());
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp",
        SignupLocationView.class, getClass().getClassLoader());
  }

  @Override public void injectMembers(SignupLocationView object) {
    object.analytics = analyticsBinding.get();
    object.presenter = presenter.get();
    object.data = data.get();
    object.app = app.get();
  }

  /**
   * All four bindings go into dependencies and none into injectable, matching the four fields set
   * in injectMembers. Adding a field means changing attach, injectMembers and this method
   * together.
   */
  @Override public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
    dependencies.add(analyticsBinding);
    dependencies.add(presenter);
    dependencies.add(data);
    dependencies.add(app);
  }
}
