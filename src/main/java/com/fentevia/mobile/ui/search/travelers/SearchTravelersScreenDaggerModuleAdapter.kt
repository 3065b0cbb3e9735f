/*
 * Registers the screen module's three provided values with the dependency graph, each under a
 * string key. The SearchTravelersFilter provider first takes the filter held by the screen.
 * Without one, it restores the filter from JSON in shared preferences, and with nothing usable
 * stored it saves and returns a new default. The Consumable and LocationArgs providers return the
 * screen's own objects, so the view works on the same instances that onScreenResult updates.
 */
package com.fentevia.mobile.ui.search.travelers

import android.content.Context
import com.fentevia.api.cs.model.SearchTravelersFilter
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.manager.SearchTravelersFilterManager
import com.fentevia.mobile.ui.search.LocationArgs
import com.fentevia.mobile.util.Consumable
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class `SearchTravelersScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<SearchTravelersScreen.DaggerModule>(SearchTravelersScreen.DaggerModule::class.java, injects, includes, false, overrides, true, false)
{
    companion object
    {
        // The module injects members only into SearchTravelersView and declares no includes or
        // overrides.
        val injects = arrayOf("members/com.fentevia.mobile.ui.search.travelers.SearchTravelersView")
        val includes = arrayOfNulls<Class<*>>(0)
        val overrides = arrayOfNulls<Class<*>>(0)
    }

    override fun getBindings(group: BindingsGroup, module: SearchTravelersScreen.DaggerModule)
    {
        // Consumers find each provider only through these exact key strings; the Consumable key
        // spells out its type argument.
        group.contributeProvidesBinding("com.fentevia.api.cs.model.SearchTravelersFilter", ProvideSearchFilterProvidesAdapter(module))
        group.contributeProvidesBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.travelers.SearchTravelerFilterResult>",
                ProvideConsumableSearchTravelerFilterResultProvidesAdapter(module))
        group.contributeProvidesBinding("com.fentevia.mobile.ui.search.LocationArgs", ProvideArgsProvidesAdapter(module))
    }

    class ProvideSearchFilterProvidesAdapter(val module: SearchTravelersScreen.DaggerModule) : ProvidesBinding<SearchTravelersFilter>(
            "com.fentevia.api.cs.model.SearchTravelersFilter", true, "com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen.DaggerModule", "provideSearchFilter")
    {

        var managerBinding: Binding<*>? = null

        init
        {
            setLibrary(false)
        }

        override fun attach(linker: Linker)
        {
            // attach must run before get, which dereferences this binding with !!.
            managerBinding = linker.requestBinding("com.fentevia.mobile.manager.SearchTravelersFilterManager",
                    SearchTravelersScreen.DaggerModule::class.java, javaClass.classLoader, true, true)
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>)
        {
            getBindings.add(managerBinding!!)
        }

        override fun get(): SearchTravelersFilter
        {
            val manager = managerBinding!!.get() as SearchTravelersFilterManager
            // Source order: the screen's filter, then the stored JSON, then a default that gets
            // saved.
            var filter: SearchTravelersFilter? = module.screen.filter
            if (filter == null)
            {
                // Mode 0 is Context.MODE_PRIVATE, the same mode the writes below pass by name.
                val preferences = manager.context.getSharedPreferences("sessionPrefsV5Backup", 0)
                val jsonFilter = preferences.getString("searchTravelerFilter", null)

                val gson = manager.gson
                if (jsonFilter != null)
                {
                    try
                    {
                        // The parsed filter is returned without being stored on the screen, so
                        // each get while screen.filter is null parses the preferences again.
                        return gson.fromJson(jsonFilter, SearchTravelersFilter::class.java)
                    }
                    catch (e: JsonSyntaxException)
                    {
                        // Unparseable JSON is logged and the key is cleared, since putString with
                        // null removes it; control then falls through to build the default.
                        Timber.e(e, "Error while restoring Search Traveler Filters")
                        manager.context.getSharedPreferences(
                                "sessionPrefsV5Backup",
                                Context.MODE_PRIVATE)
                                .edit()
                                .putString("searchTravelerFilter", null)
                                .apply()
                    }

                }

                filter = SearchTravelersFilter()
                // Saving the default as JSON means the next get with no screen filter parses this
                // value instead of building another.
                val s = gson.toJson(filter)
                manager.context.getSharedPreferences(
                        "sessionPrefsV5Backup",
                        Context.MODE_PRIVATE)
                        .edit()
                        .putString("searchTravelerFilter", s)
                        .apply()
            }

            // A filter already held by the screen is returned as is and never written to
            // preferences.
            return filter
        }
    }

    class ProvideConsumableSearchTravelerFilterResultProvidesAdapter(val module: SearchTravelersScreen.DaggerModule) : ProvidesBinding<Consumable<SearchTravelerFilterResult>>(
            "com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.search.travelers.SearchTravelerFilterResult>",
            false, "com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen.DaggerModule", "provideConsumableSearchTravelerFilterResult")
    {
        init
        {
            setLibrary(false)
        }

        override fun get(): Consumable<SearchTravelerFilterResult>
        {
            // Returns the screen's own Consumable, so a value that onScreenResult sets there
            // reaches the view that received it.
            return module.screen.filterResult
        }
    }

    class ProvideArgsProvidesAdapter(val module: SearchTravelersScreen.DaggerModule) : ProvidesBinding<LocationArgs>(
            "com.fentevia.mobile.ui.search.LocationArgs",
            false, "com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen.DaggerModule", "provideArgs")
    {
        init
        {
            setLibrary(false)
        }

        override fun get(): LocationArgs
        {
            // Returns the screen's own LocationArgs, so a location that onScreenResult stores
            // later is seen through the same object.
            return module.screen.locationArgs
        }
    }
}
