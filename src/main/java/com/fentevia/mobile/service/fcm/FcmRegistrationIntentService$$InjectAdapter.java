/*
 * Builds FcmRegistrationIntentService instances and fills in their four collaborators: the
 * account, the registration manager, the WorkManager and Analytics. attach looks up each one
 * through the Linker by its type-name key. getDependencies reports all four as member
 * dependencies. get or injectMembers then read the resolved bindings, so attach has to run first,
 * because the binding fields stay null until then.
 */
package com.fentevia.mobile.service.fcm;

import androidx.work.WorkManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;

import java.util.Set;

public final class FcmRegistrationIntentService$$InjectAdapter extends Binding<FcmRegistrationIntentService> {
  public Binding<CsAccount> account;
  public Binding<FcmRegistrationManager> registrationManager;
  public Binding<WorkManager> workManager;
  public Binding<Analytics> analytics;

  public FcmRegistrationIntentService$$InjectAdapter() {
    super("com.fentevia.mobile.service.fcm.FcmRegistrationIntentService", "members/com.fentevia.mobile.service.fcm.FcmRegistrationIntentService", false, FcmRegistrationIntentService.class);
  }

  @Override
  public final void attach(Linker linker) {
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", FcmRegistrationIntentService.class, FcmRegistrationIntentService$$InjectAdapter.class.getClassLoader(), true, true);
    registrationManager = (Binding<FcmRegistrationManager>) linker.requestBinding("com.fentevia.mobile.service.fcm.FcmRegistrationManager", FcmRegistrationIntentService.class, FcmRegistrationIntentService$$InjectAdapter.class.getClassLoader(), true, true);
    workManager = (Binding<WorkManager>) linker.requestBinding("androidx.work.WorkManager", FcmRegistrationIntentService.class, FcmRegistrationIntentService$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", FcmRegistrationIntentService.class, FcmRegistrationIntentService$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(account);
    injectMembersBindings.add(registrationManager);
    injectMembersBindings.add(workManager);
    injectMembersBindings.add(analytics);
  }

  @Override
  public final FcmRegistrationIntentService get() {
    // The service is created through its no-argument constructor and then gets the same four
    // fields that injectMembers sets, so an instance from get() is fully wired.
    FcmRegistrationIntentService result = new FcmRegistrationIntentService();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(FcmRegistrationIntentService object) {
    // Each assignment reads its binding independently, so the order of these four lines does not
    // matter.
    object.account = account.get();
    object.registrationManager = registrationManager.get();
    object.workManager = workManager.get();
    object.analytics = analytics.get();
  }
}
