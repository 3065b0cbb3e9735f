/*
 * Builds UpdateLocationService instances and fills their injected fields. attach looks up seven
 * bindings through the Linker: the app, the account, the service API, the GCM network manager, the
 * hangout manager, Retrofit and the GcmTaskService members binding. getDependencies reports these
 * to the graph, and injectMembers copies each resolved value into the service before the
 * superclass members binding runs on it. attach must run before get or injectMembers, because the
 * binding fields stay null until then.
 */
package com.fentevia.mobile.service.account;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.util.Set;

import retrofit2.Retrofit;

public final class UpdateLocationService$$InjectAdapter extends Binding {
  private Binding<CsApp> appBinding;
  private Binding<CsAccount> accountBinding;
  private Binding<FenteviaServiceAPI> serviceApiBinding;
  private Binding<GcmNetworkManager> gcmNetworkManagerBinding;
  private Binding<HangoutManager> hangoutManagerBinding;
  private Binding<Retrofit> retrofitBinding;
  private Binding<GcmTaskService> taskServiceBinding;

  @Override public final void injectMembers(Object object) {
    injectMembers((UpdateLocationService) object);
  }

  /**
   * Passes the plain class name as one key and the "members/"-prefixed name as the other, matching
   * the key form used for the superclass request in attach.
   */
  public UpdateLocationService$$InjectAdapter() {
    super("com.fentevia.mobile.service.account.UpdateLocationService",
        "members/com.fentevia.mobile.service.account.UpdateLocationService", false,
        UpdateLocationService.class);
  }

  @Override public final void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp",
        UpdateLocationService.class, getClass().getClassLoader());
    accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
        UpdateLocationService.class, getClass().getClassLoader());
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding(
        "com.fentevia.api.cs.FenteviaServiceAPI", UpdateLocationService.class,
        getClass().getClassLoader());
    gcmNetworkManagerBinding =
        (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager",
            UpdateLocationService.class, getClass().getClassLoader());
    hangoutManagerBinding =
        (Binding<HangoutManager>) linker.requestBinding("com.fentevia.mobile.manager.HangoutManager",
            UpdateLocationService.class, getClass().getClassLoader());
    retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", UpdateLocationService.class,
        getClass().getClassLoader());
    // Uses the "members/" key with two extra flags; this binding is used only through
    // injectMembers, for inherited members, and never through get.
    taskServiceBinding = (Binding<GcmTaskService>) linker.requestBinding(
        "members/com.google.android.gms.gcm.GcmTaskService", UpdateLocationService.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding is a field dependency, so all seven go into injectBindings and getBindings stays
   * empty.
   */
  @Override public final void getDependencies(Set getBindings, Set injectBindings) {
    injectBindings.add(appBinding);
    injectBindings.add(accountBinding);
    injectBindings.add(serviceApiBinding);
    injectBindings.add(gcmNetworkManagerBinding);
    injectBindings.add(hangoutManagerBinding);
    injectBindings.add(retrofitBinding);
    injectBindings.add(taskServiceBinding);
  }

  /**
   * The fields are set in declaration order, and the superclass binding is applied last to the
   * same object.
   */
  private void injectMembers(UpdateLocationService object) {
    object.app = appBinding.get();
    object.account = accountBinding.get();
    object.serviceApi = serviceApiBinding.get();
    object.gcmNetworkManager = gcmNetworkManagerBinding.get();
    object.hangoutManager = hangoutManagerBinding.get();
    object.retrofit = retrofitBinding.get();
    taskServiceBinding.injectMembers(object);
  }

  /**
   * Each call builds and injects a new service object.
   */
  @Override public final Object get() {
    UpdateLocationService result = new UpdateLocationService();
    injectMembers(result);
    return result;
  }
}
