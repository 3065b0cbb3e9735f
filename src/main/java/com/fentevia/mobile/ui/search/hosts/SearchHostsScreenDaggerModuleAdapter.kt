/*
 * Registers the bindings of SearchHostsScreen.DaggerModule with the object graph, and all three
 * are backed by the screen the module holds. getBindings contributes a SearchHostsFilter, the
 * screen's consumable of filter results and its LocationArgs, each under its type key. INJECTS
 * names SearchHostsView as the class whose members they serve. Only the filter binding has a
 * dependency, SearchHostsFilterManager, which the linker resolves through attach before get runs.
 */
package com.fentevia.mobile.ui.search.hosts

import com.fentevia.api.cs.model.SearchHostsFilter
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.manager.SearchHostsFilterManager
import com.fentevia.mobile.ui.search.LocationArgs
import com.fentevia.mobile.util.Consumable

class `SearchHostsScreen$DaggerModule$$ModuleAdapter` :
    ModuleAdapter<SearchHostsScreen.DaggerModule?>(
        SearchHostsScreen.DaggerModule::class.java, INJECTS,
        STATICS, false, OVERRIDES, true, false
    ) {
    override fun getBindings(
        map: BindingsGroup?, `object`: SearchHostsScreen.DaggerModule?
    ) {
        // The cast and map!! assume that the graph always passes this module and a bindings group.
        val module = `object` as SearchHostsScreen.DaggerModule
        map!!.contributeProvidesBinding(
            "com.fentevia.api.cs.model.SearchHostsFilter",
            ProvideSearchFilterProvidesAdapter(module)
        )
        map.contributeProvidesBinding(
            "com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.hosts.SearchHostFilterResult>",
            ProvideConsumableSearchHostFilterResultProvidesAdapter(module)
        )
        map.contributeProvidesBinding(
            "com.fentevia.mobile.ui.search.LocationArgs",
            ProvideArgsProvidesAdapter(module)
        )
    }

    class ProvideSearchFilterProvidesAdapter(val module: SearchHostsScreen.DaggerModule) :
        ProvidesBinding<SearchHostsFilter?>(
            "com.fentevia.api.cs.model.SearchHostsFilter",
            true,
            "com.fentevia.mobile.ui.search.hosts.SearchHostsScreen.DaggerModule",
            "provideSearchFilter"
        ) {
        var searchHostsFilterManager: Binding<SearchHostsFilterManager>? = null

        init {
            setLibrary(false)
        }

        /**
         * Must run before get, which dereferences this binding with !!.
         */
        override fun attach(linker: Linker) {
            searchHostsFilterManager = linker.requestBinding(
                "com.fentevia.mobile.manager.SearchHostsFilterManager",
                SearchHostsScreen.DaggerModule::class.java,
                ProvideSearchFilterProvidesAdapter::class.java.classLoader,
                true, true
            ) as Binding<SearchHostsFilterManager>?
        }

        /**
         * Reporting the manager binding lets the linker resolve it before get is called.
         */
        override fun getDependencies(
            getBindings: MutableSet<Binding<*>?>,
            injectMembersBindings: MutableSet<Binding<*>?>
        ) {
            getBindings!!.add(searchHostsFilterManager)
        }

        /**
         * The screen's own filter wins. Otherwise the JSON stored under searchHostFilter is
         * parsed, and if none is stored a default filter is built and saved through the manager.
         * The fallback is not stored on the screen, so every call made while the screen's filter
         * is null reads the preferences again.
         */
        override fun get(): SearchHostsFilter {
            val manager = searchHostsFilterManager!!.get()
            var filter = module.screen.filter
            if (filter == null) {
                // Fall back to the filter saved in the backup preferences
                val savedJson = manager.context.getSharedPreferences("sessionPrefsV5Backup", 0)
                    .getString("searchHostFilter", null)
                if (savedJson == null) {
                    filter = SearchHostsFilter()
                    manager.saveFilter(filter)
                } else {
                    filter = manager.gson.fromJson(savedJson, SearchHostsFilter::class.java)
                }
            }
            return filter
        }
    }

    class ProvideConsumableSearchHostFilterResultProvidesAdapter(val module: SearchHostsScreen.DaggerModule) :
        ProvidesBinding<Consumable<SearchHostFilterResult>?>(
            "com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.hosts.SearchHostFilterResult>",
            false,
            "com.fentevia.mobile.ui.search.hosts.SearchHostsScreen.DaggerModule",
            "provideConsumableSearchHostFilterResult"
        ) {
        init {
            setLibrary(false)
        }

        /**
         * Returns the screen's own instance, so the view and onScreenResult share one consumable.
         */
        override fun get(): Consumable<SearchHostFilterResult> {
            return module.screen.filterResultConsumable
        }
    }

    class ProvideArgsProvidesAdapter(val module: SearchHostsScreen.DaggerModule) :
        ProvidesBinding<LocationArgs?>(
            "com.fentevia.mobile.ui.search.LocationArgs",
            false,
            "com.fentevia.mobile.ui.search.hosts.SearchHostsScreen.DaggerModule",
            "provideArgs"
        ) {
        init {
            setLibrary(false)
        }

        /**
         * Returns the screen's own instance, so a location set by onScreenResult is seen by the
         * injected view.
         */
        override fun get(): LocationArgs {
            return module.screen.locationArgs
        }
    }

    companion object {
        /**
         * The single class whose members this module serves.
         */
        val INJECTS = arrayOf<String?>(
            "members/com.fentevia.mobile.ui.search.hosts.SearchHostsView"
        )
        val STATICS = arrayOf<Class<*>?>()
        val OVERRIDES = arrayOf<Class<*>?>()
    }
}
