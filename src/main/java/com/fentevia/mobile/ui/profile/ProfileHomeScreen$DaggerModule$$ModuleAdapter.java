/*
 * Registers the screen module's single provider with the injection graph. getBindings contributes
 * one binding, keyed by the Presenter$Data class name, and that binding calls provideData() on the
 * module instance it was built with each time a value is requested. INJECTS lists the members keys
 * of the two profile views that this module declares. No static injections or included modules are
 * declared.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ProfileHomeScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ProfileHomeScreen.DaggerModule> {
  public static final String[] INJECTS = {
      "members/com.fentevia.mobile.ui.profile.ProfileHomeView",
      "members/com.fentevia.mobile.ui.profile.ProfileCouchInfoView",
  };
  public static final Class<?>[] STATIC_INJECTIONS = {
  };
  public static final Class<?>[] INCLUDES = {
  };

  public ProfileHomeScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public final void getBindings(BindingsGroup map, ProfileHomeScreen.DaggerModule module) {
    com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule typedModule = (com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule) module;
    // The key uses the $-separated binary class name, the same form passed to the adapter's super
    // call below, and both must stay in step with the key the requesting side asks for.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.ProfileHomeScreen$Presenter$Data", new ProvideDataProvidesAdapter(typedModule));
  }

  /**
   * A {@code Binding<com.fentevia.mobile.ui.profile.ProfileHomeScreen.Presenter.Data>} used to inject the {@link com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule#provideData()} method.
   *
   * @see com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.profile.ProfileHomeScreen.Presenter.Data> {
    /**
     * This is the module instance that get() delegates to. Because it is an inner instance of one
     * particular screen, it fixes which user the Data carries.
     */
    public final com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.ProfileHomeScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.ProfileHomeScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Nothing is cached here. Each call runs provideData() again, which builds a fresh Data
     * holding the enclosing screen's user.
     */
    @Override public final com.fentevia.mobile.ui.profile.ProfileHomeScreen.Presenter.Data get() {
      return module.provideData();
    }
  }
}
