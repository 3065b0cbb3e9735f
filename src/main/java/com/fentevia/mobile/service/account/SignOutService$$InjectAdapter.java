/*
 * Dagger binding for SignOutService with two bindings, the account and the sign-out manager.
 * attach resolves both through the linker, and getDependencies lists them as injectors. get builds
 * a new service, or injectMembers fills an existing one, with their current values. Unlike the job
 * service adapter, no supertype binding is requested, so only these two fields are ever set.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.SignOutManager;

import java.util.Set;

public final class SignOutService$$InjectAdapter
    extends Binding<SignOutService> {
  public Binding csAccount;
  public Binding signOutManager;

  public SignOutService$$InjectAdapter() {
    super("com.fentevia.mobile.service.account.SignOutService", "members/com.fentevia.mobile.service.account.SignOutService",
        false, SignOutService.class);
  }

  @Override
  public void attach(Linker linker) {
    // This uses the three-argument requestBinding form, whereas the job service adapter also
    // passes two boolean flags.
    csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        SignOutService.class,
        getClass().getClassLoader());
    signOutManager = linker.requestBinding("com.fentevia.mobile.manager.SignOutManager", SignOutService.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set injectables, Set injectorsz) {
    injectorsz.add(csAccount);
    injectorsz.add(signOutManager);
  }

  @Override
  public SignOutService get() {
    SignOutService result = new SignOutService();
    result.csAccount = (CsAccount) csAccount.get();
    result.signOutManager = (SignOutManager) signOutManager.get();
    return result;
  }

  @Override
  public void injectMembers(SignOutService object) {
    SignOutService service = (SignOutService) object;
    service.csAccount = (CsAccount) csAccount.get();
    service.signOutManager = (SignOutManager) signOutManager.get();
  }

}
