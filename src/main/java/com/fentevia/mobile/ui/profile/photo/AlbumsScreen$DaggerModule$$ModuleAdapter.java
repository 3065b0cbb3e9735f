/*
 * Registers the two objects the album-list presenter gets from its screen's module: the Args built
 * from the screen's user id and the screen's own Data holder. getBindings adds one ProvidesBinding
 * per object, and each binding's get() calls the matching method on the DaggerModule instance it
 * was given.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class AlbumsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<AlbumsScreen.DaggerModule> {

  /**
   * Members-injection keys for the two views this module can inject; the "members/" prefix
   * separates them from the plain type keys used for provided objects.
   */
  public static final String[] injectableTypes = {
      "members/com.fentevia.mobile.ui.profile.photo.AlbumsView",
      "members/com.fentevia.mobile.ui.profile.photo.AlbumNameView"};

  public static final Class[] injects = {};

  public static final Class[] staticInjections = {};

  public AlbumsScreen$DaggerModule$$ModuleAdapter() {
    super(AlbumsScreen.DaggerModule.class, injectableTypes, injects, false, staticInjections, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AlbumsScreen.DaggerModule module) {
    // The keys use binary names with '$', the same strings AlbumsScreen$Presenter$$InjectAdapter
    // requests in attach, so the presenter's dependencies resolve to these two bindings.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Args", new ProvideArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} implementation
   * which can be directly added to a plugin graph.
   */
  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<AlbumsScreen.Presenter.Args> {
    /**
     * The module instance whose provideArgs() answers every get() call.
     */
    public final AlbumsScreen.DaggerModule module;

    public ProvideArgsProvidesAdapter(AlbumsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.photo.AlbumsScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AlbumsScreen.Presenter.Args get() {
      // Each call builds a new Args from the screen's current userId.
      return module.provideArgs();
    }
  }

  /**
   * A {@link ProvidesBinding} implementation
   * which can be directly added to a plugin graph.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<AlbumsScreen.Presenter.Data> {
    public final AlbumsScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(AlbumsScreen.DaggerModule module) {
      // Passes true where the Args adapter passes false.
      super("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Data", true, "com.fentevia.mobile.ui.profile.photo.AlbumsScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AlbumsScreen.Presenter.Data get() {
      // provideData() returns the Data field of the enclosing screen, so every call yields that
      // screen's single holder.
      return module.provideData();
    }
  }
}
