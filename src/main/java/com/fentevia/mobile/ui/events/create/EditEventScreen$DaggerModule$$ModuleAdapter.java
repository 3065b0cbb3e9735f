/*
 * Registers the two bindings that EditEventScreen.DaggerModule provides:
 * CreateEditEventPresenter.Args wrapping the event being edited, and a String qualified with
 * CompletenessAction. getBindings adds one ProvidesBinding for each provider method. Each binding
 * forwards get to the module instance it was built with, so the values track the screen that owns
 * the module.
 */
package com.fentevia.mobile.ui.events.create;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class EditEventScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EditEventScreen.DaggerModule> {
  /**
   * Members keys of the views this module can inject, CreateEventView and CompletenessView.
   */
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.events.create.CreateEventView",
            "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView",
      };

  /**
   * This module declares no static injections and includes no other modules.
   */
  public static final Class<?>[] STATIC_INJECTIONS = {
      };

  public static final Class<?>[] INCLUDES = {
      };

  public EditEventScreen$DaggerModule$$ModuleAdapter() {
    super(EditEventScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(final BindingsGroup map, final EditEventScreen.DaggerModule module) {
    // These keys must match the ones used when the bindings are requested, including the $ form of
    // the nested Args type and the qualifier prefix on the String key.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.events.create.CreateEditEventPresenter$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvideCompletenessActionProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<CreateEditEventPresenter.Args> {
    public final EditEventScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(final EditEventScreen.DaggerModule module) {
      // The module name and method name identify the provider behind this binding.
      super("com.fentevia.mobile.ui.events.create.CreateEditEventPresenter$Args", false, "com.fentevia.mobile.ui.events.create.EditEventScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public CreateEditEventPresenter.Args get() {
      // Each call builds a new Args that wraps the event this screen was created with.
      return module.provideArgs();
    }
  }

  public static final class ProvideCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final EditEventScreen.DaggerModule module;

    public ProvideCompletenessActionProvidesAdapter(final EditEventScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.events.create.EditEventScreen.DaggerModule", "provideCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Returns the module's fixed action string.
      return module.provideCompletenessAction();
    }
  }
}
