/*
 * Links SetupActivity's two fields and the BaseActivity members binding in attach, and reports all
 * three as members-injection dependencies. injectMembers fills them in, own fields first, so
 * BaseActivity's injected members are set after app and appContainer. get() builds an activity
 * with the no-argument constructor and injects it the same way.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseActivity;

import java.util.Set;

/**
 * Sets app and appContainer on a SetupActivity, then passes the same instance to the BaseActivity
 * members binding.
 */
public final class SetupActivity$$InjectAdapter extends Binding<SetupActivity> {
  private Binding<CsApp> app;
  private Binding<AppContainer> appContainer;
  private Binding<BaseActivity> supertype;

  public SetupActivity$$InjectAdapter() {
    super("com.fentevia.mobile.ui.setup.SetupActivity", "members/com.fentevia.mobile.ui.setup.SetupActivity", false, SetupActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", SetupActivity.class, getClass().getClassLoader());
    appContainer = (Binding<AppContainer>) linker.requestBinding("com.fentevia.mobile.ui.AppContainer", SetupActivity.class, getClass().getClassLoader());
    // Requesting BaseActivity's members key makes this binding inject fields rather than construct
    // a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivity", SetupActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(app);
    injectMembersBindings.add(appContainer);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SetupActivity get() {
    SetupActivity result = new SetupActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SetupActivity object) {
    // attach must have run first, since the app and appContainer bindings are null before it.
    object.app = app.get();
    object.appContainer = appContainer.get();
    supertype.injectMembers(object);
  }
}
