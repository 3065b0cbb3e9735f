/*
 * Registers one provider with the object graph for the main-flow privacy policy module: a
 * WebViewPresenter.Args built from app strings and the API endpoint. getBindings hands the
 * provider to the group, and attach resolves its single CsApp dependency through the linker. get
 * then builds the args on demand, so attach must run before get. INJECTS names PrivacyPolicyView
 * as the member-injection entry point, and there are no includes or static injections.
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

public final class PrivacyPolicyScreen$MainDaggerModule$$ModuleAdapter extends ModuleAdapter {
  public static final Class<?>[] INCLUDES = {  };
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.PrivacyPolicyView", };
  public static final Class<?>[] STATIC_INJECTIONS = {  };

  public PrivacyPolicyScreen$MainDaggerModule$$ModuleAdapter() {
    super(PrivacyPolicyScreen.MainDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Object object) {
    PrivacyPolicyScreen.MainDaggerModule module = (PrivacyPolicyScreen.MainDaggerModule)object;

    // The key is the binary name of WebViewPresenter.Args and must match the key consumers
    // request, as the presenter's inject adapter does.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  @Override public Object newModule() {
    return new PrivacyPolicyScreen.MainDaggerModule();
  }

  /**
   * Provides the privacy policy title and link as WebViewPresenter.Args.
   */
  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding  {
    public final PrivacyPolicyScreen.MainDaggerModule module;
    public Binding<CsApp> appBinding;

    public ProvideWebViewPresenterArgProvidesAdapter(PrivacyPolicyScreen.MainDaggerModule module) {
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.PrivacyPolicyScreen.MainDaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      // The app is requested by key here and later read as an Application, so CsApp has to be an
      // Application subclass.
      appBinding = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", PrivacyPolicyScreen.MainDaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
    }

    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
      // Reporting the CsApp binding lets the linker confirm it exists before get runs.
      getBindings.add(appBinding);
    }

    @Override public WebViewPresenter.Args get() {
      PrivacyPolicyScreen.MainDaggerModule module = this.module;
      Application application = appBinding.get();
      // A null module throws here, before any resource is read.
      Objects.requireNonNull(module);
      // The URL is plain concatenation of the endpoint and the policy path, so any separator must
      // come from one of them. For example, an endpoint ending in a slash joined with a path
      // without one gives a single slash. A fresh ApiModule is made on each call.
      return new WebViewPresenter.Args(application.getString(R.string.settings_privacy_policy),
          new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(application) + application.getString(R.string.link_cs_privacy_policy));
    }
  }
}
