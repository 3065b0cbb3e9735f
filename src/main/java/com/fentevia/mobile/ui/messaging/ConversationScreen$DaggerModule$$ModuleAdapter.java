/*
 * Registers the two values that ConversationScreen.DaggerModule provides with the injection graph.
 * getBindings adds one ProvidesBinding per provider method, keyed by the binary name of the
 * provided type. Each binding's get() calls straight through to the module instance it was built
 * with. INJECTS names the two views whose members this module may inject, and STATIC_INJECTIONS
 * and INCLUDES are empty.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ConversationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ConversationScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.messaging.ConversationView",
      "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView",
  };

  public static final Class<?>[] STATIC_INJECTIONS = {
  };

  public static final Class<?>[] INCLUDES = {
  };

  public ConversationScreen$DaggerModule$$ModuleAdapter() {
    super(ConversationScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ConversationScreen.DaggerModule module) {
    ConversationScreen.DaggerModule typedModule = (ConversationScreen.DaggerModule) module;
    // These two key strings are the same ones that
    // ConversationScreen$Presenter$$InjectAdapter.attach requests for args and data, so the
    // presenter's constructor receives these providers' values.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Args", new ProvidesConversationArgsProvidesAdapter(typedModule));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Data", new ProvidesConversationDataProvidesAdapter(typedModule));
  }

  /**
   * Each get() yields a new Args, because providesConversationArgs builds one from the screen's
   * conversationId and user on every call.
   */
  public static final class ProvidesConversationArgsProvidesAdapter extends ProvidesBinding<ConversationScreen.Presenter.Args> {
    public final ConversationScreen.DaggerModule module;

    public ProvidesConversationArgsProvidesAdapter(ConversationScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Args", false, "com.fentevia.mobile.ui.messaging.ConversationScreen.DaggerModule", "providesConversationArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ConversationScreen.Presenter.Args get() {
      return module.providesConversationArgs();
    }
  }

  /**
   * get() returns the screen's own Data field, so every request gets the same instance that
   * ConversationScreen writes into and reads from its Parcel.
   */
  public static final class ProvidesConversationDataProvidesAdapter extends ProvidesBinding<ConversationScreen.Presenter.Data> {
    public final ConversationScreen.DaggerModule module;

    public ProvidesConversationDataProvidesAdapter(ConversationScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Data", false, "com.fentevia.mobile.ui.messaging.ConversationScreen.DaggerModule", "providesConversationData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ConversationScreen.Presenter.Data get() {
      return module.providesConversationData();
    }
  }
}
