/*
 * Registers HangoutChatScreen.DaggerModule with the dependency graph. INJECTS names the classes
 * whose members this module may inject. getBindings adds two provider bindings, each keyed by a
 * qualifier annotation followed by a type. Each provider calls the module instance it was built
 * with every time get() runs, so the hangout id and the ShouldRefresh consumable always come from
 * the screen that created that module.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.util.Consumable;

/**
 * A {@link ModuleAdapter} implementation that returns {@link com.fentevia.mobile.ui.hangout.HangoutChatScreen.DaggerModule}
 * bindings.
 */
public final class HangoutChatScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<HangoutChatScreen.DaggerModule>
{
  /**
   * The three member keys use the same "members/" form as the keys of the inject adapters, such as
   * the one for HangoutChatIncomingItemView.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.hangout.HangoutChatView",
      "members/com.fentevia.mobile.ui.hangout.HangoutChatIncomingItemView",
      "members/com.fentevia.mobile.ui.hangout.ChatRequestView", };
  public static final Class[] STATIC_INJECTIONS = new Class[0];
  public static final Class[] INCLUDES = new Class[0];

  public HangoutChatScreen$DaggerModule$$ModuleAdapter()
  {
    super(HangoutChatScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }


  @Override
  public final void getBindings(BindingsGroup getBindings, HangoutChatScreen.DaggerModule object)
  {
    HangoutChatScreen.DaggerModule module = (HangoutChatScreen.DaggerModule) object;
    // The key combines the qualifier and the type, so only String injection sites marked with
    // HangoutId receive the hangout id.
    getBindings.contributeProvidesBinding("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", new ProvideHangoutIdProvidesAdapter(module));
    getBindings.contributeProvidesBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", new ProvideShouldRefreshProvidesAdapter(module));
  }
  public static final class ProvideHangoutIdProvidesAdapter extends ProvidesBinding<String>
      
  {
    public final HangoutChatScreen.DaggerModule module;

    public ProvideHangoutIdProvidesAdapter(HangoutChatScreen.DaggerModule module)
    {
      super("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", false, "com.fentevia.mobile.ui.hangout.HangoutChatScreen.DaggerModule", "provideHangoutId");
      this.module = module;
      setLibrary(false);
    }

    @Override public final String get()
    {
      // This class keeps no copy of the value, so each get() asks the module again.
      return module.provideHangoutId();
    }
  }
  public static final class ProvideShouldRefreshProvidesAdapter extends ProvidesBinding<Consumable<Boolean>>
      
  {
    public final HangoutChatScreen.DaggerModule module;

    public ProvideShouldRefreshProvidesAdapter(HangoutChatScreen.DaggerModule module)
    {
      super("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", false, "com.fentevia.mobile.ui.hangout.HangoutChatScreen.DaggerModule", "provideShouldRefresh");
      this.module = module;
      setLibrary(false);
    }

    @Override public final Consumable<Boolean> get()
    {
      // Returns the module's consumable, so the same instance the screen holds is given to every
      // site that injects it.
      return module.provideShouldRefresh();
    }
  }
}
