/*
 * Registers one binding with the injection graph: it builds the Play services payments client from
 * the Application. getBindings adds the adapter under the PaymentsClient key. attach then resolves
 * the Application binding through the linker, and get passes that Application to
 * GooglePayModule.providePaymentsClient. The module lists no injected types, no static injections
 * and no included modules.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.app.Application;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.Set;

public final class GooglePayModule$$ModuleAdapter extends ModuleAdapter<GooglePayModule> {
  private static final String[] INJECTS = {  };

  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {  };

  public GooglePayModule$$ModuleAdapter() {
    super(GooglePayModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, GooglePayModule module) {
    // This key string must match the one that consumers request for PaymentsClient and the one
    // passed to the adapter's constructor.
    map.contributeProvidesBinding("com.google.android.gms.wallet.PaymentsClient", new ProvidePaymentsClientProvidesAdapter(module));
  }

  @Override
  public final GooglePayModule newModule() {
    return new GooglePayModule();
  }

  public static final class ProvidePaymentsClientProvidesAdapter extends ProvidesBinding<PaymentsClient> {
    private final GooglePayModule module;
    private Binding<Application> app;

    public ProvidePaymentsClientProvidesAdapter(GooglePayModule module) {
      super("com.google.android.gms.wallet.PaymentsClient", true, "com.fentevia.mobile.ui.profile.verification.GooglePayModule", "providePaymentsClient");
      this.module = module;
      setLibrary(false);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Must run before get, because app stays null until this call.
      app = (Binding<Application>) linker.requestBinding("android.app.Application", GooglePayModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports app as this binding's only dependency.
      getBindings.add(app);
    }

    @Override
    public PaymentsClient get() {
      return module.providePaymentsClient(app.get());
    }
  }
}
