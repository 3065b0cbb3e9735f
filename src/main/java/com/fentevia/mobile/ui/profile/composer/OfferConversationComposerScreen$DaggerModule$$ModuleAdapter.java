/*
 * Lists for the injection graph what OfferConversationComposerScreen.DaggerModule supplies: the
 * screen's Args, its Presenter.Data, and a String qualified by CompletenessAction. getBindings
 * registers one provides binding for each of these keys. The Args and Data bindings read through
 * the module to its screen's fields, while the String binding returns a constant. INJECTS names
 * the views this module may serve, CreateOfferView among them.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * The bindings supplied by {@link OfferConversationComposerScreen.DaggerModule}.
 */
public final class OfferConversationComposerScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<OfferConversationComposerScreen.DaggerModule> {
  /**
   * Three members keys. Unlike the message screen's list, it has no OutOfIntroductionsFAQPopUp,
   * and it names CreateOfferView instead of CreateMessageView.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.composer.CreateOfferView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView", };

  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public static final Class<?>[] INCLUDES = {  };

  public OfferConversationComposerScreen$DaggerModule$$ModuleAdapter() {
    // Passes the module class and the three arrays up; no static injections or included modules
    // are declared.
    super(OfferConversationComposerScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, OfferConversationComposerScreen.DaggerModule object) {
    OfferConversationComposerScreen.DaggerModule module = (OfferConversationComposerScreen.DaggerModule) object;
    // Same Args key that CreateOfferView$$InjectAdapter requests in attach, so the view's args
    // come from this binding when this module is in the graph.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // The annotation prefix keeps this String apart from any unqualified String key; a request
    // must carry the same qualifier to match.
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  /**
   * A binding for
   * {@link OfferConversationComposerScreen.DaggerModule#provideArgs()}.
   */
  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<ComposerScreen.Args> {
    /**
     * The module passed to getBindings; get() calls through it to reach the screen's args.
     */
    public final OfferConversationComposerScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(OfferConversationComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", false, "com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ComposerScreen.Args get() {
      // Evaluated on each get(), so it returns whatever the screen's args field holds at that
      // moment.
      return module.provideArgs();
    }
  }

  /**
   * A binding for
   * {@link OfferConversationComposerScreen.DaggerModule#provideData()}.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<ComposerScreen.Presenter.Data> {
    public final OfferConversationComposerScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(OfferConversationComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ComposerScreen.Presenter.Data get() {
      // Returns the screen's own data object, so the injected views and the screen share the same
      // state.
      return module.provideData();
    }
  }

  /**
   * A binding for the completeness action of this screen.
   */
  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final OfferConversationComposerScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(OfferConversationComposerScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Constant new_couch_offer, returned without calling the module. The message screen's
      // adapter returns new_message_thread under the same key.
      return "new_couch_offer";
    }
  }
}
