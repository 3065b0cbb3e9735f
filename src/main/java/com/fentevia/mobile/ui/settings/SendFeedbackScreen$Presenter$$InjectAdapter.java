/*
 * Builds SendFeedbackScreen.Presenter for the injection graph. attach resolves three constructor
 * bindings (CsApp, BaseActivityPresenter, WebViewPresenter.Args) plus the members binding of the
 * WebViewPresenter supertype. getDependencies files the constructor bindings as plain dependencies
 * and the supertype binding as a members dependency. get constructs the presenter and then runs
 * members injection, so attach must come before get.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SendFeedbackScreen.Presenter>} implementation which satisfies a Dagger
 * dependency.
 */
public final class SendFeedbackScreen$Presenter$$InjectAdapter extends Binding<SendFeedbackScreen.Presenter> {
  private Binding<CsApp> appBinding;
  private Binding<BaseActivityPresenter> presenterBinding;
  private Binding<WebViewPresenter.Args> argsBinding;
  private Binding<WebViewPresenter> membersBinding;

  public SendFeedbackScreen$Presenter$$InjectAdapter() {
    // The provide key lets others ask for the presenter directly; the members key covers field
    // injection.
    super("com.fentevia.mobile.ui.settings.SendFeedbackScreen$Presenter", "members/com.fentevia.mobile.ui.settings.SendFeedbackScreen$Presenter", true, SendFeedbackScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", SendFeedbackScreen.Presenter.class, getClass().getClassLoader());
    presenterBinding = (Binding<BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", SendFeedbackScreen.Presenter.class, getClass().getClassLoader());
    argsBinding = (Binding<WebViewPresenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", SendFeedbackScreen.Presenter.class, getClass().getClassLoader());
    // The extra arguments false and true differ from the other three requests because this is a
    // "members/" key for the supertype, not a provided value.
    membersBinding = (Binding<WebViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", SendFeedbackScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set deps, Set injectMembersBindings) {
    deps.add(appBinding);
    deps.add(presenterBinding);
    deps.add(argsBinding);
    injectMembersBindings.add(membersBinding);
  }

  @Override
  public SendFeedbackScreen.Presenter get() {
    // The argument order must match the @Inject constructor: app, activity presenter, then args.
    SendFeedbackScreen.Presenter result = new SendFeedbackScreen.Presenter(appBinding.get(), presenterBinding.get(), argsBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendFeedbackScreen.Presenter object) {
    // The presenter declares no injected fields of its own, so members injection goes straight to
    // the WebViewPresenter members binding.
    membersBinding.injectMembers(object);
  }
}
