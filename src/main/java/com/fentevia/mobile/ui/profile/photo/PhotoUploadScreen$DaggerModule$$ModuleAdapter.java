/*
 * Registers one provider that gives the injection graph the screen's Presenter.Data, keyed by that
 * type's string name. getBindings adds ProvideGalleryDataProvidesAdapter, and each of its get
 * calls asks the module for the value. So whatever
 * PhotoUploadScreen.DaggerModule.provideGalleryData returns is what PhotoUploadScreen.Presenter
 * receives. INJECTS lists the member-injection keys for PhotoUploadView and AlbumPickerView.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class PhotoUploadScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<PhotoUploadScreen.DaggerModule> {
  public static final String[] INJECTS = { 
      "members/com.fentevia.mobile.ui.profile.photo.PhotoUploadView", 
      "members/com.fentevia.mobile.ui.profile.photo.AlbumPickerView", 
  };
  public static final Class[] STATIC_INJECTIONS = { 
  };
  public static final Class[] INCLUDES = { 
  };
  
  public PhotoUploadScreen$DaggerModule$$ModuleAdapter() {
    super(PhotoUploadScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }
  
  @Override public void getBindings(BindingsGroup map, PhotoUploadScreen.DaggerModule module) {
    // The key uses '$' between nested class names and must match exactly the key that the
    // presenter's inject adapter requests for its data binding; otherwise the presenter cannot
    // link.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter$Data", new ProvideGalleryDataProvidesAdapter(module));
  }
  
  /**
   * Binding for the gallery data provided by {@link com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen.DaggerModule}.
   */
  public static final class ProvideGalleryDataProvidesAdapter extends ProvidesBinding<PhotoUploadScreen.Presenter.Data> {
    public final PhotoUploadScreen.DaggerModule module;
    
    public ProvideGalleryDataProvidesAdapter(PhotoUploadScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter$Data", true, "com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen.DaggerModule", "provideGalleryData");
      this.module = module;
      setLibrary(false);
    }
    
    @Override public PhotoUploadScreen.Presenter.Data get() {
      // Nothing is cached here, and provideGalleryData returns the enclosing screen's
      // presenterData field, so every call yields that same Data instance.
      return module.provideGalleryData();
    }
  }
}
