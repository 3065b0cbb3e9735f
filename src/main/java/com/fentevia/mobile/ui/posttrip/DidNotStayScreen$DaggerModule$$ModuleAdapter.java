/*
 * Adapts DidNotStayScreen.DaggerModule for the injection framework. It declares DidNotStayView as
 * injectable and, in getBindings, contributes a single provides-binding for Presenter.Args. That
 * binding's get delegates to the module's providesProfileArgs, which builds Args from the feedback
 * and tag group of the screen that created the module.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class DidNotStayScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<DidNotStayScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.posttrip.DidNotStayView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public DidNotStayScreen$DaggerModule$$ModuleAdapter() {
    super(DidNotStayScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, DidNotStayScreen.DaggerModule module) {
    // This key must equal the Args key that the presenter adapter requests, or the presenter's
    // Args dependency will not resolve to this binding.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
  }

  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<DidNotStayScreen.Presenter.Args>  {
    public final DidNotStayScreen.DaggerModule module;

    public ProvidesProfileArgsProvidesAdapter(DidNotStayScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.DidNotStayScreen.DaggerModule", "providesProfileArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DidNotStayScreen.Presenter.Args get() {
      // Each call builds a new Args, though every Args from one module holds the same feedback and
      // tag group objects.
      return module.providesProfileArgs();
    }
  }
}
