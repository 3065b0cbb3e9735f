/*
 * Registers with the injection framework the two values that
 * EditAddressLocationScreen.DaggerModule supplies: the presenter's Args and the working User.
 * getBindings maps each key string to an adapter whose get() calls the matching module method, so
 * both values come from the screen instance that created the module. INJECTS lists the members key
 * of EditAddressLocationView, so this module's graph can inject that view's fields.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manager of modules and provides method bindings.
 */
public final class EditAddressLocationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EditAddressLocationScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.edit.EditAddressLocationView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public EditAddressLocationScreen$DaggerModule$$ModuleAdapter() {
    // The empty STATIC_INJECTIONS and INCLUDES arrays mean this module asks for no static
    // injection and pulls in no other modules.
    super(EditAddressLocationScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup bindings, EditAddressLocationScreen.DaggerModule moduleObject) {
    EditAddressLocationScreen.DaggerModule module = (EditAddressLocationScreen.DaggerModule) moduleObject;
    // Keys are fully qualified names with '$' before nested class names. The User key carries no
    // qualifier, so any plain User requested in this graph resolves to the screen's user.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter$Args", new ProvidesArgsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.api.cs.model.User", new ProvidesWorkingUserProvidesAdapter(module));
  }

  /**
   * Provides the {@code providesArgs} binding of {@link EditAddressLocationScreen.DaggerModule}.
   */
  public static final class ProvidesArgsProvidesAdapter extends ProvidesBinding<EditAddressLocationScreen.Presenter.Args> {
    public final EditAddressLocationScreen.DaggerModule module;

    public ProvidesArgsProvidesAdapter(EditAddressLocationScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen.DaggerModule", "providesArgs");

      this.module = module;
      setLibrary(false);
    }

    @Override
    public final EditAddressLocationScreen.Presenter.Args get() {
      // Nothing is cached here: each get() calls providesArgs, which builds a new Args around the
      // screen's address.
      return module.providesArgs();
    }
  }

  /**
   * Provides the {@code providesWorkingUser} binding of {@link EditAddressLocationScreen.DaggerModule}.
   */
  public static final class ProvidesWorkingUserProvidesAdapter extends ProvidesBinding<User> {
    public final EditAddressLocationScreen.DaggerModule module;

    public ProvidesWorkingUserProvidesAdapter(EditAddressLocationScreen.DaggerModule module) {
      super("com.fentevia.api.cs.model.User", false, "com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen.DaggerModule", "providesWorkingUser");

      this.module = module;
      setLibrary(false);
    }

    @Override
    public final User get() {
      // Returns the screen's user field itself, so every consumer of this binding gets that same
      // object rather than a value built here.
      return module.providesWorkingUser();
    }
  }
}
