/*
 * Registers the one provider that ReferenceEndNotVisibleScreen.DaggerModule contributes: the
 * Presenter.Args value. getBindings adds a single adapter to the binding group, keyed by the Args
 * class name. When that key is resolved, the adapter's get calls the module instance it was given.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ReferenceEndNotVisibleScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ReferenceEndNotVisibleScreen.DaggerModule> {
  /**
   * The view's members key, with the "members/" prefix that the view's own inject adapter also
   * uses.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public ReferenceEndNotVisibleScreen$DaggerModule$$ModuleAdapter() {
    super(ReferenceEndNotVisibleScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ReferenceEndNotVisibleScreen.DaggerModule moduleObject) {
    ReferenceEndNotVisibleScreen.DaggerModule module = (ReferenceEndNotVisibleScreen.DaggerModule) moduleObject;
    // This key string must match exactly the one the Presenter's inject adapter requests for its
    // args. If Args is renamed or moved and this string is left as it is, that request no longer
    // finds this provider.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
  }

  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<ReferenceEndNotVisibleScreen.Presenter.Args> {
    public final ReferenceEndNotVisibleScreen.DaggerModule module;

    public ProvidesProfileArgsProvidesAdapter(ReferenceEndNotVisibleScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.ReferenceEndNotVisibleScreen.DaggerModule", "providesProfileArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ReferenceEndNotVisibleScreen.Presenter.Args get() {
      // Delegates on every call, and providesProfileArgs builds a new Args around the screen's
      // feedback each time.
      return module.providesProfileArgs();
    }
  }
}
