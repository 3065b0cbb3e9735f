/*
 * Dagger binding that builds or fills a SignOutJobService. attach resolves three bindings: the
 * account, the sign-out manager and the JobIntentService supertype's members. getDependencies
 * reports all three as injectors. get or injectMembers copies the two resolved instances into the
 * service's fields and then hands the service to the supertype binding. attach must run before get
 * or injectMembers, because the three fields stay null until then.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.SignOutManager;

import java.util.Set;

public final class SignOutJobService$$InjectAdapter
    extends Binding<SignOutJobService> {
  public Binding csAccount;
  public Binding signOutManager;
  public Binding supertype;

  public SignOutJobService$$InjectAdapter() {
    // The first key is used when the service itself is provided; the "members/" key is used when
    // an existing instance only needs its fields set.
    super("com.fentevia.mobile.service.account.SignOutJobService", "members/com.fentevia.mobile.service.account.SignOutJobService",
        false, SignOutJobService.class);
  }

  @Override
  public void attach(Linker linker) {
    csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        SignOutJobService.class,
        getClass().getClassLoader(),
        true, true);
    signOutManager = linker.requestBinding("com.fentevia.mobile.manager.SignOutManager", SignOutJobService.class,
        getClass().getClassLoader(), true, true);
    supertype = linker.requestBinding("members/androidx.core.app.JobIntentService", SignOutJobService.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set injectables, Set injectorsz) {
    injectorsz.add(csAccount);
    injectorsz.add(signOutManager);
    injectorsz.add(supertype);
  }

  @Override
  public SignOutJobService get() {
    SignOutJobService result = new SignOutJobService();
    result.csAccount = (CsAccount) csAccount.get();
    result.signOutManager = (SignOutManager) signOutManager.get();
    // Supertype injection runs after this class's own fields are assigned, so one pass covers the
    // whole hierarchy.
    supertype.injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SignOutJobService object) {
    SignOutJobService service = (SignOutJobService) object;
    service.csAccount = (CsAccount) csAccount.get();
    service.signOutManager = (SignOutManager) signOutManager.get();
    supertype.injectMembers(service);
  }

}
