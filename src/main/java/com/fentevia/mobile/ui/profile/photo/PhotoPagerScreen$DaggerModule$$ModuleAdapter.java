/*
 * Registers the two values the photo pager's Dagger module provides, so the injector can resolve
 * them by key. getBindings contributes one binding per key, and each binding keeps the module
 * instance it was built with. When asked for a value, a binding calls the matching module method,
 * so the values always come from the screen that created that module.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class PhotoPagerScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<PhotoPagerScreen.DaggerModule> {
  /**
   * Only PhotoPagerView is listed for member injection through this module; the "members/" prefix
   * marks a key for field injection rather than a provided value.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.photo.PhotoPagerView"
   };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  public static final Class<?>[] INCLUDES = { };

  public PhotoPagerScreen$DaggerModule$$ModuleAdapter() {
    super(PhotoPagerScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, PhotoPagerScreen.DaggerModule module) {
    // These keys must match, character for character, the strings
    // PhotoPagerScreen$Presenter$$InjectAdapter requests for Data and Args; nested types use the
    // binary name with $.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Data", new ProvidePhotoDataProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Args", new ProvidePhotoArgsDataProvidesAdapter(module));
  }

  public static final class ProvidePhotoDataProvidesAdapter extends ProvidesBinding<PhotoPagerScreen.Presenter.Data> {
    public final PhotoPagerScreen.DaggerModule module;

    public ProvidePhotoDataProvidesAdapter(PhotoPagerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen.DaggerModule", "providePhotoData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final PhotoPagerScreen.Presenter.Data get() {
      // The module is called on every get. Data is therefore the screen's same instance each time,
      // while Args is a fresh object per call.
      return module.providePhotoData();
    }
  }

  public static final class ProvidePhotoArgsDataProvidesAdapter extends ProvidesBinding<PhotoPagerScreen.Presenter.Args> {
    public final PhotoPagerScreen.DaggerModule module;

    public ProvidePhotoArgsDataProvidesAdapter(PhotoPagerScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen.DaggerModule", "providePhotoArgsData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final PhotoPagerScreen.Presenter.Args get() {
      return module.providePhotoArgsData();
    }
  }
}
