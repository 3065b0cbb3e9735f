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

	@Override public final void a(Object obj) {
		injectFields((GcmRegistrationIntentService) obj);
	}

  public GcmRegistrationIntentService$$InjectAdapter() 
	{
		super("com.fentevia.mobile.service.gcm.GcmRegistrationIntentService",
				"members/com.fentevia.mobile.service.gcm.GcmRegistrationIntentService", false,
				GcmRegistrationIntentService.class);
  }

	/**
	 * Each key is a fully qualified type name. Moving or renaming CsAccount,
	 * GcmRegistrationManager or GcmNetworkManager means these strings must change too.
	 */
	@Override public final void a(Linker linker) {
		accountBinding = (Binding<CsAccount>) linker.a("com.fentevia.mobile.data.CsAccount",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
		registrationManagerBinding = (Binding<GcmRegistrationManager>) linker.a("com.fentevia.mobile.service.gcm.GcmRegistrationManager",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
		gcmNetworkManagerBinding = (Binding<GcmNetworkManager>) linker.a("com.google.android.gms.gcm.GcmNetworkManager",
				GcmRegistrationIntentService.class, getClass().getClassLoader());
	}

	/**
	 * All three go into injectMembersBindings only. Nothing is added to getBindings.
	 */
	@Override public final void a(Set getBindings, Set injectMembersBindings) {
		injectMembersBindings.add(accountBinding);
		injectMembersBindings.add(registrationManagerBinding);
		injectMembersBindings.add(gcmNetworkManagerBinding);
	}

  /**
   * a(Linker) must run first, or the binding fields are still null here.
   */
  private void injectFields(GcmRegistrationIntentService object) {
		object.account = accountBinding.a();
		object.registrationManager = registrationManagerBinding.a();
		object.gcmNetworkManager = gcmNetworkManagerBinding.a();
  }

	/**
	 * Builds the service with its no-arg constructor and fills its fields before returning it.
	 */
	@Override public final Object a() {
		GcmRegistrationIntentService object = new GcmRegistrationIntentService();
		injectFields(object);
		return object;
	}

}
