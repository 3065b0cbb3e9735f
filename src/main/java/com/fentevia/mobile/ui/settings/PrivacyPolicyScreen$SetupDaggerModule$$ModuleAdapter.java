/*
 * Registers the setup-flow provider of WebViewPresenter.Args with the object graph, using the same
 * title and link as the main-flow module. getBindings contributes the provider, and attach must
 * run first so that get can read the CsApp binding it obtains. PrivacyPolicyView is listed for
 * member injection, and the module includes nothing else.
 */
package com.fentevia.mobile.ui.settings;

import android.app.Application;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Objects;
import java.util.Set;

public final class PrivacyPolicyScreen$SetupDaggerModule$$ModuleAdapter extends ModuleAdapter {
  public static final Class<?>[] INCLUDES = {  };
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.PrivacyPolicyView", };
  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public PrivacyPolicyScreen$SetupDaggerModule$$ModuleAdapter() {
    super(PrivacyPolicyScreen.SetupDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Object object) {
    PrivacyPolicyScreen.SetupDaggerModule module = (PrivacyPolicyScreen.SetupDaggerModule)object;

    // Binding under the binary name of WebViewPresenter.Args lets the presenter's request for that
    // key find this provider.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  @Override public Object newModule() {
    return new PrivacyPolicyScreen.SetupDaggerModule();
  }

  /**
   * Provides the privacy policy title and link as WebViewPresenter.Args.
   */
  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding  {
    public final PrivacyPolicyScreen.SetupDaggerModule module;
    public Binding<CsApp> appBinding;

    public ProvideWebViewPresenterArgProvidesAdapter(PrivacyPolicyScreen.SetupDaggerModule module) {
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.PrivacyPolicyScreen.SetupDaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // The CsApp binding is later used as an Application for string and endpoint lookups.
      appBinding = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", PrivacyPolicyScreen.SetupDaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
    }

    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
      // Listing the app binding lets the linker check it before any args are built.
      getBindings.add(appBinding);
    }

    @Override public WebViewPresenter.Args get() {
      PrivacyPolicyScreen.SetupDaggerModule module = this.module;
      Application application = appBinding.get();
      // If the module is null, this throws before any string lookup.
      Objects.requireNonNull(module);
      // Endpoint and policy path are joined with +, with no separator added. A new ApiModule is
      // created for each call.
      return new WebViewPresenter.Args(application.getString(R.string.settings_privacy_policy),
          new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(application) + application.getString(R.string.link_cs_privacy_policy));
    }
  }
}
