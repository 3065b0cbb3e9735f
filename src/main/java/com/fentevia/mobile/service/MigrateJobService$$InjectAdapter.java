/*
 * Builds MigrateJobService instances, fills their three injected fields and then injects the
 * members of the JobIntentService superclass. attach must run before get or injectMembers, because
 * it is the only place the four binding fields are set. injectMembers assigns the service's own
 * fields first and then passes the same object to the supertype binding.
 */
package com.fentevia.mobile.service;

import android.accounts.AccountManager;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class MigrateJobService$$InjectAdapter extends Binding<MigrateJobService> {
  public Binding<CsApp> csApp;
  public Binding<AccountManager> accountManager;
  public Binding<Analytics> analytics;
  public Binding supertype;

  public MigrateJobService$$InjectAdapter() {
    super("com.fentevia.mobile.service.MigrateJobService", "members/com.fentevia.mobile.service.MigrateJobService", false, com.fentevia.mobile.service.MigrateJobService.class);
  }

  @Override public void attach(Linker linker) {
    csApp = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", com.fentevia.mobile.service.MigrateJobService.class, getClass().getClassLoader(), true, true);
    accountManager = (Binding<AccountManager>) linker.requestBinding("android.accounts.AccountManager", com.fentevia.mobile.service.MigrateJobService.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", com.fentevia.mobile.service.MigrateJobService.class, getClass().getClassLoader(), true, true);
    // The members/ key asks for the superclass's members binding rather than a provided instance.
    // It passes false where the other three requests pass true.
    supertype = linker.requestBinding("members/androidx.core.app.JobIntentService", com.fentevia.mobile.service.MigrateJobService.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(csApp);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(analytics);
    // The supertype binding is listed with the field bindings so the linker resolves it before
    // injection.
    injectMembersBindings.add(supertype);
  }

  @Override public com.fentevia.mobile.service.MigrateJobService get() {
    com.fentevia.mobile.service.MigrateJobService result = new com.fentevia.mobile.service.MigrateJobService();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.fentevia.mobile.service.MigrateJobService object) {
    object.csApp = csApp.get();
    object.accountManager = accountManager.get();
    object.analytics = analytics.get();
    supertype.injectMembers(object);
  }

}
