/*
 * Dependency-injection binding for RemoteConfigService. attach looks up bindings for
 * GcmNetworkManager, RemoteConfigManager and the GcmTaskService members. injectMembers copies the
 * first two into the service's fields, then hands the same object to the supertype binding. get
 * creates a service with its no-argument constructor and injects it. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.service;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.util.Set;

public  final class RemoteConfigService$$InjectAdapter extends Binding {
  private Binding<GcmNetworkManager> gcmNetworkManager;
  private Binding<RemoteConfigManager> remoteConfigManager;
  private Binding<GcmTaskService> supertype;

  public RemoteConfigService$$InjectAdapter() {
    super("com.fentevia.mobile.service.RemoteConfigService", "members/com.fentevia.mobile.service.RemoteConfigService", false, RemoteConfigService.class);
  }

  @Override
  public final void attach(Linker linker) {
    gcmNetworkManager = (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager", RemoteConfigService.class, getClass().getClassLoader());
    remoteConfigManager = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", RemoteConfigService.class, getClass().getClassLoader());
    // This members/ binding is used only through injectMembers, so the GcmTaskService part is
    // filled on the very object passed in.
    supertype = (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService", RemoteConfigService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All three are reported as member-injection dependencies; nothing is added to getBindings.
    injectMembersBindings.add(gcmNetworkManager);
    injectMembersBindings.add(remoteConfigManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final Object get() {
    RemoteConfigService result = new RemoteConfigService();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(Object object) {
    injectMembers((RemoteConfigService) object);
  }

  private void injectMembers(RemoteConfigService object) {
    object.gcmNetworkManager = gcmNetworkManager.get();
    object.remoteConfigManager = remoteConfigManager.get();
    supertype.injectMembers(object);
  }

}
