/*
 * Registers the three provider methods of GalleryScreen.DaggerModule with the injector, each under
 * the string key a consumer asks for. getBindings adds one ProvidesBinding per method. Each
 * binding holds the module instance and calls its method from get(). The constructor lists
 * GalleryView's member key in INJECTS, with no static injections and no included modules.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.util.Consumable;

public final class GalleryScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<GalleryScreen.DaggerModule> {
  /**
   * The "members/" key names GalleryView's field injection as the entry point this module serves.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.photo.GalleryView" };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = {  };

  public GalleryScreen$DaggerModule$$ModuleAdapter() {
    super(GalleryScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, GalleryScreen.DaggerModule module) {
    // Key strings must match, character for character, the keys requested elsewhere: nested
    // classes use '$', as in the Presenter adapter's requestBinding for Args.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Args", new ProvideGalleryArgsProvidesAdapter(module));
    // The key includes the type argument, so only a request for Consumable<PhotoUpdatedResult>
    // matches this binding, not other Consumable types.
    map.contributeProvidesBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.profile.photo.PhotoUpdatedResult>", new ProvideGalleryDataProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
  }

  /**
   * Provides injections for the Binding Key
   * {@literal @}Provides com.fentevia.mobile.ui.profile.photo.GalleryScreen.Presenter.Args provideGalleryArgs()
   */
  public static final class ProvideGalleryArgsProvidesAdapter extends ProvidesBinding<GalleryScreen.Presenter.Args> {
    public final GalleryScreen.DaggerModule module;

    public ProvideGalleryArgsProvidesAdapter(GalleryScreen.DaggerModule module) {
      // The arguments are the key, a singleton flag (false here), and the module class and method
      // name this binding calls.
      super("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.photo.GalleryScreen.DaggerModule", "provideGalleryArgs");
      this.module = module;
      this.setLibrary(false);
    }

    @Override
    public GalleryScreen.Presenter.Args get() {
      // Runs on every request and returns a fresh Args built from the screen's fields at that
      // moment.
      return module.provideGalleryArgs();
    }
  }

  /**
   * Provides injections for the Binding Key
   * {@literal @}Provides com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.profile.photo.PhotoUpdatedResult> provideGalleryData()
   */
  public static final class ProvideGalleryDataProvidesAdapter extends ProvidesBinding<Consumable<PhotoUpdatedResult>> {
    public final GalleryScreen.DaggerModule module;

    public ProvideGalleryDataProvidesAdapter(GalleryScreen.DaggerModule module) {
      super("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.profile.photo.PhotoUpdatedResult>", false, "com.fentevia.mobile.ui.profile.photo.GalleryScreen.DaggerModule", "provideGalleryData");
      this.module = module;
      this.setLibrary(false);
    }

    @Override
    public Consumable<PhotoUpdatedResult> get() {
      // Returns the screen's pendingResult as it stands when called, which is null when nothing is
      // pending.
      return module.provideGalleryData();
    }
  }

  /**
   * Provides injections for the Binding Key
   * {@literal @}Provides @Singleton com.fentevia.mobile.ui.profile.photo.GalleryScreen.Presenter.Data provideData()
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<GalleryScreen.Presenter.Data> {
    public final GalleryScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(GalleryScreen.DaggerModule module) {
      // The singleton flag is true only for this binding, matching @Singleton on provideData, so
      // one Data is shared per scope.
      super("com.fentevia.mobile.ui.profile.photo.GalleryScreen$Presenter$Data", true, "com.fentevia.mobile.ui.profile.photo.GalleryScreen.DaggerModule", "provideData");
      this.module = module;
      this.setLibrary(false);
    }

    @Override
    public GalleryScreen.Presenter.Data get() {
      return module.provideData();
    }
  }
}
