/*
 * Registers the two values that ReferenceScreen's inner DaggerModule provides with the injection
 * graph, each under the binary class name of its type. getBindings gives the graph one adapter per
 * provider method. Each adapter keeps the module instance it was built with and calls the matching
 * method whenever its value is requested, so Args and Data come from the screen that created that
 * module.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ReferenceScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ReferenceScreen.DaggerModule> {
  /**
   * Member injection of ReferenceView is declared here, using the "members/" key form.
   */
  public static final String[] INJECTS = {
    "members/com.fentevia.mobile.ui.posttrip.ReferenceView"
  };
  public static final Class<?>[] STATIC_INJECTIONS = {
  };
  public static final Class<?>[] INCLUDES = {
  };

  public ReferenceScreen$DaggerModule$$ModuleAdapter() {
    super(ReferenceScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ReferenceScreen.DaggerModule module) {
    // These key strings must match the keys the presenter's inject adapter requests, such as
    // ReferenceScreen$Presenter$Args, or the linker cannot resolve them through this module.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Data", new ProvidesConversationDataProvidesAdapter(module));
  }

  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<ReferenceScreen.Presenter.Args> {
    public final ReferenceScreen.DaggerModule module;

    public ProvidesProfileArgsProvidesAdapter(ReferenceScreen.DaggerModule module) {
      // The false argument marks the binding as not a singleton, so get calls providesProfileArgs
      // on every request and builds a new Args each time.
      super("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.ReferenceScreen.DaggerModule", "providesProfileArgs");
      this.module = module;
      this.setLibrary(false);
    }

    @Override
    public ReferenceScreen.Presenter.Args get() {
      return module.providesProfileArgs();
    }
  }

  public static final class ProvidesConversationDataProvidesAdapter extends ProvidesBinding<ReferenceScreen.Presenter.Data> {
    public final ReferenceScreen.DaggerModule module;

    public ProvidesConversationDataProvidesAdapter(ReferenceScreen.DaggerModule module) {
      // This binding is also not a singleton, but providesConversationData returns the screen's
      // own Data field, so every request yields that same object.
      super("com.fentevia.mobile.ui.posttrip.ReferenceScreen$Presenter$Data", false, "com.fentevia.mobile.ui.posttrip.ReferenceScreen.DaggerModule", "providesConversationData");
      this.module = module;
      this.setLibrary(false);
    }

    @Override
    public ReferenceScreen.Presenter.Data get() {
      return module.providesConversationData();
    }
  }
}
