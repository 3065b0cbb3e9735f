/*
 * Dependency-injection binding that builds SyncTodosService and fills its four injected fields.
 * attach must run before get or injectMembers, because it is where the Linker supplies one binding
 * per dependency. getDependencies then reports all five bindings as members-injection
 * dependencies. get constructs the service and delegates to injectMembers. injectMembers reads
 * each value from its binding and finally hands the object to the GcmTaskService members binding
 * so the superclass fields are injected too.
 */
package com.fentevia.mobile.service;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SyncTodosService$$InjectAdapter extends Binding<SyncTodosService> implements Provider<SyncTodosService>, MembersInjector<SyncTodosService> {
  private Binding<GcmNetworkManager> gcmNetworkManagerBinding;

  private Binding<CsAccount> accountBinding;

  private Binding<FenteviaServiceAPI> apiBinding;

  private Binding<HttpCacheHolder> httpCacheBinding;

  private Binding<GcmTaskService> gcmTaskServiceBinding;

  public SyncTodosService$$InjectAdapter() {
    // Registers the binding under a provide key and a members key, both derived from the service
    // class name.
    super("com.fentevia.mobile.service.SyncTodosService", "members/com.fentevia.mobile.service.SyncTodosService", false, com.fentevia.mobile.service.SyncTodosService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    gcmNetworkManagerBinding = (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager", com.fentevia.mobile.service.SyncTodosService.class , getClass().getClassLoader());
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", com.fentevia.mobile.service.SyncTodosService.class , getClass().getClassLoader());
    apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", com.fentevia.mobile.service.SyncTodosService.class , getClass().getClassLoader());
    // The cache is requested under a key qualified by HttpUserCache, so this field receives that
    // qualified holder and not an unqualified one.
    httpCacheBinding = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", com.fentevia.mobile.service.SyncTodosService.class , getClass().getClassLoader());
    // The superclass is requested by its members key only, with two extra flags; it is used to
    // inject superclass members and never to construct an instance.
    gcmTaskServiceBinding = (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService", com.fentevia.mobile.service.SyncTodosService.class , getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, since the service itself
    // comes from a plain constructor.
    injectMembersBindings.add(gcmNetworkManagerBinding);
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(httpCacheBinding);
    injectMembersBindings.add(gcmTaskServiceBinding);
  }

  @Override
  public SyncTodosService get() {
    SyncTodosService result = new SyncTodosService();
    // The no-argument constructor takes no dependencies, so every dependency arrives through field
    // injection.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SyncTodosService object) {
    object.gcmNetworkManager = gcmNetworkManagerBinding.get();
    object.account = accountBinding.get();
    object.api = apiBinding.get();
    object.httpCache = httpCacheBinding.get();
    // Superclass injection runs last, after the subclass fields have been set.
    gcmTaskServiceBinding.injectMembers(object);
  }

}
