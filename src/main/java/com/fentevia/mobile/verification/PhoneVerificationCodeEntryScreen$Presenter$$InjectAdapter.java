package com.fentevia.mobile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

/**
 * A {@link Binding <T>} implementation which satisfies the Dagger
 * dependency graph for {@link PhoneVerificationCodeEntryScreen.Presenter}.
 */
public final class PhoneVerificationCodeEntryScreen$Presenter$$InjectAdapter extends Binding<PhoneVerificationCodeEntryScreen.Presenter> {
  /**
   * One binding per constructor argument, plus supertypeBinding for the members of
   * BaseViewPresenter.
   */
  public Binding applicationBinding;
  public Binding mainPresenterBinding;
  public Binding apiBinding;
  public Binding accountBinding;
  public Binding supertypeBinding;

  public PhoneVerificationCodeEntryScreen$Presenter$$InjectAdapter() {
    // The members key is the provide key with a "members/" prefix. The provide key must match the
    // presenter lookup in the view's adapter.
    super(PhoneVerificationCodeEntryScreen.Presenter.class, "com.fentevia.mobile.verification.PhoneVerificationCodeEntryScreen$Presenter", "members/com.fentevia.mobile.verification.PhoneVerificationCodeEntryScreen$Presenter", true);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void a(Linker linker) {
    // Keys are fully qualified class names, with '$' for nested classes; renaming a dependency
    // type means updating its string here.
    applicationBinding = linker.g("com.fentevia.mobile.CsApp", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true);
    mainPresenterBinding = linker.g("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true);
    apiBinding = linker.g("com.fentevia.api.cs.FenteviaServiceAPI", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true);
    accountBinding = linker.g("com.fentevia.mobile.data.CsAccount", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true);
    // Only this lookup passes false and uses a "members/" key: the superclass is member-injected,
    // not a constructor argument.
    supertypeBinding = linker.g("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), false);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void c(Set getBindings, Set injectMembersBindings) {
    // Constructor dependencies go into getBindings; superclass member injection goes into
    // injectMembersBindings.
    getBindings.add(applicationBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(apiBinding);
    getBindings.add(accountBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Returns the fully provisioned instance.
   */
  @Override
  public PhoneVerificationCodeEntryScreen.Presenter get() {
    // Argument order must match the Presenter constructor: app, main presenter, api, account.
    PhoneVerificationCodeEntryScreen.Presenter result = new PhoneVerificationCodeEntryScreen.Presenter((CsApp) applicationBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(), (FenteviaServiceAPI) apiBinding.get(), (CsAccount) accountBinding.get());
    // Superclass members are injected only after construction, so the constructor cannot rely on
    // them.
    supertypeBinding.d(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void d(Object object) {
    PhoneVerificationCodeEntryScreen.Presenter presenter = (PhoneVerificationCodeEntryScreen.Presenter) object;
    supertypeBinding.d(presenter);
  }

}
