/*
 * Builds SignupCredentialsScreen.Presenter and fills its inherited fields for the injection graph.
 * attach must run first: it requests one binding per constructor argument, plus a members binding
 * for BaseViewPresenter. getDependencies then reports the constructor bindings as direct
 * dependencies and the base one as passed. get() pulls each argument in constructor order, creates
 * the presenter and has the base binding inject inherited members, while injectMembers performs
 * only that last step.
 */
package com.fentevia.mobile.ui.setup;

import android.accounts.AccountManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.AuthManager;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

/**
 * A {@code Binding<SignupCredentialsScreen.Presenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Presenter members through its base class binding.
 * </ul>
 */
public final class SignupCredentialsScreen$Presenter$$InjectAdapter extends Binding<SignupCredentialsScreen.Presenter> {
  public Binding<SetupActivityBlueprint.Presenter> setupPresenterBinding;
  public Binding<CsApp> appBinding;
  public Binding<AuthManager> authManagerBinding;
  public Binding<KeyboardOwner> keyboardOwnerBinding;
  public Binding<SignupCredentialsScreen.Data> dataBinding;
  public Binding<Analytics> analyticsBinding;
  public Binding<AccountManager> accountManagerBinding;
  public Binding<BaseViewPresenter> baseViewPresenterBinding;

  public SignupCredentialsScreen$Presenter$$InjectAdapter() {
    // The adapter is registered under both the plain key and the members/ key, so it answers
    // requests to create a Presenter and to inject an existing one.
    super("com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Presenter", "members/com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Presenter", true, SignupCredentialsScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    setupPresenterBinding = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    authManagerBinding = (Binding<AuthManager>) linker.requestBinding("com.fentevia.mobile.manager.AuthManager", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dataBinding = (Binding<SignupCredentialsScreen.Data>) linker.requestBinding("com.fentevia.mobile.ui.setup.SignupCredentialsScreen$Data", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountManagerBinding = (Binding<AccountManager>) linker.requestBinding("android.accounts.AccountManager", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Unlike the other requests, this one asks for a members/ key with false as the fourth flag.
    // The base class is only used to inject fields into a presenter built here, never to create an
    // instance itself.
    baseViewPresenterBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", SignupCredentialsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> deps, Set<Binding<?>> passedDeps) {
    deps.add(setupPresenterBinding);
    deps.add(appBinding);
    deps.add(authManagerBinding);
    deps.add(keyboardOwnerBinding);
    deps.add(dataBinding);
    deps.add(analyticsBinding);
    deps.add(accountManagerBinding);
    // The base members binding goes into passedDeps rather than deps, keeping it apart from the
    // bindings this adapter calls get() on.
    passedDeps.add(baseViewPresenterBinding);
  }

  @Override
  public void injectMembers(SignupCredentialsScreen.Presenter object) {
    baseViewPresenterBinding.injectMembers(object);
  }

  @Override
  public SignupCredentialsScreen.Presenter get() {
    // Argument order must match the Presenter constructor: setup presenter, app, auth manager,
    // keyboard owner, data, analytics, account manager.
    SignupCredentialsScreen.Presenter result = new SignupCredentialsScreen.Presenter(setupPresenterBinding.get(), appBinding.get(), authManagerBinding.get(), keyboardOwnerBinding.get(), dataBinding.get(), analyticsBinding.get(), accountManagerBinding.get());
    // Inherited fields are injected only after construction, so they are still unset while the
    // Presenter constructor runs.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }
}
