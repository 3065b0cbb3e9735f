/*
 * Registers how the inbox screen's module supplies the presenter's Args and Data to the dependency
 * graph. The constructor hands the base adapter the module class and the member-injection keys it
 * covers. getBindings then contributes one provides binding per key, and each binding keeps the
 * module instance and calls the module's method on every get(). The two key strings are the same
 * ones the presenter's inject adapter requests, so both places must stay identical.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class InboxScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<InboxScreen.DaggerModule> {
  public static final String[] INJECTS = {
    "members/com.fentevia.mobile.ui.messaging.InboxView",
    "members/com.fentevia.mobile.ui.CsBottomNavigationView"
  };

  public static final Class[] STATIC_INJECTIONS = new Class[0];

  public static final Class[] INCLUDES = new Class[0];

  public InboxScreen$DaggerModule$$ModuleAdapter() {
    super(InboxScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup bindings, InboxScreen.DaggerModule module) {
    // provideArgs builds a new Args from the screen's filter on each call, so repeated lookups get
    // equal but distinct objects.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Args", new ProvideArgsProvidesAdapter(module));
    // provideData returns the screen's own Data field, so the presenter writes into the very
    // object the screen later parcels.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Args>} backed by the module.
   */
  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<InboxScreen.Presenter.Args> {
    public final InboxScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(InboxScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Args", true, "com.fentevia.mobile.ui.messaging.InboxScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override public InboxScreen.Presenter.Args get() {
      return module.provideArgs();
    }
  }

  /**
   * A {@code Binding<Data>} backed by the module.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<InboxScreen.Presenter.Data> {
    public final InboxScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(InboxScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter$Data", true, "com.fentevia.mobile.ui.messaging.InboxScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override public InboxScreen.Presenter.Data get() {
      return module.provideData();
    }
  }
}
