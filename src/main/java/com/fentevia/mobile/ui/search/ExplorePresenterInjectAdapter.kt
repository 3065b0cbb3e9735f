/*
 * Wires ExplorePresenter into the injection graph: attach asks the Linker for one binding per
 * constructor dependency plus a members binding for BasePresenter. getDependencies reports those
 * bindings, and get builds the presenter from them and then injects its supertype members. attach
 * must run before the other methods, since each of them dereferences the binding fields with !!.
 */
package com.fentevia.mobile.ui.search

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.GeoLocationManager
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.util.Consumable
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * The provides key is the class name, and the members key adds the members/ prefix. The
 * suppression covers the unchecked as casts on bindings that the Linker returns untyped.
 */
@Suppress("UNCHECKED_CAST")
class `ExplorePresenter$$InjectAdapter` :
  Binding<ExplorePresenter>(
    "com.fentevia.mobile.ui.search.ExplorePresenter",
    "members/com.fentevia.mobile.ui.search.ExplorePresenter",
    true,
    ExplorePresenter::class.java
  ) {
  /**
   * Each binding field stays null until attach fills it.
   */
  private var appBinding: Binding<CsApp>? = null
  private var mainPresenterBinding: Binding<MainActivityBlueprint.Presenter>? = null
  private var activityOwnerBinding: Binding<ActivityOwner>? = null
  private var flowPathBinding: Binding<FlowPath>? = null
  private var consumableBinding: Binding<Consumable<Prediction>>? = null
  private var analyticsBinding: Binding<Analytics>? = null
  private var csAccountBinding: Binding<CsAccount>? = null
  private var gsonBinding: Binding<Gson>? = null
  private var geoLocationManagerBinding: Binding<GeoLocationManager>? = null
  private var serviceApiBinding: Binding<FenteviaServiceAPI>? = null
  private var retrofitBinding: Binding<Retrofit>? = null
  private var argsBinding: Binding<ExploreScreen.Args>? = null
  private var coroutineDispatcherBinding: Binding<CoroutineDispatcher>? = null
  private var supertypeBinding: Binding<BasePresenter>? = null

  /**
   * Each request names ExplorePresenter as the requiring class and uses this adapter's class
   * loader. Nested types use the $ binary name, such as MainActivityBlueprint$Presenter. Only the
   * supertype request passes false as its fourth argument.
   */
  override fun attach(linker: Linker): Unit {
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<CsApp>?
    mainPresenterBinding =
        linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
            as Binding<MainActivityBlueprint.Presenter>?
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<ActivityOwner>?
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<FlowPath>?
    consumableBinding =
        linker.requestBinding("com.fentevia.mobile.util.Consumable<com.fentevia.api.cs.model.places.Prediction>",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
            as Binding<Consumable<Prediction>>?
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<Analytics>?
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<CsAccount>?
    gsonBinding = linker.requestBinding("com.google.gson.Gson",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<Gson>?
    geoLocationManagerBinding =
        linker.requestBinding("com.fentevia.mobile.manager.GeoLocationManager",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
            as Binding<GeoLocationManager>?
    serviceApiBinding =
        linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
            as Binding<FenteviaServiceAPI>?
    retrofitBinding =
        linker.requestBinding("retrofit2.Retrofit",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
            as Binding<Retrofit>?
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.search.ExploreScreen\$Args",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<ExploreScreen.Args>?
    coroutineDispatcherBinding = linker.requestBinding("kotlinx.coroutines.CoroutineDispatcher",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<CoroutineDispatcher>?
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BasePresenter",
        ExplorePresenter::class.java, `ExplorePresenter$$InjectAdapter`::class.java.classLoader, false, true)
        as Binding<BasePresenter>?
  }

  /**
   * Constructor bindings go into getBindings, and the BasePresenter members binding goes into
   * injectMembersBindings, matching how get and injectMembers use them.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>): Unit {
    getBindings.add(appBinding!!)
    getBindings.add(mainPresenterBinding!!)
    getBindings.add(activityOwnerBinding!!)
    getBindings.add(flowPathBinding!!)
    getBindings.add(consumableBinding!!)
    getBindings.add(analyticsBinding!!)
    getBindings.add(csAccountBinding!!)
    getBindings.add(gsonBinding!!)
    getBindings.add(geoLocationManagerBinding!!)
    getBindings.add(serviceApiBinding!!)
    getBindings.add(retrofitBinding!!)
    getBindings.add(argsBinding!!)
    getBindings.add(coroutineDispatcherBinding!!)
    injectMembersBindings.add(supertypeBinding!!)
  }

  /**
   * Only BasePresenter members are injected here; ExplorePresenter gets its own dependencies
   * through its constructor.
   */
  override fun injectMembers(`object`: ExplorePresenter): Unit {
    supertypeBinding!!.injectMembers(`object`)
  }

  override fun get(): ExplorePresenter {
    // Arguments are passed by position, so their order must match the ExplorePresenter
    // constructor's parameter order; swapping two of the same type would not be caught by the
    // compiler.
    val result = ExplorePresenter(appBinding!!.get(),
        mainPresenterBinding!!.get(), activityOwnerBinding!!.get(), flowPathBinding!!.get(),
        consumableBinding!!.get(), analyticsBinding!!.get(), csAccountBinding!!.get(),
        gsonBinding!!.get(), geoLocationManagerBinding!!.get(), serviceApiBinding!!.get(),
        retrofitBinding!!.get(), argsBinding!!.get(), coroutineDispatcherBinding!!.get())
    // Supertype members are injected after construction, so they are not yet set while the
    // ExplorePresenter constructor runs.
    supertypeBinding!!.injectMembers(result)
    return result
  }
}
