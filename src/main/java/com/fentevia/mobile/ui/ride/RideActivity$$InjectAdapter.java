/*
 * Injects RideActivity for the dependency graph: attach asks the linker for the CsApp,
 * AppContainer and BaseActivity members bindings by their string keys, and getDependencies reports
 * them. injectMembers fills the two fields, then hands the object to the BaseActivity binding.
 * attach must run before injectMembers or get, since the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseActivity;

import java.util.Set;

public final class RideActivity$$InjectAdapter extends Binding {
  private Binding<CsApp> app;
  private Binding<AppContainer> appContainer;
  private Binding<BaseActivity> supertype;

  public RideActivity$$InjectAdapter() {
    super("com.fentevia.mobile.ui.ride.RideActivity", "members/com.fentevia.mobile.ui.ride.RideActivity", false, RideActivity.class);
  }

  @Override
  public final void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", RideActivity.class, getClass().getClassLoader());
    appContainer = (Binding<AppContainer>) linker.requestBinding("com.fentevia.mobile.ui.AppContainer", RideActivity.class, getClass().getClassLoader());
    // The members/ key requests field injection of the superclass rather than a provided instance,
    // so inherited injected fields get set.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivity", RideActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(app);
    injectMembersBindings.add(appContainer);
    injectMembersBindings.add(supertype);
  }

  // Untyped entry point of the binding; delegates to the typed member injection.
  @Override
  public final void injectMembers(Object object) {
    injectMembers((RideActivity) object);
  }

  private void injectMembers(RideActivity object) {
    object.app = app.get();
    object.appContainer = appContainer.get();
    supertype.injectMembers(object);
  }

  @Override
  public final Object get() {
    // Builds with the no-arg constructor, and each instance returned by get has gone through full
    // member injection.
    RideActivity result = new RideActivity();
    injectMembers(result);
    return result;
  }
}
