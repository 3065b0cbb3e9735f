/*
 * Registers the providers of ProfileFriendsScreen.DaggerModule under string keys. These are a
 * Named user_id String, a Named user_name String and a SearchContext. Each provider's get() calls
 * the matching module method, so its value comes from the screen instance that built the module.
 * INJECTS names ProfileFriendsView as a type that can have its members injected.
 */
package com.fentevia.mobile.ui.profile.friends;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.search.SearchContext;

public final class ProfileFriendsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ProfileFriendsScreen.DaggerModule> {
  /**
   * The "members/" prefix marks a members-injection key, here for ProfileFriendsView's fields.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.friends.ProfileFriendsView", };
  public static final Class[] STATIC_INJECTIONS = new Class[0];
  public static final Class[] INCLUDES = new Class[0];

  public ProfileFriendsScreen$DaggerModule$$ModuleAdapter() {
    super(ProfileFriendsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, ProfileFriendsScreen.DaggerModule module) {
    // These key strings must match consumers' requests character for character. For example, the
    // Presenter adapter asks for "@javax.inject.Named(value=user_id)/java.lang.String".
    map.contributeProvidesBinding("@javax.inject.Named(value=user_id)/java.lang.String", new ProvideUserIdProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=user_name)/java.lang.String", new ProvideUserPublicNameProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.search.SearchContext", new ProvideSearchContextProvidesAdapter(module));
  }

  public static final class ProvideUserIdProvidesAdapter extends ProvidesBinding<String> {
    public final ProfileFriendsScreen.DaggerModule module;

    public ProvideUserIdProvidesAdapter(ProfileFriendsScreen.DaggerModule module) {
      // Passes the provided key, the module's class name and the provider method name to the base
      // binding.
      super("@javax.inject.Named(value=user_id)/java.lang.String", false, "com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen.DaggerModule", "provideUserId");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Nothing is cached here. Each get() calls the module again, and the module returns the
      // screen's userId field.
      return module.provideUserId();
    }
  }

  public static final class ProvideUserPublicNameProvidesAdapter extends ProvidesBinding<String> {
    public final ProfileFriendsScreen.DaggerModule module;

    public ProvideUserPublicNameProvidesAdapter(ProfileFriendsScreen.DaggerModule module) {
      super("@javax.inject.Named(value=user_name)/java.lang.String", false, "com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen.DaggerModule", "provideUserPublicName");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public String get() {
      // Supplies the screen's userPublicName under the user_name qualifier.
      return module.provideUserPublicName();
    }
  }

  public static final class ProvideSearchContextProvidesAdapter extends ProvidesBinding<SearchContext> {
    public final ProfileFriendsScreen.DaggerModule module;

    public ProvideSearchContextProvidesAdapter(ProfileFriendsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.search.SearchContext", false, "com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen.DaggerModule", "provideSearchContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SearchContext get() {
      // Returns the screen's searchContext.
      return module.provideSearchContext();
    }
  }
}
