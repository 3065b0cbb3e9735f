/*
 * Supplies AccountAuthenticator with its AccountManager: attach resolves the binding through the
 * Linker, getDependencies reports it, and injectMembers copies the resolved value into an existing
 * instance, so attach must run before injectMembers.
 */
package com.fentevia.mobile.service.authenticator;

import android.accounts.AccountManager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class AccountAuthenticator$$InjectAdapter extends Binding<AccountAuthenticator> {
  public Binding<AccountManager> accountManager;

  public AccountAuthenticator$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.service.authenticator.AccountAuthenticator", false, AccountAuthenticator.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Until this runs the field is null, and injectMembers would fail with a NullPointerException.
    accountManager = (Binding<AccountManager>) linker.requestBinding("android.accounts.AccountManager", AccountAuthenticator.class, AccountAuthenticator$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountManager);
  }

  @Override
  public final void injectMembers(AccountAuthenticator object) {
    object.accountManager = accountManager.get();
  }
}
