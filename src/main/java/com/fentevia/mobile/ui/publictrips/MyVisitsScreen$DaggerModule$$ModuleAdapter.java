/*
 * Describes MyVisitsScreen.DaggerModule to the Dagger runtime. It lists the members keys the
 * module can inject (MyVisitsView and VisitRow) and registers one provides binding. getBindings
 * maps the MyVisitsPresenter$Data key to a ProvideDataProvidesAdapter that wraps the module
 * instance. Each get() on that adapter delegates to provideData, so injected views receive
 * whatever Data the screen holds at that moment.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manifest of types, their providers, and their statics.
 */
public final class MyVisitsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MyVisitsScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.publictrips.MyVisitsView",
      "members/com.fentevia.mobile.ui.publictrips.VisitRow",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public MyVisitsScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.publictrips.MyVisitsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, MyVisitsScreen.DaggerModule module) {
    // The key string must match the binary name that injecting classes request, including the $
    // for the nested Data type.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.publictrips.MyVisitsPresenter$Data", new ProvideDataProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method binding for {@link MyVisitsScreen.DaggerModule#provideData()}.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<MyVisitsPresenter.Data>
      {
    public final MyVisitsScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(MyVisitsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.publictrips.MyVisitsPresenter$Data", true, "com.fentevia.mobile.ui.publictrips.MyVisitsScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final MyVisitsPresenter.Data get() {
      // Nothing is cached here; every call asks the module again, which returns the enclosing
      // screen's data field.
      return module.provideData();
    }
  }
}
