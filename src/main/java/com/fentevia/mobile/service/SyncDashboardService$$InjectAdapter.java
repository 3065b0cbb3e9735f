/*
 * Dependency-injection binding for SyncDashboardService. attach looks up bindings for
 * GcmNetworkManager, DashboardManager and the GcmTaskService members. injectMembers sets the two
 * service fields, then lets the supertype binding inject the same object. get builds a new service
 * with its no-argument constructor and injects it. The bindings stay null until attach runs, so it
 * has to come first.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.DashboardManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.util.Set;

public  final class SyncDashboardService$$InjectAdapter extends Binding {
  private Binding<GcmNetworkManager> gcmNetworkManager;
  private Binding<DashboardManager> dashboardManager;
  private Binding<GcmTaskService> supertype;

  public SyncDashboardService$$InjectAdapter() {
    super("com.fentevia.mobile.service.SyncDashboardService", "members/com.fentevia.mobile.service.SyncDashboardService", false, SyncDashboardService.class);
  }

  @Override
  public final void attach(Linker linker) {
    gcmNetworkManager = (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager", SyncDashboardService.class, getClass().getClassLoader());
    dashboardManager = (Binding<DashboardManager>) linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", SyncDashboardService.class, getClass().getClassLoader());
    supertype = (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService", SyncDashboardService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(gcmNetworkManager);
    injectMembersBindings.add(dashboardManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final Object get() {
    SyncDashboardService result = new SyncDashboardService();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(Object object) {
    injectMembers((SyncDashboardService) object);
  }

  private void injectMembers(SyncDashboardService object) {
    // Each Binding.get supplies a field value, and supertype.injectMembers then fills the
    // GcmTaskService part of the same object.
    object.gcmNetworkManager = gcmNetworkManager.get();
    object.dashboardManager = dashboardManager.get();
    supertype.injectMembers(object);
  }

}
