/*
 * Registers the three values the request composer screen's module supplies, so that the views and
 * the pop-up listed in INJECTS can have them injected. getBindings maps string keys to binding
 * objects. Two bindings keep the module and ask it for the screen's args and presenter data on
 * each get. The completeness-action binding returns a constant string and does not call the
 * module.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class RequestComposerScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<RequestComposerScreen.DaggerModule> {
  /**
   * Four injection targets, including OutOfIntroductionsFAQPopUp, which the offer composer's
   * adapter does not list.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.composer.CreateRequestView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.messaging.templates.MessageTemplatePickerView", "members/com.fentevia.mobile.ui.profile.composer.OutOfIntroductionsFAQPopUp" };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public RequestComposerScreen$DaggerModule$$ModuleAdapter() {
    super(RequestComposerScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, RequestComposerScreen.DaggerModule module) {
    // These keys must match, character for character, the keys passed to each binding's
    // constructor below.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // The qualifier is part of the key, so only String requests carrying that qualifier resolve
    // here.
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<ComposerScreen.Args> {
    public final RequestComposerScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(RequestComposerScreen.DaggerModule module) {
      // Records the key together with the declaring module class and method name provideArgs.
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", false, "com.fentevia.mobile.ui.profile.composer.RequestComposerScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final ComposerScreen.Args get() {
      // Delegates on every call, so injected args always reflect the screen's current field.
      return module.provideArgs();
    }
  }

  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<ComposerScreen.Presenter.Data> {
    public final RequestComposerScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(RequestComposerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.composer.RequestComposerScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final ComposerScreen.Presenter.Data get() {
      // Returns the screen's data as it is at the moment of injection, read through the module.
      return module.provideData();
    }
  }

  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final RequestComposerScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(RequestComposerScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.composer.RequestComposerScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final String get() {
      // A fixed literal, so injecting this qualified String under the request screen always yields
      // new_couch_request, while the offer screen yields new_couch_offer.
      return "new_couch_request";
    }
  }
}
