/*
 * Registers the providers of ProfileScreen.DaggerModule with the injection graph under string
 * keys. getBindings contributes one adapter per provided type, and each adapter's get forwards to
 * the matching module method, except the completeness action adapter, which returns null. INJECTS
 * names the profile classes whose members this module may inject. The Presenter inject adapter
 * requests the Args and Data keys registered here.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class ProfileScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ProfileScreen.DaggerModule> {
  /**
   * Each entry uses the members/ prefix with a fully qualified class name, the same key form the
   * Presenter adapter uses for BaseViewPresenter.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.ProfileView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.profile.composer.OutOfIntroductionsPopUp", "members/com.fentevia.mobile.ui.profile.ProfilePhotoItem", "members/com.fentevia.mobile.ui.profile.ProfileOverviewSectionView", "members/com.fentevia.mobile.ui.profile.ProfileHomeItem", "members/com.fentevia.mobile.ui.profile.ProfileCouchInfoView", "members/com.fentevia.mobile.ui.profile.ProfileVerificationView" };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public ProfileScreen$DaggerModule$$ModuleAdapter() {
    super(ProfileScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public final void getBindings(BindingsGroup bindings, ProfileScreen.DaggerModule module) {
    // Keys must match the strings that consumers request exactly: nested types use $ separators,
    // and the qualified String key puts the annotation, written as @...CompletenessAction()/,
    // before the type.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", new ProvidesProfileArgsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Data", new ProvidesProfileDataProvidesAdapter(module));
    bindings.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", new ProvidesCompletenessActionProvidesAdapter(module));
  }

  /**
   * Holds the module instance passed to getBindings, so every get call reaches that same instance.
   */
  public static final class ProvidesProfileArgsProvidesAdapter extends ProvidesBinding<ProfileScreen.Presenter.Args> {
    public final ProfileScreen.DaggerModule module;

    public ProvidesProfileArgsProvidesAdapter(ProfileScreen.DaggerModule module) {
      // The third and fourth arguments record the module class and the method name that back this
      // binding.
      super("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", false, "com.fentevia.mobile.ui.profile.ProfileScreen.DaggerModule", "providesProfileArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override public final ProfileScreen.Presenter.Args get() {
      return module.providesProfileArgs();
    }
  }

  public static final class ProvidesProfileDataProvidesAdapter extends ProvidesBinding<ProfileScreen.Presenter.Data> {
    public final ProfileScreen.DaggerModule module;

    public ProvidesProfileDataProvidesAdapter(ProfileScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.ProfileScreen.DaggerModule", "providesProfileData");
      this.module = module;
      setLibrary(false);
    }

    @Override public final ProfileScreen.Presenter.Data get() {
      return module.providesProfileData();
    }
  }

  public static final class ProvidesCompletenessActionProvidesAdapter extends ProvidesBinding<String> {
    public final ProfileScreen.DaggerModule module;

    public ProvidesCompletenessActionProvidesAdapter(ProfileScreen.DaggerModule module) {
      super("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.profile.ProfileScreen.DaggerModule", "providesCompletenessAction");
      this.module = module;
      setLibrary(false);
    }

    /**
     * The stored module is not consulted, so every request for this qualified String key receives
     * null and consumers must allow for it.
     */
    @Override public final String get() {
      // The module provides no completeness action.
      return null;
    }
  }
}
