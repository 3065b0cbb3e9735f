/*
 * Registers the one provider of SignupCredentialsScreen.DaggerModule with the injection graph.
 * getBindings adds a ProvidesDataProvidesAdapter under the Data key, and each get() on that
 * binding calls module.providesData(). The screen's Data object therefore reaches whoever requests
 * that key, such as the presenter's adapter.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link SignupCredentialsScreen.DaggerModule}.
 */
public final class SignupCredentialsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<SignupCredentialsScreen.DaggerModule> {
  /**
   * Entries prefixed with members/ name types whose fields this module may inject; only
   * SignupCredentialsView is listed.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.setup.SignupCredentialsView" };
  public static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {};
  public static final Class<?>[] INCLUDES = new Class<?>[] {};

  public SignupCredentialsScreen$DaggerModule$$ModuleAdapter() {
    super(SignupCredentialsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SignupCredentialsScreen.DaggerModule module) {
    // This key string must stay identical to the one the presenter adapter requests for its Data
    // binding, or the two will not line up.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Data", new ProvidesDataProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvidesDataProvidesAdapter extends ProvidesBinding<SignupCredentialsScreen.Data> {
    public final SignupCredentialsScreen.DaggerModule module;

    public ProvidesDataProvidesAdapter(SignupCredentialsScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Data", false, "com.fentevia.mobile.ui.setup.SignupCredentialsScreen.DaggerModule", "providesData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SignupCredentialsScreen.Data get() {
      // Returns the screen's own Data field each time, not a new object, because providesData
      // returns that field.
      return module.providesData();
    }
  }
}
