/*
 * Supplies EventSyncAdapter's four injected fields from the dependency graph. attach requests
 * bindings for CsAccount, FenteviaServiceAPI, EventAlarmManager and Retrofit by key string through
 * the Linker. getDependencies adds all four to the members-injection set, and injectMembers reads
 * each binding's current value into the matching adapter field. attach must run first, since the
 * binding fields are null before it.
 */
package com.fentevia.mobile.service.sync;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.service.alarm.EventAlarmManager;

import java.util.Set;

import retrofit2.Retrofit;

public final class EventSyncAdapter$$InjectAdapter extends Binding<EventSyncAdapter> {
  public Binding account;
  public Binding api;
  public Binding alarmManager;
  public Binding retrofit;

  public EventSyncAdapter$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.service.sync.EventSyncAdapter", false, EventSyncAdapter.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Each request names EventSyncAdapter as the requester and resolves the key with this class's
    // loader.
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EventSyncAdapter.class, EventSyncAdapter$$InjectAdapter.class.getClassLoader(), true, true);
    api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EventSyncAdapter.class, EventSyncAdapter$$InjectAdapter.class.getClassLoader(), true, true);
    alarmManager = linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", EventSyncAdapter.class, EventSyncAdapter$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit = linker.requestBinding("retrofit2.Retrofit", EventSyncAdapter.class, EventSyncAdapter$$InjectAdapter.class.getClassLoader(), true, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(account);
    injectMembersBindings.add(api);
    injectMembersBindings.add(alarmManager);
    injectMembersBindings.add(retrofit);
  }

  @Override
  public final void injectMembers(EventSyncAdapter object) {
    // Fields match the bindings one to one, so a new injected field on EventSyncAdapter needs a
    // binding here, in attach and in getDependencies.
    EventSyncAdapter adapter = (EventSyncAdapter) object;
    adapter.account = (CsAccount) account.get();
    adapter.api = (FenteviaServiceAPI) api.get();
    adapter.alarmManager = (EventAlarmManager) alarmManager.get();
    adapter.retrofit = (Retrofit) retrofit.get();
  }
}
