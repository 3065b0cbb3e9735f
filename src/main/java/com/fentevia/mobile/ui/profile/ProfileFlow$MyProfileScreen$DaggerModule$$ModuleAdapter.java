/*
 * Wires MyProfileScreen.DaggerModule into the project's dagger.internal injector by exposing each
 * of the module's three provider methods as a binding under a string key. getBindings creates one
 * adapter per key, and all three share the single module instance passed in. Each adapter's get()
 * forwards straight to the matching module method. None of the adapters asks a linker for
 * dependencies, because those module methods take no arguments and read only the screen the module
 * holds.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ProfileFlow$MyProfileScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ProfileFlow.MyProfileScreen.DaggerModule> {
  /**
   * Member-injection key for ProfileView, the only entry this module declares it can inject.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.ProfileView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProfileFlow$MyProfileScreen$DaggerModule$$ModuleAdapter() {
    super(ProfileFlow.MyProfileScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
public void getBindings(BindingsGroup bindings, ProfileFlow.MyProfileScreen.DaggerModule module) {
    // The qualifier prefix in this key keeps the screen-name String apart from any unqualified
    // String binding.
    bindings.contributeProvidesBinding("@com.fentevia.mobile.ui.ScreenName()/java.lang.String", new ProvidesScreenNameProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.ProfilePresenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.ProfilePresenter$Data", new ProvidesProfileDataProvidesAdapter(module));
  }

  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.MyProfileScreen.DaggerModule module;

    @Override
  public Object get() {
      return createArgs();
    }

    public ProvidesProfileArgsProvidesAdapter(ProfileFlow.MyProfileScreen.DaggerModule module) {
      // The second argument is false here, while the @Singleton presenter bindings in the
      // references module pass true.
      super("com.fentevia.mobile.ui.profile.ProfilePresenter$Args", false, "com.fentevia.mobile.ui.profile.ProfileFlow.MyProfileScreen.DaggerModule", "providesProfileArgs");
      this.module = module;
      setLibrary(false);
    }

    public ProfilePresenter.Args createArgs() {
      return module.providesProfileArgs();
    }
  }

  public static final class ProvidesProfileDataProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.MyProfileScreen.DaggerModule module;

    @Override
  public Object get() {
      return createData();
    }

    public ProvidesProfileDataProvidesAdapter(ProfileFlow.MyProfileScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.ProfilePresenter$Data", false, "com.fentevia.mobile.ui.profile.ProfileFlow.MyProfileScreen.DaggerModule", "providesProfileData");
      this.module = module;
      setLibrary(false);
    }

    public ProfilePresenter.Data createData() {
      // Returns the screen's own presenterData object on every call rather than a new one, so
      // presenter state stays attached to the screen and is parceled with it.
      return module.providesProfileData();
    }
  }

  public static final class ProvidesScreenNameProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.MyProfileScreen.DaggerModule module;

    @Override
  public Object get() {
      return createScreenName();
    }

    public ProvidesScreenNameProvidesAdapter(ProfileFlow.MyProfileScreen.DaggerModule module) {
      super("@com.fentevia.mobile.ui.ScreenName()/java.lang.String", false, "com.fentevia.mobile.ui.profile.ProfileFlow.MyProfileScreen.DaggerModule", "providesScreenName");
      this.module = module;
      setLibrary(false);
    }

    public String createScreenName() {
      return module.providesScreenName();
    }
  }
}
