/*
 * Registers what EditAccountScreen.DaggerModule provides with the injection graph. getBindings
 * adds a single binding, keyed by the name of the Data class, and its adapter calls the module
 * instance's provideData each time a value is requested. The constructor passes the module class
 * and three key lists to the base adapter: one members key for EditAccountView, and empty
 * static-injection and include lists.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class EditAccountScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<EditAccountScreen.DaggerModule> {

    /**
     * Each entry is a key string: the members/ prefix followed by the fully qualified class name
     * whose fields the graph may inject.
     */
    private static final String[] injectables = {
            "members/com.fentevia.mobile.ui.settings.EditAccountView",
    };

    private static final Class<?>[] staticInjections = {
    };

    private static final Class<?>[] includes = {
    };

    public EditAccountScreen$DaggerModule$$ModuleAdapter() {
        super(EditAccountScreen.DaggerModule.class, injectables, staticInjections, false, includes, true, false);
    }

    @Override
    public void getBindings(BindingsGroup bindings, EditAccountScreen.DaggerModule module) {
        EditAccountScreen.DaggerModule typedModule = (EditAccountScreen.DaggerModule) module;
        // This key must match the string the Presenter adapter requests for its Data dependency,
        // or that dependency cannot be linked to this module.
        bindings.contributeProvidesBinding("com.fentevia.mobile.ui.settings.EditAccountScreen$Data", new ProvideDataProvidesAdapter(typedModule));
    }

    /**
     * Provides the call to invoke an {@code @Provides} method and retrieve its created object.
     */
    public static final class ProvideDataProvidesAdapter extends ProvidesBinding<EditAccountScreen.Data> {
        /**
         * The module instance whose provideData is called. It comes from getBindings, so it is the
         * same module object the graph was given.
         */
        private final EditAccountScreen.DaggerModule module;

        public ProvideDataProvidesAdapter(EditAccountScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.settings.EditAccountScreen$Data", false, "com.fentevia.mobile.ui.settings.EditAccountScreen.DaggerModule", "provideData");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public EditAccountScreen.Data get() {
            // provideData returns the enclosing screen's final data field, so every call through
            // one module returns the same Data object.
            return module.provideData();
        }
    }
}
