/*
 * Makes the two provider methods of the SearchEventsScreen module available to the dependency
 * graph. getBindings gives the bindings group one adapter per provided key: one for the screen's
 * Data and one for its LocationArgs. Each adapter holds the module instance and calls the matching
 * provider method on every get. The INJECTS entry names SearchEventsView as the members-injection
 * entry point that these bindings serve.
 */
package com.fentevia.mobile.ui.search.events;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.ui.search.LocationArgs;

public final class SearchEventsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<SearchEventsScreen.DaggerModule> {
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.search.events.SearchEventsView", };

    public static final Class<?>[] STATIC_INJECTIONS = { };

    public static final Class<?>[] INCLUDES = {  };

    public SearchEventsScreen$DaggerModule$$ModuleAdapter() {
        // Passes the module class, the SearchEventsView entry point and the empty static-injection
        // and include lists to ModuleAdapter.
        super(SearchEventsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public void getBindings(BindingsGroup bindings, SearchEventsScreen.DaggerModule module) {
        // These string keys must match the keys other adapters request from the linker; for
        // example, the $Data key here is the one the Presenter's inject adapter asks for.
        bindings.contributeProvidesBinding("com.fentevia.mobile.ui.search.events.SearchEventsScreen$Data", new ProvidesDataProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.fentevia.mobile.ui.search.LocationArgs", new ProvideArgsProvidesAdapter(module));
    }

    public static final class ProvidesDataProvidesAdapter extends ProvidesBinding<SearchEventsScreen.Data> {
        public final SearchEventsScreen.DaggerModule module;

        public ProvidesDataProvidesAdapter(SearchEventsScreen.DaggerModule module) {
            super("com.fentevia.mobile.ui.search.events.SearchEventsScreen$Data", false, "com.fentevia.mobile.ui.search.events.SearchEventsScreen.DaggerModule", "providesData");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public SearchEventsScreen.Data get() {
            // Nothing is cached: each get calls providesData again, and that method returns the
            // enclosing screen's own Data field, so every consumer receives the same object.
            return module.providesData();
        }
    }

    public static final class ProvideArgsProvidesAdapter extends ProvidesBinding<LocationArgs> {
        public final SearchEventsScreen.DaggerModule module;

        public ProvideArgsProvidesAdapter(SearchEventsScreen.DaggerModule module) {
            // The last two arguments record the module class and the provider method name for this
            // binding.
            super("com.fentevia.mobile.ui.search.LocationArgs", false, "com.fentevia.mobile.ui.search.events.SearchEventsScreen.DaggerModule", "provideArgs");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public LocationArgs get() {
            return module.provideArgs();
        }
    }
}
