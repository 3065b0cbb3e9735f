/*
 * Registers the screen module's single provider with the object graph. getBindings maps the
 * Reference key to an adapter whose get calls provideUser on the module instance, so the Reference
 * comes from the screen that created the module. The module declares injection for the response
 * view's members and has no static injections or includes.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class CreateResponseScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<CreateResponseScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.reference.response.CreateResponseView" };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public CreateResponseScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, CreateResponseScreen.DaggerModule module) {
    map.contributeProvidesBinding("com.fentevia.api.cs.model.Reference", new ProvideUserProvidesAdapter(module));
  }

  public static final class ProvideUserProvidesAdapter extends ProvidesBinding<Reference> {
    public final CreateResponseScreen.DaggerModule module;

    public ProvideUserProvidesAdapter(CreateResponseScreen.DaggerModule module) {
      super("com.fentevia.api.cs.model.Reference", false, "com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen.DaggerModule", "provideUser");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Reference get() {
      // Calls the module on every get, because this adapter keeps no cached value of its own.
      return module.provideUser();
    }
  }
}
