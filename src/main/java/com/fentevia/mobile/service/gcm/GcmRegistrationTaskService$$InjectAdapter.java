/*
 * Supplies GcmRegistrationTaskService instances and fills their injected fields from the
 * dependency graph. attach must run before get or injectMembers; it requests bindings for the
 * account, registration manager and network manager, plus the members binding of the
 * GcmTaskService superclass. getDependencies lists all four as members-injection dependencies, and
 * injectFields sets the three fields before delegating to the superclass binding.
 */
package com.fentevia.mobile.service.gcm;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;

import java.util.Set;

public final class GcmRegistrationTaskService$$InjectAdapter extends Binding {
	private Binding<CsAccount> accountBinding;
	private Binding<GcmRegistrationManager> registrationManagerBinding;
	private Binding<GcmNetworkManager> gcmNetworkManagerBinding;
	private Binding<GcmTaskService> taskServiceBinding;

	@Override public final void injectMembers(Object obj) {
		injectFields((GcmRegistrationTaskService) obj);
	}

  public GcmRegistrationTaskService$$InjectAdapter() 
	{
		super("com.fentevia.mobile.service.gcm.GcmRegistrationTaskService",
				"members/com.fentevia.mobile.service.gcm.GcmRegistrationTaskService", false,
				GcmRegistrationTaskService.class);
  }

	@Override public final void attach(Linker linker) {
		accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount",
				GcmRegistrationTaskService.class, getClass().getClassLoader());
		registrationManagerBinding = (Binding<GcmRegistrationManager>) linker.requestBinding("com.fentevia.mobile.service.gcm.GcmRegistrationManager",
				GcmRegistrationTaskService.class, getClass().getClassLoader());
		gcmNetworkManagerBinding = (Binding<GcmNetworkManager>) linker.requestBinding("com.google.android.gms.gcm.GcmNetworkManager",
				GcmRegistrationTaskService.class, getClass().getClassLoader());
		// The superclass is requested by its members/ key, so it only injects into this existing
		// object and is never used to construct one.
		taskServiceBinding = (Binding<GcmTaskService>) linker.requestBinding("members/com.google.android.gms.gcm.GcmTaskService",
				GcmRegistrationTaskService.class, getClass().getClassLoader(), false, true);
	}

	@Override public final void getDependencies(Set getBindings, Set injectMembersBindings) {
		injectMembersBindings.add(accountBinding);
		injectMembersBindings.add(registrationManagerBinding);
		injectMembersBindings.add(gcmNetworkManagerBinding);
		injectMembersBindings.add(taskServiceBinding);
	}

  private void injectFields(GcmRegistrationTaskService object) {
		object.account = accountBinding.get();
		object.registrationManager = registrationManagerBinding.get();
		object.gcmNetworkManager = gcmNetworkManagerBinding.get();
		// Runs after the subclass fields are set and applies superclass injection to the same
		// object rather than to a new instance.
		taskServiceBinding.injectMembers(object);
  }

	/**
	 * Builds the service with its no-argument constructor, so every injected value comes from
	 * injectFields.
	 */
	@Override public final Object get() {
		GcmRegistrationTaskService object = new GcmRegistrationTaskService();
		injectFields(object);
		return object;
	}

}
