/*
 * Constructs ForgotPasswordScreen.Presenter for the graph. attach resolves three constructor
 * dependencies, get builds the Presenter from them, and then the fields declared on
 * WebViewPresenter are filled by a members-only binding. The call order is fixed: attach first,
 * then get or injectMembers, because the binding fields start null. The Args come from the
 * forgot-password module, so the presenter receives the forgot-password title and link.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ForgotPasswordScreen$Presenter$$InjectAdapter extends Binding<com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter> {
  public Binding<com.fentevia.mobile.CsApp> appBinding;
  public Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter> activityPresenterBinding;
  public Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args> argsBinding;
  public Binding<com.fentevia.mobile.ui.webview.WebViewPresenter> webViewPresenterBinding;

  public ForgotPasswordScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.setup.ForgotPasswordScreen$Presenter", "members/com.fentevia.mobile.ui.setup.ForgotPasswordScreen$Presenter", true, com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<com.fentevia.mobile.CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter.class, ForgotPasswordScreen$Presenter$$InjectAdapter.class.getClassLoader());
    activityPresenterBinding = (Binding<com.fentevia.mobile.ui.base.BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter.class, ForgotPasswordScreen$Presenter$$InjectAdapter.class.getClassLoader());
    argsBinding = (Binding<com.fentevia.mobile.ui.webview.WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter.class, ForgotPasswordScreen$Presenter$$InjectAdapter.class.getClassLoader());
    // Uses the members/ key, so this binding only injects WebViewPresenter's fields into an
    // existing object; it does not create one.
    webViewPresenterBinding = (Binding<com.fentevia.mobile.ui.webview.WebViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter.class, ForgotPasswordScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(activityPresenterBinding);
    getBindings.add(argsBinding);
    // Goes into the members set rather than the get set, because it is needed only to fill fields
    // after construction.
    injectMembersBindings.add(webViewPresenterBinding);
  }

  @Override
  public com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter get() {
    // The three get() calls follow the Presenter constructor's parameter order: application,
    // activity presenter, args.
    com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter result = new com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter(appBinding.get(), activityPresenterBinding.get(), argsBinding.get());
    // Runs before returning, so the caller never sees a Presenter whose inherited fields are still
    // unset.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.fentevia.mobile.ui.setup.ForgotPasswordScreen.Presenter object) {
    webViewPresenterBinding.injectMembers(object);
  }

}
