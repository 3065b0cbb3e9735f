/*
 * Dagger module adapter for SignupScreen.DaggerModule. getBindings registers a single provider
 * under the SignupScreen$Data key, and that provider forwards every get call to the module's
 * provideData. As a result, anything injected into SignupView that asks for Data receives the
 * object held by the screen that created the module.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

/**
 * Module adapter for {@link SignupScreen.DaggerModule}.
 */
public final class SignupScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<SignupScreen.DaggerModule> {
    /**
     * Lists the members key of SignupView, the type this module can inject.
     */
    public static final String[] injectableTypes = {"members/com.fentevia.mobile.ui.setup.SignupView",};
    public static final Class<?>[] staticInjections = {};
    public static final Class<?>[] includes = {};

    public SignupScreen$DaggerModule$$ModuleAdapter() {
        super(SignupScreen.DaggerModule.class, injectableTypes,
                staticInjections, false, includes, true, false);
    }

    /**
     * Registers the binding that provides the screen's {@link SignupScreen.Data}.
     */
    @Override
    public final void getBindings(BindingsGroup map,
                            final SignupScreen.DaggerModule moduleObj) {
        final SignupScreen.DaggerModule module =
                (SignupScreen.DaggerModule) moduleObj;
        // This key string must match the key under which consumers request SignupScreen.Data, or
        // the binding will not be found.
        map.contributeProvidesBinding("com.fentevia.mobile.ui.setup.SignupScreen$Data",
                new ProvideDataProvidesAdapter(module));
    }

    /**
     * Provides the {@link SignupScreen.Data} held by the module's screen.
     */
    public static final class ProvideDataProvidesAdapter
            extends ProvidesBinding<SignupScreen.Data> {
        public final SignupScreen.DaggerModule module;

        public ProvideDataProvidesAdapter(SignupScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.setup.SignupScreen$Data",
                    true, "com.fentevia.mobile.ui.setup.SignupScreen.DaggerModule", "provideData");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public final SignupScreen.Data get() {
            // provideData returns the enclosing screen's data field, so every get on the same
            // module yields the same Data instance rather than a new one.
            return module.provideData();
        }
    }
}
