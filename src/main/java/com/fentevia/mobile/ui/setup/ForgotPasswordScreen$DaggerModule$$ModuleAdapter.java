/*
 * Registers how the forgot-password module supplies WebViewPresenter.Args to the forgot-password
 * presenter and view. getBindings adds one provider under the Args key. The provider's attach
 * resolves CsApp and a String qualified by LinkForgotPassword, and get combines a title resource
 * with that link. Unlike in the terms-of-use adapters, the URL is taken whole from the qualified
 * String binding rather than built from the API endpoint.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class ForgotPasswordScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ForgotPasswordScreen.DaggerModule> {
  public static final String[] INJECTS = { 
      "members/com.fentevia.mobile.ui.setup.ForgotPasswordView", 
  };
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = {  };

  public ForgotPasswordScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true ,false);
  }

  @Override
  public void getBindings(BindingsGroup map, com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule module) {
    // ForgotPasswordView and the presenter adapter both request this exact key, so it must stay in
    // step with theirs.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", new ProvideWebViewPresenterArgProvidesAdapter(module));
  }

  @Override
  public com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule newModule() {
    return new com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule();
  }

  public static final class ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> {
    public final com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule module;
    public Binding<com.fentevia.mobile.CsApp> appBinding;
    public Binding<java.lang.String> linkBinding;


    public ProvideWebViewPresenterArgProvidesAdapter(com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule", "provideWebViewPresenterArg");
      this.module = module;
      setLibrary(false);
    }
    @Override public void attach(Linker linker) {
      appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
      // The key carries the qualifier in its @...()/ prefix, so only a String bound with
      // LinkForgotPassword matches it, not an unqualified String.
      linkBinding = (Binding<java.lang.String>) linker.requestBinding("@com.fentevia.mobile.data.LinkForgotPassword()/java.lang.String", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.DaggerModule.class, ProvideWebViewPresenterArgProvidesAdapter.class.getClassLoader());
    }

    /**
     * Both bindings are reported because get reads both, and the graph links them before get runs.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(linkBinding);
    }

    /**
     * The link is used as-is with no endpoint prefix; only the title comes from the CsApp
     * resources.
     */
    @Override public com.fentevia.mobile.ui.webview.WebViewPresenter.Args get() {
      CsApp application = appBinding.get();
      String link = linkBinding.get();
      return new WebViewPresenter.Args(application.getString(R.string.forgot_password_title), link);
    }
  }
}
