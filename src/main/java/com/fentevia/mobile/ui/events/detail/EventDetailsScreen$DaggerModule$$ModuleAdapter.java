/*
 * Connects the event details screen's module to the injector by registering three provider
 * bindings under string keys: the screen's shared Data, the event id qualified by EventId, and the
 * refresh flag qualified by ShouldRefresh. getBindings puts one adapter per key into the group.
 * Each adapter keeps the module instance and forwards get() to the matching module method. The
 * module methods return the screen's own fields, so every get() for a key yields the same object
 * that the screen holds.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.util.Consumable;

public final class EventDetailsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EventDetailsScreen.DaggerModule> {
  /**
   * Keys for the two views whose members this module may inject; the "members/" prefix marks
   * members injection rather than a provided instance.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.events.detail.EventDetailsView", "members/com.fentevia.mobile.ui.events.detail.EventDetailsHeaderView", };

  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public static final Class<?>[] INCLUDES = {  };

  public EventDetailsScreen$DaggerModule$$ModuleAdapter() {
    // Passes this module's class together with the injects, static-injections and includes arrays
    // declared above.
    super(EventDetailsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, EventDetailsScreen.DaggerModule module) {
    // Each key must equal the string that consumers request; the presenter adapter requests this
    // Data key in attach. Qualified keys take the form "@Qualifier()/type".
    map.contributeProvidesBinding("com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter$Data", new ProvidesDataProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", new ProvidesEventIdProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", new ProvideShouldRefreshProvidesAdapter(module));
  }

  public static final class ProvidesDataProvidesAdapter extends ProvidesBinding<EventDetailsScreen.Presenter.Data> {
    public final EventDetailsScreen.DaggerModule module;

    public ProvidesDataProvidesAdapter(EventDetailsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter$Data", false, "com.fentevia.mobile.ui.events.detail.EventDetailsScreen.DaggerModule", "providesData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public EventDetailsScreen.Presenter.Data get() {
      // Calls the module on every request and does not cache the result; the module returns the
      // screen's final data field, so each call yields the same instance.
      return module.providesData();
    }
  }

  public static final class ProvidesEventIdProvidesAdapter extends ProvidesBinding<String> {
    public final EventDetailsScreen.DaggerModule module;

    public ProvidesEventIdProvidesAdapter(EventDetailsScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", false, "com.fentevia.mobile.ui.events.detail.EventDetailsScreen.DaggerModule", "providesEventId");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Returns the event id that the screen was created or restored with.
      return module.providesEventId();
    }
  }

  public static final class ProvideShouldRefreshProvidesAdapter extends ProvidesBinding<Consumable<Boolean>> {
    public final EventDetailsScreen.DaggerModule module;

    public ProvideShouldRefreshProvidesAdapter(EventDetailsScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", false, "com.fentevia.mobile.ui.events.detail.EventDetailsScreen.DaggerModule", "provideShouldRefresh");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Consumable<Boolean> get() {
      // Returns the screen's shared Consumable, so a flag set by the screen can be seen by whoever
      // is injected with it.
      return module.provideShouldRefresh();
    }
  }
}
