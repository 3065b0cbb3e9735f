/*
 * Lists for the injection graph what MessageComposerScreen.DaggerModule supplies: the screen's
 * Args, its Presenter.Data, and a String qualified by CompletenessAction. getBindings registers
 * one provides binding per key. The Args and Data bindings call back into the module instance
 * passed to getBindings, while the String binding returns a fixed value. INJECTS lists the members
 * keys this module may serve, CreateMessageView among them.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * The bindings supplied by {@link MessageComposerScreen.DaggerModule}.
 */
public final class MessageComposerScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<MessageComposerScreen.DaggerModule> {
  /**
   * Four members keys. OutOfIntroductionsFAQPopUp is listed here but not in the offer screen's
   * list, which fits the popup that CreateMessageView shows.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.composer.CreateMessageView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView", "members/com.fentevia.mobile.ui.profile.composer.OutOfIntroductionsFAQPopUp", };

  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public static final Class<?>[] INCLUDES = {  };

  public MessageComposerScreen$DaggerModule$$ModuleAdapter() {
    // Passes the module class and the three arrays up; neither static injections nor includes are
    // declared.
    super(MessageComposerScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, MessageComposerScreen.DaggerModule object) {
    MessageComposerScreen.DaggerModule module = (MessageComposerScreen.DaggerModule) object;
    // Keys use binary class names with $ for nested types, the same strings the view adapters
    // request in attach.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // The annotation prefix in the key keeps this String binding apart from any unqualified String
    // key.
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  /**
   * A binding for {@link MessageComposerScreen.DaggerModule#provideArgs()}.
   */
  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<ComposerScreen.Args> {
    /**
     * Holds the module instance passed to getBindings, so get() can reach the fields of that
     * module's screen.
     */
    public final MessageComposerScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(MessageComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", false, "com.fentevia.mobile.ui.profile.composer.MessageComposerScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ComposerScreen.Args get() {
      // Calls provideArgs on each get(), which returns the screen's args field as it stands at
      // that moment.
      return module.provideArgs();
    }
  }

  /**
   * A binding for {@link MessageComposerScreen.DaggerModule#provideData()}.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<ComposerScreen.Presenter.Data> {
    public final MessageComposerScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(MessageComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.composer.MessageComposerScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ComposerScreen.Presenter.Data get() {
      // Like the Args binding, this returns the screen's own data object, so every view injected
      // with it shares the state held by the screen.
      return module.provideData();
    }
  }

  /**
   * A binding for the completeness action of this screen.
   */
  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final MessageComposerScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(MessageComposerScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.composer.MessageComposerScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Fixed to new_message_thread without calling the module. The offer screen's adapter returns
      // new_couch_offer under the same key.
      return "new_message_thread";
    }
  }
}
