/*
 * Builds TermsOfUseScreen.Presenter for the object graph in two stages. First the constructor
 * receives CsApp, BaseActivityPresenter and WebViewPresenter.Args. Then the fields declared on
 * WebViewPresenter are filled through a separate members binding. attach resolves all four
 * bindings and must run before get or injectMembers, since those read the fields it sets.
 * getDependencies reports the three constructor dependencies in one set and the superclass members
 * binding in the other.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class TermsOfUseScreen$Presenter$$InjectAdapter extends Binding<com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter> {
  public Binding<com.fentevia.mobile.CsApp> appBinding;
  public Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter> activityPresenterBinding;
  public Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> argsBinding;
  public Binding<com.fentevia.mobile.ui.webview.WebViewPresenter> webViewPresenterBinding;

  public TermsOfUseScreen$Presenter$$InjectAdapter() {
    // Passes both the plain class key and the members/ key, matching the two entry points this
    // adapter overrides: get constructs a Presenter, and injectMembers only fills one.
    super("com.fentevia.mobile.ui.settings.TermsOfUseScreen$Presenter", "members/com.fentevia.mobile.ui.settings.TermsOfUseScreen$Presenter", true, com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter.class, TermsOfUseScreen$Presenter$$InjectAdapter.class.getClassLoader());
    activityPresenterBinding = (Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter.class, TermsOfUseScreen$Presenter$$InjectAdapter.class.getClassLoader());
    argsBinding = (Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter.class, TermsOfUseScreen$Presenter$$InjectAdapter.class.getClassLoader());
    // Requested by the members/ key of WebViewPresenter, so this binding fills the superclass's
    // injected fields rather than building a WebViewPresenter.
    webViewPresenterBinding = (Binding<com.fentevia.mobile.ui.webview.WebViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter.class, TermsOfUseScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(activityPresenterBinding);
    getBindings.add(argsBinding);
    injectMembersBindings.add(webViewPresenterBinding);
  }

  @Override
  public com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter get() {
    // Constructor arguments are resolved first. injectMembers follows so that superclass fields
    // are set before the instance is handed out.
    com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter result = new com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter(appBinding.get(), activityPresenterBinding.get(), argsBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.fentevia.mobile.ui.settings.TermsOfUseScreen.Presenter object) {
    // Only the superclass members are injected here; every dependency Presenter declares itself
    // arrives through its constructor.
    webViewPresenterBinding.injectMembers(object);
  }

}
