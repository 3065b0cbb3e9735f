/*
 * Registers the single provider that TagsScreen's module contributes to the injection graph, so
 * that TagsView's member injection can receive the screen's presenter arguments. The adapter lists
 * the TagsView members key as its only injection target. getBindings adds one binding keyed by the
 * Args type, and that binding delegates to the module instance it wraps.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class TagsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<TagsScreen.DaggerModule> {
  public static final String[] INJECTS = new String[] {
    "members/com.fentevia.mobile.ui.posttrip.TagsView"
  };

  public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  public static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public TagsScreen$DaggerModule$$ModuleAdapter() {
    super(TagsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TagsScreen.DaggerModule module) {
    // The key string must match the one TagsView and the presenter's adapters request for Args.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
  }

  /**
   * Binding for {@link TagsScreen.DaggerModule#providesProfileArgs()}.
   */
  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<TagsScreen.Presenter.Args> {
    public final TagsScreen.DaggerModule module;

    public ProvidesProfileArgsProvidesAdapter(TagsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.posttrip.TagsScreen$Presenter$Args", false, "com.fentevia.mobile.ui.posttrip.TagsScreen.DaggerModule", "providesProfileArgs");
      this.module = module;

      setLibrary(false);
    }

    @Override
    public TagsScreen.Presenter.Args get() {
      // Delegates on every call, so each lookup builds a fresh Args from the screen's current
      // fields.
      return module.providesProfileArgs();
    }
  }

}
