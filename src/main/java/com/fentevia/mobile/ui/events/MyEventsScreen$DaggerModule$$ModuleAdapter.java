/*
 * Registers, for MyEventsScreen.DaggerModule, one provides binding keyed by the ShouldRefresh
 * qualifier and the Consumable<Boolean> type, and declares MyEventsView as a type the module
 * injects. Each lookup of that key goes through ProvideShouldRefreshProvidesAdapter to the
 * module's provideShouldRefresh method.
 */
package com.fentevia.mobile.ui.events;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.util.Consumable;

/**
 * A manager of modules and provides binding keys.
 */
public final class MyEventsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MyEventsScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.events.MyEventsView"
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public MyEventsScreen$DaggerModule$$ModuleAdapter() {
    super(MyEventsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, MyEventsScreen.DaggerModule module) {
    // The key string joins the qualifier annotation and the full generic type, and it is the same
    // key the adapter below passes to its superclass.
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", new ProvideShouldRefreshProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Consumable<Boolean>>} implementation which satisfies
   * a Dagger binding to {@link MyEventsScreen.DaggerModule#provideShouldRefresh()}.
   */
  public static final class ProvideShouldRefreshProvidesAdapter extends ProvidesBinding<Consumable<Boolean>> {
    /**
     * Module instance whose provideShouldRefresh call serves each get.
     */
    public final MyEventsScreen.DaggerModule module;

    public ProvideShouldRefreshProvidesAdapter(MyEventsScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", false, "com.fentevia.mobile.ui.events.MyEventsScreen.DaggerModule", "provideShouldRefresh");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Consumable<Boolean> get() {
      // Nothing is cached here: each call asks the module again, which returns its screen's one
      // final shouldRefresh field, so all callers share the same Consumable.
      return module.provideShouldRefresh();
    }
  }
}
