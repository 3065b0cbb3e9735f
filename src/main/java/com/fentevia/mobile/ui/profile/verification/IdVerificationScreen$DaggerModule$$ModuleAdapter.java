/*
 * Registers three providers for the ID-verification module: the Ixsafen client, its config, and a
 * String qualified with @IxsafenToken. Each adapter wraps one module instance, resolves its inputs
 * from the linker in attach, reports them in getDependencies, and on get calls the matching module
 * method with those inputs. The config adapter depends on the token key that the third adapter
 * contributes, so building an IxsafenConfig first runs provideIxsafenToken and its blocking server
 * request. The single INJECTS entry is the members key of IdVerificationView.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.app.Application;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;

import java.util.Set;

public final class IdVerificationScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<IdVerificationScreen$DaggerModule> {
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.verification.IdVerificationView", };
  
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  
  private static final Class<?>[] INCLUDES = {  };
  
  public IdVerificationScreen$DaggerModule$$ModuleAdapter() {
    super(IdVerificationScreen$DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, IdVerificationScreen$DaggerModule module) {
    // A key is the type's class name, or for a qualified type the annotation, a slash and the
    // type; each must match, character for character, the keys that adapters pass to
    // requestBinding in attach.
    map.contributeProvidesBinding("com.ixsafen.android.sdk.capture.Ixsafen", new ProvideIxsafenProvidesAdapter(module));
    map.contributeProvidesBinding("com.ixsafen.android.sdk.capture.IxsafenConfig", new ProvideIxsafenConfigProvidesAdapter(module));
    map.contributeProvidesBinding("@com.fentevia.mobile.IxsafenToken()/java.lang.String", new ProvideIxsafenTokenProvidesAdapter(module));
  }
  
  @Override
  public final IdVerificationScreen$DaggerModule newModule() {
    // The module declares no fields, so any fresh instance provides the same bindings.
    return new IdVerificationScreen$DaggerModule();
  }

  public static final class ProvideIxsafenProvidesAdapter extends ProvidesBinding<Ixsafen> {
    private final IdVerificationScreen$DaggerModule module;
    /**
     * Stays null until attach runs, so calling get before attach throws NullPointerException.
     */
    private Binding<Application> app;

    public ProvideIxsafenProvidesAdapter(IdVerificationScreen$DaggerModule module) {
      // Unlike the other two adapters in this module, this one passes true as the second argument.
      super("com.ixsafen.android.sdk.capture.Ixsafen", true, "com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$DaggerModule", "provideIxsafen");
      this.module = module;
      setLibrary(false);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      app = (Binding<Application>) linker.requestBinding("android.app.Application", IdVerificationScreen$DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(app);
    }

    @Override
    public Ixsafen get() {
      // The client is built from the Application with IxsafenFactory.create(app).getClient().
      return module.provideIxsafen(app.get());
    }
  }

  public static final class ProvideIxsafenConfigProvidesAdapter extends ProvidesBinding<IxsafenConfig> {
    private final IdVerificationScreen$DaggerModule module;
    /**
     * Filled from the key that ProvideIxsafenTokenProvidesAdapter contributes, so each config
     * built here pulls a token through that adapter.
     */
    private Binding<String> token;
    private Binding<Application> app;
    private Binding<String> endpoint;

    public ProvideIxsafenConfigProvidesAdapter(IdVerificationScreen$DaggerModule module) {
      super("com.ixsafen.android.sdk.capture.IxsafenConfig", false, "com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$DaggerModule", "provideIxsafenConfig");
      this.module = module;
      setLibrary(false);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      token = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.IxsafenToken()/java.lang.String", IdVerificationScreen$DaggerModule.class, getClass().getClassLoader());
      app = (Binding<Application>) linker.requestBinding("android.app.Application", IdVerificationScreen$DaggerModule.class, getClass().getClassLoader());
      // The endpoint key is contributed outside this module; the default service URL is this
      // string with ixsafen/v2/ appended directly, with no separator added.
      endpoint = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.api.CsApiEndpoint()/java.lang.String", IdVerificationScreen$DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(token);
      getBindings.add(app);
      getBindings.add(endpoint);
    }

    @Override
    public IxsafenConfig get() {
      // Arguments follow provideIxsafenConfig's parameter order (app, endpoint, token), not the
      // order attach requests them in; for example, an endpoint ending in /api/ gives a default
      // URL ending in /api/ixsafen/v2/ unless the ixsafen_api_url setting overrides it.
      return module.provideIxsafenConfig(app.get(), endpoint.get(), token.get());
    }
  }

  public static final class ProvideIxsafenTokenProvidesAdapter extends ProvidesBinding<String> {
    private final IdVerificationScreen$DaggerModule module;
    private Binding<FenteviaServiceAPI> api;

    public ProvideIxsafenTokenProvidesAdapter(IdVerificationScreen$DaggerModule module) {
      super("@com.fentevia.mobile.IxsafenToken()/java.lang.String", false, "com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$DaggerModule", "provideIxsafenToken");
      this.module = module;
      setLibrary(false);
    }

    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", IdVerificationScreen$DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(api);
    }

    @Override
    public String get() {
      // Each call runs provideIxsafenToken, which asks the server for a token for the package name
      // com.fentevia.mobile.android on the io scheduler and blocks the calling thread until the
      // first response arrives, returning its sdk_token.
      return module.provideIxsafenToken(api.get());
    }
  }
}
