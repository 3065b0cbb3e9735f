/*
 * Supplies WebViewPresenter.Args to the injection graph by calling the module's
 * provideWebViewPresenterArg. attach must run first to resolve the CsApp and CsAccount bindings.
 * getDependencies then reports them to the linker, and get feeds their current values into the
 * module method.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A {@code Binding<WebViewPresenter.Args>} implementation
 * which satisfies a Dagger dependency using
 * {@link SendFeedbackScreen.MainDaggerModule#provideWebViewPresenterArg(CsApp, CsAccount)}.
 */
public final class SendFeedbackScreen$MainDaggerModule$$ModuleAdapter$ProvideWebViewPresenterArgProvidesAdapter extends ProvidesBinding<WebViewPresenter.Args>
    {

  private final SendFeedbackScreen.MainDaggerModule module;
  private Binding<CsApp> appBinding;
  private Binding<CsAccount> accountBinding;

  public SendFeedbackScreen$MainDaggerModule$$ModuleAdapter$ProvideWebViewPresenterArgProvidesAdapter(SendFeedbackScreen.MainDaggerModule module) {
    super("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", true, "com.fentevia.mobile.ui.settings.SendFeedbackScreen.MainDaggerModule", "provideWebViewPresenterArg");
    this.module = module;
    this.setLibrary(false);
  }

  @Override
  public void attach(Linker linker) {
    // Both bindings stay null until attach runs, so get would fail if called before linking.
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", SendFeedbackScreen.MainDaggerModule.class, getClass().getClassLoader());
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SendFeedbackScreen.MainDaggerModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set deps, Set injectMembersBindings) {
    deps.add(appBinding);
    deps.add(accountBinding);
  }

  @Override
  public WebViewPresenter.Args get() {
    // Each call resolves the app and account and delegates to the module; the provider itself
    // carries @Singleton.
    return module.provideWebViewPresenterArg(appBinding.get(), accountBinding.get());
  }
}
