/*
 * Supplies two provider bindings taken from a MessageTemplatesScreen.DaggerModule instance: the
 * screen's Presenter.Data and its ShouldRefresh-qualified Consumable<Boolean>. getBindings gives
 * each adapter the same module, and each adapter's get delegates to the matching module method.
 * The values therefore come from the screen object that created the module. INJECTS lists the
 * members key of MessageTemplatesView as an injection target of this module.
 */
package com.fentevia.mobile.ui.messaging.templates;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.util.Consumable;

public final class MessageTemplatesScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MessageTemplatesScreen.DaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatesView" };
  public static final Class<?>[] STATIC_INJECTIONS = {};
  public static final Class<?>[] INCLUDES = {};

  public MessageTemplatesScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, MessageTemplatesScreen.DaggerModule module) {
    // This key string matches the one the Presenter inject adapter requests for its data argument,
    // which is how the presenter receives this screen's Data.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // The ShouldRefresh qualifier is part of the key as the "@...()/" prefix, so only requests
    // that carry that qualifier match this binding.
    map.contributeProvidesBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", new ProvideShouldRefreshProvidesAdapter(module));
  }

  /**
   * A {@code Binding<MessageTemplatesScreen.Presenter.Data>} which was generated
   * from {@code module.provideData()}.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<MessageTemplatesScreen.Presenter.Data>  {
    /**
     * Held so that every get call reads from the same screen-owned module.
     */
    public final MessageTemplatesScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(MessageTemplatesScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen$Presenter$Data", true, "com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override public MessageTemplatesScreen.Presenter.Data get() {
      // provideData returns the screen's final data field, so each call yields that one instance
      // rather than a new Data.
      return module.provideData();
    }
  }

  /**
   * A {@code Binding<Consumable<Boolean>>} which was generated
   * from {@code module.provideShouldRefresh()}.
   */
  public static final class ProvideShouldRefreshProvidesAdapter extends ProvidesBinding<Consumable<Boolean>>  {
    public final MessageTemplatesScreen.DaggerModule module;

    public ProvideShouldRefreshProvidesAdapter(MessageTemplatesScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", false, "com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen.DaggerModule", "provideShouldRefresh");
      this.module = module;
      setLibrary(false);
    }

    @Override public Consumable<Boolean> get() {
      // provideShouldRefresh returns the screen's final shouldRefresh field, so every consumer
      // shares that single Consumable.
      return module.provideShouldRefresh();
    }
  }
}
