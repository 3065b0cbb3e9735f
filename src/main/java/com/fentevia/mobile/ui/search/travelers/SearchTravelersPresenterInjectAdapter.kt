/*
 * Builds a SearchTravelersPresenter for the dependency graph from string-keyed bindings. attach
 * asks the Linker for one binding per constructor dependency, plus one members binding for the
 * BaseViewPresenter supertype. getDependencies reports those bindings so the graph can link them.
 * get resolves each binding, calls the constructor and then injects the supertype's members into
 * the new object. attach must run before any other method, since every binding field starts null
 * and each use goes through !!.
 */
package com.fentevia.mobile.ui.search.travelers

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.util.RemoteConfigManager
import retrofit2.Retrofit

/**
 * The first key names the provided type and the second, with the members/ prefix, names member
 * injection of that type; both use the $ form of the nested class name.
 */
class `SearchTravelersScreen$SearchTravelersPresenter$$InjectAdapter` : Binding<SearchTravelersScreen.SearchTravelersPresenter>(
        "com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen\$SearchTravelersPresenter",
        "members/com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen\$SearchTravelersPresenter"
        , false, SearchTravelersScreen.SearchTravelersPresenter::class.java)
{
    /**
     * Each field holds the binding for one constructor argument and stays null until attach runs;
     * supertypeBinding covers only the BaseViewPresenter members.
     */
    var mainPresenterBinding: Binding<*>? = null
    var appBinding: Binding<*>? = null
    var accountBinding: Binding<*>? = null
    var geoLocationBinding: Binding<*>? = null
    var apiBinding: Binding<*>? = null
    var retrofitBinding: Binding<*>? = null
    var httpCacheBinding: Binding<*>? = null
    var remoteConfigBinding: Binding<*>? = null
    var supertypeBinding: Binding<*>? = null

    override fun attach(linker: Linker)
    {
        mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        geoLocationBinding = linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        retrofitBinding = linker.requestBinding("retrofit2.Retrofit",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        // This key puts the HttpUserCache qualifier ahead of the type, so only a binding
        // registered under that exact qualified key satisfies it, not one keyed by HttpCacheHolder
        // alone.
        httpCacheBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        remoteConfigBinding = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, true, true)
        // Unlike the requests above, this one passes false as its fourth argument and uses a
        // members/ key, because it serves field injection rather than supplying a value.
        supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter",
                SearchTravelersScreen.SearchTravelersPresenter::class.java, javaClass.classLoader, false, true)
    }

    /**
     * Constructor dependencies go into getBindings and the supertype members binding goes into
     * injectMembersBindings, matching how get and injectMembers use them.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>)
    {
        getBindings.add(mainPresenterBinding!!)
        getBindings.add(appBinding!!)
        getBindings.add(accountBinding!!)
        getBindings.add(geoLocationBinding!!)
        getBindings.add(apiBinding!!)
        getBindings.add(retrofitBinding!!)
        getBindings.add(httpCacheBinding!!)
        getBindings.add(remoteConfigBinding!!)
        injectMembersBindings.add(supertypeBinding!!)
    }

    override fun injectMembers(searchTravelersPresenter: SearchTravelersScreen.SearchTravelersPresenter)
    {
        // Only the BaseViewPresenter members are injected here; nothing is passed to the
        // presenter's constructor.
        @Suppress("UNCHECKED_CAST")
        (supertypeBinding as Binding<Any?>).injectMembers(searchTravelersPresenter)
    }

    override fun get(): SearchTravelersScreen.SearchTravelersPresenter
    {
        // Every call constructs a new presenter; a cast throws ClassCastException if a binding
        // returns an object of another type.
        val mainPresenter = mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter
        val app = appBinding!!.get() as CsApp
        val account = accountBinding!!.get() as CsAccount
        val geoLocationManager = geoLocationBinding!!.get() as GeoLocationManager
        val api = apiBinding!!.get() as FenteviaServiceAPI
        val retrofit = retrofitBinding!!.get() as Retrofit
        val httpCacheHolder = httpCacheBinding!!.get() as HttpCacheHolder
        // Resolved, but not passed to the presenter
        remoteConfigBinding!!.get() as RemoteConfigManager
        val result = SearchTravelersScreen.SearchTravelersPresenter(mainPresenter, app, account, geoLocationManager,
                api, retrofit, httpCacheHolder)
        // Supertype members are injected after construction, so they are not yet set while the
        // constructor and its property initializers run.
        @Suppress("UNCHECKED_CAST")
        (supertypeBinding as Binding<Any?>).injectMembers(result)
        return result
    }
}
