/*
 * Builds PhoneVerificationCodeEntryScreen.Presenter for the injection graph. attach looks up
 * bindings for the four constructor arguments and for the members of BaseViewPresenter.
 * getDependencies reports those bindings, and get constructs the presenter from the four arguments
 * before injecting the supertype's members. attach must run first, because every binding field
 * stays null until it does.
 */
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
   * Set only in attach. The first four fields feed the presenter constructor in get, in the same
   * order as they are declared.
   */
  public Binding applicationBinding;
  public Binding mainPresenterBinding;
  public Binding apiBinding;
  public Binding accountBinding;
  public Binding supertypeBinding;

  public PhoneVerificationCodeEntryScreen$Presenter$$InjectAdapter() {
    // The plain key here is the same string that PhoneVerificationCodeEntryView$$InjectAdapter
    // requests for its presenter field, so renaming one means changing both.
    super("com.fentevia.mobile.verification.PhoneVerificationCodeEntryScreen$Presenter", "members/com.fentevia.mobile.verification.PhoneVerificationCodeEntryScreen$Presenter", true, PhoneVerificationCodeEntryScreen.Presenter.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    applicationBinding = linker.requestBinding("com.fentevia.mobile.CsApp", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.data.CsAccount", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Unlike the four lookups above, this one asks for the members key of BaseViewPresenter and
    // passes false as its fourth argument. It only fills inherited fields and never constructs
    // anything.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhoneVerificationCodeEntryScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Constructor arguments go in the first set. The supertype goes in the second because it is
    // only ever used through injectMembers.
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
    // Each call to this method constructs a new presenter. A cast fails with ClassCastException if
    // a binding yields a different type.
    PhoneVerificationCodeEntryScreen.Presenter result = new PhoneVerificationCodeEntryScreen.Presenter((CsApp) applicationBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(), (FenteviaServiceAPI) apiBinding.get(), (CsAccount) accountBinding.get());
    // Inherited fields are filled only after construction, so the constructor cannot rely on them.
    supertypeBinding.injectMembers(result);
    return result;
  }

  /**
   * Injects the members of the given instance.
   */
  @Override
  public void injectMembers(PhoneVerificationCodeEntryScreen.Presenter object) {
    PhoneVerificationCodeEntryScreen.Presenter presenter = (PhoneVerificationCodeEntryScreen.Presenter) object;
    // Only inherited members are injected here. The four dependencies come in through the
    // constructor, so an existing instance keeps the ones it was built with.
    supertypeBinding.injectMembers(presenter);
  }

}
