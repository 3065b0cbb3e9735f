/*
 * Field-injects SendFeedbackView without constructing it. attach resolves the presenter, the
 * shared Args and the BaseWebView members binding. injectMembers sets the view's two fields and
 * then hands the view to the base class's members binding. The null provide key means this adapter
 * serves only members injection.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SendFeedbackView>} implementation which satisfies
 * a Dagger dependency.
 */
public final class SendFeedbackView$$InjectAdapter extends Binding<SendFeedbackView> {
  private Binding<SendFeedbackScreen.Presenter> presenterBinding;
  private Binding<WebViewPresenter.Args> argsBinding;
  private Binding<BaseWebView> baseWebViewBinding;

  public SendFeedbackView$$InjectAdapter() {
    // With a null provide key, a SendFeedbackView instance cannot be obtained through this
    // binding; only its fields are filled.
    super(null, "members/com.fentevia.mobile.ui.settings.SendFeedbackView", false, SendFeedbackView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<SendFeedbackScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.settings.SendFeedbackScreen$Presenter", SendFeedbackView.class, getClass().getClassLoader());
    argsBinding = (Binding<WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", SendFeedbackView.class, getClass().getClassLoader());
    baseWebViewBinding = (Binding<BaseWebView>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.BaseWebView", SendFeedbackView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> deps, Set<Binding<?>> injectMembersBindings) {
    // All three are members dependencies, since no constructor values are needed.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(argsBinding);
    injectMembersBindings.add(baseWebViewBinding);
  }

  @Override
  public void injectMembers(SendFeedbackView object) {
    // Fields are set first, then the BaseWebView members binding fills the inherited fields.
    object.presenter = presenterBinding.get();
    object.args = argsBinding.get();
    baseWebViewBinding.injectMembers(object);
  }

}
