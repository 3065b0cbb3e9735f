/*
 * Registers the three values the offer composer screen's module supplies, so that the views listed
 * in INJECTS can have them injected. getBindings pairs each string key with a binding object. The
 * args and presenter-data bindings keep the module instance and call back into it on each get. The
 * completeness-action binding instead returns a fixed string. Each key string appears both in
 * getBindings and in that binding's constructor, and the two copies must stay identical.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class OfferVisitComposerScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<OfferVisitComposerScreen.DaggerModule> {
  /**
   * Member-injection keys for the three views this adapter covers. Unlike the request composer's
   * adapter, it does not list the out-of-introductions pop-up.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.composer.CreateOfferView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView" };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public OfferVisitComposerScreen$DaggerModule$$ModuleAdapter() {
    super(OfferVisitComposerScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, OfferVisitComposerScreen.DaggerModule module) {
    // Keys use binary class names with $ for nested types, so ComposerScreen.Presenter.Data
    // becomes ComposerScreen$Presenter$Data.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // The qualifier annotation is written into the key ahead of the type, which keeps this String
    // binding apart from any unqualified String binding.
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<ComposerScreen.Args> {
    public final OfferVisitComposerScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(OfferVisitComposerScreen.DaggerModule module) {
      // Repeats the key from getBindings and records the module class and method name this binding
      // stands for.
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", false, "com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final ComposerScreen.Args get() {
      // Calls through to the module on every request, so it returns whatever args the owning
      // screen holds at that moment.
      return module.provideArgs();
    }
  }

  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<ComposerScreen.Presenter.Data> {
    public final OfferVisitComposerScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(OfferVisitComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final ComposerScreen.Presenter.Data get() {
      // Likewise reads the screen's current data through the module each time.
      return module.provideData();
    }
  }

  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final OfferVisitComposerScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(OfferVisitComposerScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final String get() {
      // Returns the literal without calling the module, so every injection of this qualified
      // String in this scope receives new_couch_offer.
      return "new_couch_offer";
    }
  }
}
