/*
 * Registers three provider bindings with the injection graph, each backed by a method of the
 * screen's DaggerModule instance: the user, the presenter's Data and a qualified String naming the
 * completeness action. getBindings receives a module object and wraps it in one adapter per key.
 * Each adapter's get() forwards to the module on every call, so any sharing of instances comes
 * from the module returning the screen's stored fields.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class CreatePersonalReferenceScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<CreatePersonalReferenceScreen.DaggerModule> {
   /**
    * Member-injection keys for the two views this module serves; each key is the class name
    * prefixed with members/.
    */
   public static final String[] INJECTS = new String[] { "members/com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView" };

  public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  public static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public CreatePersonalReferenceScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup requirement,
      com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule object) {
    // Keys must match exactly the strings consumers request; the presenter's adapter asks for
    // these same three keys.
    requirement.contributeProvidesBinding("com.fentevia.api.cs.model.BaseUser", new ProvideUserProvidesAdapter(object));
    requirement.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter$Data", new ProvideDataProvidesAdapter(object));
    // The annotation prefix qualifies the key, so this String binding does not collide with any
    // other plain String in the graph.
    requirement.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(object));
  }

  public static final class ProvideUserProvidesAdapter extends ProvidesBinding<BaseUser> {
    public final com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module;

    public ProvideUserProvidesAdapter(com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module) {
      // Passes the key alongside the module class and the name of the method that produces the
      // value.
      super("com.fentevia.api.cs.model.BaseUser", false, "com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule", "provideUser");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public BaseUser get() {
      // Calls the module each time; the module returns the screen's stored user, so every caller
      // in the scope gets the same object.
      return module.provideUser();
    }
  }

  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.Data> {
    public final com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.Presenter.Data get() {
      return module.provideData();
    }
  }

  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Forwards to the module, which returns a fixed action name rather than per-screen state.
      return module.provideCompletenessAction();
    }
  }
}
