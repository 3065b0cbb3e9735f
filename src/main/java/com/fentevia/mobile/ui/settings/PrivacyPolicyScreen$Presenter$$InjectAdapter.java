/*
 * Lets the object graph build and member-inject PrivacyPolicyScreen.Presenter. attach asks the
 * linker for the app, the activity presenter and the WebViewPresenter.Args, plus a members binding
 * for the WebViewPresenter superclass. get then calls the constructor with the three resolved
 * values and runs superclass member injection on the result. attach must run before get or
 * injectMembers, because both read the fields it fills.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;

import java.util.Set;

public final class PrivacyPolicyScreen$Presenter$$InjectAdapter extends Binding  {
  public Binding<CsApp> appBinding;
  public Binding<BaseActivityPresenter> activityPresenterBinding;
  public Binding<WebViewPresenter.Args> argsBinding;
  public Binding<WebViewPresenter> supertypeBinding;

  public PrivacyPolicyScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.settings.PrivacyPolicyScreen$Presenter", "members/com.fentevia.mobile.ui.settings.PrivacyPolicyScreen$Presenter", true, PrivacyPolicyScreen.Presenter.class);
  }

  @Override public void attach(Linker linker) {
    appBinding = (Binding<CsApp>)linker.requestBinding("com.fentevia.mobile.CsApp", PrivacyPolicyScreen.Presenter.class, PrivacyPolicyScreen$Presenter$$InjectAdapter.class.getClassLoader());
    activityPresenterBinding = (Binding<BaseActivityPresenter>)linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", PrivacyPolicyScreen.Presenter.class, PrivacyPolicyScreen$Presenter$$InjectAdapter.class.getClassLoader());
    argsBinding = (Binding<WebViewPresenter.Args>)linker.requestBinding("com.fentevia.mobile.ui.webview.WebViewPresenter$Args", PrivacyPolicyScreen.Presenter.class, PrivacyPolicyScreen$Presenter$$InjectAdapter.class.getClassLoader());
    // The members/ key requests the superclass's field injector rather than an instance, so it
    // only fills fields on an existing object.
    supertypeBinding = (Binding<WebViewPresenter>)linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter", PrivacyPolicyScreen.Presenter.class, PrivacyPolicyScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(activityPresenterBinding);
    getBindings.add(argsBinding);
    // The superclass binding goes in the members set because it only injects into an existing
    // object and never creates one.
    injectMembersBindings.add(supertypeBinding);
  }

  @Override public void injectMembers(Object object) {
    PrivacyPolicyScreen.Presenter presenter = (PrivacyPolicyScreen.Presenter) object;
    // Only superclass fields are injected here; the presenter's own dependencies arrive through
    // its constructor in get.
    supertypeBinding.injectMembers(presenter);
  }

  @Override public PrivacyPolicyScreen.Presenter get() {
    // Constructor injection comes first and field injection second, so superclass fields are set
    // on a fully built presenter.
    PrivacyPolicyScreen.Presenter result = new PrivacyPolicyScreen.Presenter(appBinding.get(), activityPresenterBinding.get(), argsBinding.get());
    supertypeBinding.injectMembers(result);
    return result;
  }
}
