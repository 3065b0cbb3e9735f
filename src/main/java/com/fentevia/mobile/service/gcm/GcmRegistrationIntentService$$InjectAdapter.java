/*
 * Supplies GcmRegistrationIntentService instances and fills their injected fields from the
 * dependency graph. attach must run first: it asks the linker for the account, registration
 * manager and network manager bindings, each keyed by its class name. getDependencies reports
 * those three as members-injection dependencies, and get or injectMembers then copies each
 * binding's current value into the service's package-private fields.
 */
package com.fentevia.mobile.service.gcm;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.google.android.gms.gcm.GcmNetworkManager;

import java.util.Set;

public final class GcmRegistrationIntentService$$InjectAdapter extends Binding {
	private Binding<CsAccount> accountBinding;
	private Binding<GcmRegistrationManager> registrationManagerBinding;
	private Binding<GcmNetworkManager> gcmNetworkManagerBinding;

	@Override public final void injectMembers(Object obj) {
		injectFields((GcmRegistrationIntentService) obj);
	}

  public GcmRegistrationIntentService$$InjectAdapter() 
	{
		// The first key serves provision through get and the second, prefixed with members/,
		// serves field injection into an existing service object.
		super("com.fentevia.mobile.service.gcm.GcmRegistrationIntentService",
				"members/com.fentevia.mobile.service.gcm.GcmRegistrationIntentService", false,
				GcmRegistrationIntentService.class);
  }

	@Override public final void attach(Linker linker) {
		accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
		registrationManagerBinding = (Binding<GcmRegistrationManager>) linker.requestBinding("com.fentevia.mobile.service.gcm.GcmRegistrationManager",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
		gcmNetworkManagerBinding = (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
	}

	@Override public final void getDependencies(Set getBindings, Set injectMembersBindings) {
		injectMembersBindings.add(accountBinding);
		injectMembersBindings.add(registrationManagerBinding);
		injectMembersBindings.add(gcmNetworkManagerBinding);
	}

  /**
   * Relies on attach having run, since the binding fields stay null until then and each get()
   * below would throw.
   */
  private void injectFields(GcmRegistrationIntentService object) {
		object.account = accountBinding.get();
		object.registrationManager = registrationManagerBinding.get();
		object.gcmNetworkManager = gcmNetworkManagerBinding.get();
  }

	@Override public final Object get() {
		GcmRegistrationIntentService object = new GcmRegistrationIntentService();
		injectFields(object);
		return object;
	}

}
