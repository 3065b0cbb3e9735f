/*
 * Registers how the setup-flow terms-of-use module supplies WebViewPresenter.Args, producing the
 * same title and URL as the main-flow module's adapter. getBindings adds a single provider under
 * the Args key. The graph calls the provider's attach to resolve CsApp, and get then reads that
 * binding to build the value. The value pairs a title resource with the API endpoint followed by
 * the terms link resource.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class TermsOfUseScreen$SetupDaggerModule$$ModuleAdapter extends ModuleAdapter<TermsOfUseScreen.SetupDaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.TermsOfUseView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = {  };

  public TermsOfUseScreen$SetupDaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true ,false);
  }

  @Override
  public void getBindings(BindingsGroup map, com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule module) {
    // Uses the same Args key as the main-flow adapter. TermsOfUseScreen.getDaggerModule returns
    // only one of the two modules, so a given screen gets its Args from just one of them.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  @Override
  public com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule newModule() {
    // SetupDaggerModule has no fields, so a fresh instance is all the adapter needs.
    return new com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule();
  }

  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> {
    public final com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule module;
    public Binding<com.fentevia.mobile.CsApp> appBinding;



    public ProvideWebViewPresenterArgProvidesAdapter(com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule module) {
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }
    /**
     * Sets appBinding, which stays null until this runs; get depends on it.
     */
    @Override public void attach(Linker linker) {
      appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.settings.TermsOfUseScreen.SetupDaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
    }

    /**
     * Reports CsApp as the only dependency of get.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);

    }

    /**
     * Reads CsApp at call time, so both strings come from that application's resources. An
     * endpoint "E" plus a link "L" yields the URL "EL".
     */
    @Override public com.fentevia.mobile.ui.webview.WebViewPresenter.Args get() {
      CsApp application = appBinding.get();
      return new WebViewPresenter.Args(application.getString(R.string.settings_terms_of_use),
          new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(application) + application.getString(R.string.link_cs_terms_of_use));
    }
  }
}
