/*
 * Registers how the main-flow terms-of-use module supplies WebViewPresenter.Args. getBindings adds
 * one provider under the Args key. The graph must call that provider's attach before get, because
 * get reads appBinding. get builds the Args from the CsApp instance, using a title string resource
 * and a URL made by joining the API endpoint with a link resource. INJECTS names TermsOfUseView as
 * the members target, and newModule creates the module instance that getBindings receives.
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

public final class TermsOfUseScreen$MainDaggerModule$$ModuleAdapter extends ModuleAdapter<TermsOfUseScreen.MainDaggerModule> {
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.settings.TermsOfUseView", };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = {  };

  public TermsOfUseScreen$MainDaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true ,false);
  }

  @Override
  public void getBindings(BindingsGroup map, com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule module) {
    // The key string must equal the one the presenter and view adapters request for Args, or their
    // lookups would not reach this provider.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  @Override
  public com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule newModule() {
    return new com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule();
  }

  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> {
    public final com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule module;
    public Binding<com.fentevia.mobile.CsApp> appBinding;



    public ProvideWebViewPresenterArgProvidesAdapter(com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule module) {
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }
    /**
     * Resolves the CsApp binding; until this runs appBinding is null and get would throw
     * NullPointerException.
     */
    @Override public void attach(Linker linker) {
      appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.settings.TermsOfUseScreen.MainDaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
    }

    /**
     * CsApp is the one dependency needed to produce the value, and nothing is member-injected, so
     * the second set stays untouched.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);

    }

    /**
     * Each call builds a new Args. The URL is plain string concatenation, so an endpoint "E" and a
     * link "L" give "EL", with no separator added; any slash must already be in one of the two
     * strings.
     */
    @Override public com.fentevia.mobile.ui.webview.WebViewPresenter.Args get() {
      CsApp application = appBinding.get();
      return new WebViewPresenter.Args(application.getString(R.string.settings_terms_of_use),
          new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(application) + application.getString(R.string.link_cs_terms_of_use));
    }
  }
}
