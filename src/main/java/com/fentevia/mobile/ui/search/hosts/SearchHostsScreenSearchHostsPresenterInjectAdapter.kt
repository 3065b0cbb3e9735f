/*
 * Supplies SearchHostsPresenter to the object graph. attach looks up one binding for each of the
 * seven constructor parameters and one for the members of BaseViewPresenter. getDependencies
 * reports the first seven as get dependencies and the last as a members-injection dependency, so
 * the linker resolves them all first. get builds the presenter from the resolved values and then
 * injects the superclass members; injectMembers does only that second step.
 */
package com.fentevia.mobile.ui.search.hosts

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter
import retrofit2.Retrofit

class `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter` :
    Binding<SearchHostsScreen.SearchHostsPresenter> {
    /**
     * Each of these bindings stays null until attach runs, and get dereferences them with !!.
     */
    var application: Binding<CsApp>? = null
    var mainPresenter: Binding<MainActivityBlueprint.Presenter>? = null
    var geoLocationManager: Binding<GeoLocationManager>? = null
    var serviceApi: Binding<FenteviaServiceAPI>? = null
    var retrofit: Binding<Retrofit>? = null
    var account: Binding<CsAccount>? = null
    var httpCacheHolder: Binding<HttpCacheHolder>? = null
    /**
     * Fills the fields declared in BaseViewPresenter; the presenter's own dependencies arrive
     * through its constructor.
     */
    var supertype: Binding<BaseViewPresenter<*>>? = null

    constructor() : super(
        "com.fentevia.mobile.ui.search.hosts.SearchHostsScreen\$SearchHostsPresenter",
        "members/com.fentevia.mobile.ui.search.hosts.SearchHostsScreen\$SearchHostsPresenter",
        false,
        SearchHostsScreen.SearchHostsPresenter::class.java
    )

    /**
     * Keys are type names, with $ for nested types. The HttpCacheHolder key carries the
     * HttpUserCache qualifier, so the presenter receives that particular cache, and every request
     * passes this adapter's class loader.
     */
    override fun attach(linker: Linker) {
        application = linker.requestBinding(
            "com.fentevia.mobile.CsApp",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<CsApp>?
        mainPresenter = linker.requestBinding(
            "com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<MainActivityBlueprint.Presenter>?
        geoLocationManager = linker.requestBinding(
            "com.fentevia.mobile.manager.GeoLocationManager",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<GeoLocationManager>?
        serviceApi = linker.requestBinding(
            "com.fentevia.api.cs.FenteviaServiceAPI",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<FenteviaServiceAPI>?
        retrofit = linker.requestBinding(
            "retrofit2.Retrofit",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Retrofit>?
        account = linker.requestBinding(
            "com.fentevia.mobile.manager.CsAccount",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<CsAccount>?
        httpCacheHolder = linker.requestBinding(
            "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<HttpCacheHolder>?
        supertype = linker.requestBinding(
            "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
            SearchHostsScreen.SearchHostsPresenter::class.java,
            `SearchHostsScreen$SearchHostsPresenter$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<BaseViewPresenter<*>>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        getBindings.add(application)
        getBindings.add(mainPresenter)
        getBindings.add(geoLocationManager)
        getBindings.add(serviceApi)
        getBindings.add(retrofit)
        getBindings.add(account)
        getBindings.add(httpCacheHolder)
        // The superclass binding goes into the members set rather than the get set, because it
        // only fills fields of an existing instance.
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: SearchHostsScreen.SearchHostsPresenter) {
        supertype!!.injectMembers(`object`)
    }

    /**
     * Arguments follow the presenter's constructor order. Members injection runs after
     * construction, so the superclass fields are set before the presenter is returned.
     */
    override fun get(): SearchHostsScreen.SearchHostsPresenter {
        val result: SearchHostsScreen.SearchHostsPresenter =
            SearchHostsScreen.SearchHostsPresenter(
                application!!.get(),
                mainPresenter!!.get(),
                geoLocationManager!!.get(),
                serviceApi!!.get(),
                retrofit!!.get(),
                account!!.get(),
                httpCacheHolder!!.get()
            )
        supertype!!.injectMembers(result)
        return result
    }
}
