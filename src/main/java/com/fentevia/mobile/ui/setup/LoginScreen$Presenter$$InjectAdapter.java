/*
 * Builds LoginScreen.Presenter for the injection framework. attach resolves each dependency from
 * the linker by its string key and stores the returned binding. getDependencies reports seven of
 * those bindings as constructor inputs and the base-class binding as a members-only input. get
 * then constructs the presenter from the bindings and fills its inherited fields. attach has to
 * run first, since every binding field stays null until it does.
 */
package com.fentevia.mobile.ui.setup;

import android.accounts.AccountManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

/**
 * Binding that creates {@link LoginScreen.Presenter} and injects its members.
 */
public final class LoginScreen$Presenter$$InjectAdapter extends Binding<LoginScreen.Presenter> {
  private Binding<CsApp> app;
  private Binding<SetupActivityBlueprint.Presenter> parentPresenter;
  private Binding<AuthManager> authManager;
  private Binding<AccountManager> accountManager;
  private Binding<Analytics> analytics;
  private Binding<LoginScreen.Data> data;
  private Binding<String> forgotPasswordLink;
  private Binding<BaseViewPresenter<LoginView>> supertype;

  public LoginScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.setup.LoginScreen$Presenter", "members/com.fentevia.mobile.ui.setup.LoginScreen$Presenter", true, LoginScreen.Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    parentPresenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    authManager = (Binding<AuthManager>) linker.requestBinding("com.fentevia.mobile.manager.AuthManager", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountManager = (Binding<AccountManager>) linker.requestBinding("android.accounts.AccountManager", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = (Binding<LoginScreen.Data>) linker.requestBinding("com.fentevia.mobile.ui.setup.LoginScreen$Data", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The key pairs a qualifier annotation with String, so this resolves a specifically marked
    // string rather than any String binding.
    forgotPasswordLink = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.LinkForgotPassword()/java.lang.String", LoginScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Requested under a members key and with a different flag from the others, since it only
    // injects fields declared on BaseViewPresenter into an object that already exists.
    supertype = (Binding<BaseViewPresenter<LoginView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", LoginScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(app);
    getBindings.add(parentPresenter);
    getBindings.add(authManager);
    getBindings.add(accountManager);
    getBindings.add(analytics);
    getBindings.add(data);
    getBindings.add(forgotPasswordLink);
    // Kept apart from the constructor inputs because it is applied to an existing instance in
    // injectMembers.
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginScreen.Presenter get() {
    // Argument order must match the Presenter constructor's parameters: application, parent
    // presenter, auth manager, account manager, analytics, data, then the forgot-password link.
    LoginScreen.Presenter result = new LoginScreen.Presenter(app.get(), parentPresenter.get(), authManager.get(), accountManager.get(), analytics.get(), data.get(), forgotPasswordLink.get());
    // Runs after construction so the inherited fields are set before the presenter is handed out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
