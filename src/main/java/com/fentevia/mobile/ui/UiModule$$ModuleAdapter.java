/*
 * Registers UiModule's one provides binding with the injection framework. The constructor passes
 * empty inject, static-injection and include lists to ModuleAdapter. getBindings contributes a
 * binding keyed by the AppContainer class name, and newModule creates the module.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for UiModule.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  public static final String[] INJECTS = { };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public UiModule$$ModuleAdapter() {
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public final void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("com.fentevia.mobile.ui.AppContainer", new ProvideAppContainerProvidesAdapter(module));
  }

  @Override public final UiModule newModule() {
    return new UiModule();
  }

  /**
   * Singleton binding for the AppContainer provided by UiModule.
   */
  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> {
    public final UiModule module;

    public ProvideAppContainerProvidesAdapter(UiModule module) {
      super("com.fentevia.mobile.ui.AppContainer", true, "com.fentevia.mobile.ui.UiModule", "provideAppContainer");
      this.module = module;
      setLibrary(true);
    }

    @Override public final AppContainer get() {
      // Returns the shared DEFAULT constant and never uses the module instance, so every lookup
      // gets the same object.
      return AppContainer.DEFAULT;
    }
  }
}
