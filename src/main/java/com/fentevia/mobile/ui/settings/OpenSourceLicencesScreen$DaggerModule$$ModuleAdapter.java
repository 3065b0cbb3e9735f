/*
 * Builds the licences screen's WebViewPresenter.Args from the app object. newModule supplies a
 * fresh DaggerModule with no state, and getBindings registers a single provider. That provider
 * asks the linker for the CsApp binding in attach, lists it in getDependencies and reads it in
 * get. attach must run before get, since appBinding stays null until then.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

/** Makes OpenSourceLicencesView injectable and provides its WebViewPresenter.Args. */
public final class OpenSourceLicencesScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<OpenSourceLicencesScreen.DaggerModule> {
  /**
   * Only OpenSourceLicencesView may have its members injected from this module, which has no
   * static injections and includes no modules.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.OpenSourceLicencesView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public OpenSourceLicencesScreen$DaggerModule$$ModuleAdapter() {
    super(OpenSourceLicencesScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public OpenSourceLicencesScreen.DaggerModule newModule() {
    return new OpenSourceLicencesScreen.DaggerModule();
  }

  @Override
  public void getBindings(BindingsGroup map, OpenSourceLicencesScreen.DaggerModule module) {
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding<WebViewPresenter.Args> {
    private final OpenSourceLicencesScreen.DaggerModule module;
    private Binding<CsApp> appBinding;

    public ProvideWebViewPresenterArgProvidesAdapter(OpenSourceLicencesScreen.DaggerModule module) {
      // Passes true where the FlowPath provider of SetupActivityBlueprint passes false.
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.OpenSourceLicencesScreen.DaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }

    @Override public void attach(Linker linker) {
      appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", OpenSourceLicencesScreen.DaggerModule.class, getClass().getClassLoader());
    }

    /**
     * Reporting appBinding here makes the linker link CsApp before this provider's get is called.
     */
    @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
      getBindings.add(appBinding);
    }

    @Override public WebViewPresenter.Args get() {
      // The CsApp from app.get() is what provideWebViewPresenterArg calls getString on for the
      // title.
      return module.provideWebViewPresenterArg(appBinding.get());
    }
  }
}
