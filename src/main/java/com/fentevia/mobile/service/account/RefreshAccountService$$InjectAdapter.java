/*
 * Builds RefreshAccountService instances and fills their injected fields from other bindings.
 * attach looks up six bindings through the Linker and keeps them in the fields below.
 * getDependencies reports them to the graph, and injectMembers copies each resolved value into the
 * service before handing it to the GcmTaskService members binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.MembersManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.util.Set;

import retrofit2.Retrofit;

public final class RefreshAccountService$$InjectAdapter extends Binding {
  private Binding<CsAccount> accountBinding;
  private Binding<FenteviaServiceAPI> serviceApiBinding;
  private Binding<GcmNetworkManager> gcmNetworkManagerBinding;
  private Binding<Retrofit> retrofitBinding;
  private Binding<MembersManager> membersManagerBinding;
  private Binding<GcmTaskService> taskServiceBinding;

  @Override public final void injectMembers(Object object) {
    injectMembers((RefreshAccountService) object);
  }

  /**
   * Passes the plain class name as one key and the "members/"-prefixed name as the other, the same
   * key form this adapter uses when it asks for the superclass below.
   */
  public RefreshAccountService$$InjectAdapter() {
    super("com.fentevia.mobile.service.account.RefreshAccountService",
        "members/com.fentevia.mobile.service.account.RefreshAccountService", false,
        RefreshAccountService.class);
  }

  @Override public final void attach(Linker linker) {
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
        RefreshAccountService.class, getClass().getClassLoader());
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding(
        "com.fentevia.api.cs.FenteviaServiceAPI", RefreshAccountService.class,
        getClass().getClassLoader());
    gcmNetworkManagerBinding =
        (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager",
            RefreshAccountService.class, getClass().getClassLoader());
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", RefreshAccountService.class,
        getClass().getClassLoader());
    membersManagerBinding =
        (Binding<MembersManager>) linker.requestBinding("com.fentevia.mobile.manager.MembersManager",
            RefreshAccountService.class, getClass().getClassLoader());
    // Asked for by its "members/" key with two extra flags, and used only through injectMembers,
    // so it injects inherited members rather than supplying a value.
    taskServiceBinding =
        (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService",
            RefreshAccountService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All six go into injectBindings and none into getBindings, because get builds the service with
   * the no-argument constructor and supplies every value as a field.
   */
  @Override public final void getDependencies(Set getBindings, Set injectBindings) {
    injectBindings.add(accountBinding);
    injectBindings.add(serviceApiBinding);
    injectBindings.add(gcmNetworkManagerBinding);
    injectBindings.add(retrofitBinding);
    injectBindings.add(membersManagerBinding);
    injectBindings.add(taskServiceBinding);
  }

  /**
   * The service's own fields are set first, and the superclass members binding then runs on the
   * same object.
   */
  private void injectMembers(RefreshAccountService object) {
    object.account = accountBinding.get();
    object.serviceApi = serviceApiBinding.get();
    object.gcmNetworkManager = gcmNetworkManagerBinding.get();
    object.retrofit = retrofitBinding.get();
    object.membersManager = membersManagerBinding.get();
    taskServiceBinding.injectMembers(object);
  }

  /**
   * Each call builds and injects a new service object.
   */
  @Override public final Object get() {
    RefreshAccountService result = new RefreshAccountService();
    injectMembers(result);
    return result;
  }
}
