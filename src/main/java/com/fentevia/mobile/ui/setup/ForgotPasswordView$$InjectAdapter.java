/*
 * Fills the injected fields of an existing ForgotPasswordView: presenter and args directly, then
 * the fields declared on BaseWebView through a members-only binding. No provide key is passed to
 * super and get is not overridden, so this adapter injects into a view created elsewhere rather
 * than building one. attach must run first so the three binding fields are set.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ForgotPasswordView$$InjectAdapter extends Binding<com.fentevia.mobile.ui.setup.ForgotPasswordView> {
  public Binding<com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter> presenterBinding;
  public Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> argsBinding;
  public Binding<com.fentevia.mobile.ui.webview.BaseWebView> baseWebViewBinding;

  public ForgotPasswordView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.setup.ForgotPasswordView", false, com.fentevia.mobile.ui.setup.ForgotPasswordView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.ForgotPasswordScreen$Presenter", com.fentevia.mobile.ui.setup.ForgotPasswordView.class, ForgotPasswordView$$InjectAdapter.class.getClassLoader());
    argsBinding = (Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", com.fentevia.mobile.ui.setup.ForgotPasswordView.class, ForgotPasswordView$$InjectAdapter.class.getClassLoader());
    baseWebViewBinding = (Binding<com.fentevia.mobile.ui.webview.BaseWebView>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", com.fentevia.mobile.ui.setup.ForgotPasswordView.class, ForgotPasswordView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set, since each is used only while injecting an existing object.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(argsBinding);
    injectMembersBindings.add(baseWebViewBinding);
  }

  @Override
  public void injectMembers(com.fentevia.mobile.ui.setup.ForgotPasswordView object) {
    // The view's onFinishInflate calls presenter.takeView, so this injection must complete before
    // inflation finishes.
    object.presenter = presenterBinding.get();
    object.args = argsBinding.get();
    baseWebViewBinding.injectMembers(object);
  }

}
