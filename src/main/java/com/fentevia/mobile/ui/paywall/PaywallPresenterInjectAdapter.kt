/*
 * Acts as the Binding that builds PaywallPresenter instances for the dependency graph. attach has
 * to run first. It asks the Linker for one binding for each constructor dependency, plus a members
 * binding for BasePresenter, and stores them in nullable fields. getDependencies reports those
 * bindings to the graph. get then builds the presenter from the value of each binding and runs
 * members injection through the BasePresenter binding. If getDependencies, get or injectMembers is
 * called before attach, the !! checks throw a NullPointerException.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.api.cs.paywall.PaywallService
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.CurrentUserIdProvider
import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.ui.ActivityOwner
import com.squareup.picasso.Picasso
import retrofit2.Retrofit

/**
 * Injection adapter that Dagger uses to setup object graphs for {@link com.fentevia.mobile.ui.paywall.PaywallPresenter}.
 */
class `PaywallPresenter$$InjectAdapter`
    : Binding<PaywallPresenter>("com.fentevia.mobile.ui.paywall.PaywallPresenter", 
    "members/com.fentevia.mobile.ui.paywall.PaywallPresenter", 
    true, PaywallPresenter::class.java) {
    // Each binding field stays null until attach fills it. The nine constructor bindings are
    // declared in the same order as the arguments get passes to PaywallPresenter.
    private var billingManagerBinding: Binding<BillingManager>? = null
    private var activityOwnerBinding: Binding<ActivityOwner>? = null
    private var currentUserIdProviderBinding: Binding<CurrentUserIdProvider>? = null
    private var launcherBinding: Binding<Launcher>? = null
    private var paywallServiceBinding: Binding<PaywallService>? = null
    private var retrofitBinding: Binding<Retrofit>? = null
    private var argsBinding: Binding<Args>? = null
    private var analyticsBinding: Binding<Analytics>? = null
    private var picassoBinding: Binding<Picasso>? = null
    // Holds the binding for the members inherited from BasePresenter. It is typed `in
    // PaywallPresenter`, so a binding for the supertype can still inject into a PaywallPresenter.
    private var basePresenterBinding: Binding<in PaywallPresenter>? = null
    
        // Every key is a fully qualified type name. The BasePresenter key carries the same
        // members/ prefix that this adapter uses for its own members key in the super constructor.
        // That request is also the only one whose first flag is false.
        override fun attach(linker: Linker) {
        billingManagerBinding = linker.requestBinding("com.fentevia.mobile.playbilling.BillingManager", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<BillingManager>?
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<ActivityOwner>?
        currentUserIdProviderBinding = linker.requestBinding("com.fentevia.mobile.data.CurrentUserIdProvider", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<CurrentUserIdProvider>?
        launcherBinding = linker.requestBinding("com.fentevia.mobile.ui.paywall.Launcher", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Launcher>?
        paywallServiceBinding = linker.requestBinding("com.fentevia.api.cs.paywall.PaywallService", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<PaywallService>?
        retrofitBinding = linker.requestBinding("retrofit2.Retrofit", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Retrofit>?
        argsBinding = linker.requestBinding("com.fentevia.mobile.ui.paywall.Args", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Args>?
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Analytics>?
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Picasso>?
        basePresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BasePresenter", PaywallPresenter::class.java, `PaywallPresenter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<in PaywallPresenter>?
    }
    // Constructor dependencies go into bindings, and the BasePresenter binding goes into
    // membersBindings. This split matches how get uses the first group and injectMembers uses the
    // second.
    override fun getDependencies(bindings: MutableSet<Binding<*>>, membersBindings: MutableSet<Binding<*>>) {
        bindings.add(billingManagerBinding!!)
        bindings.add(activityOwnerBinding!!)
        bindings.add(currentUserIdProviderBinding!!)
        bindings.add(launcherBinding!!)
        bindings.add(paywallServiceBinding!!)
        bindings.add(retrofitBinding!!)
        bindings.add(argsBinding!!)
        bindings.add(analyticsBinding!!)
        bindings.add(picassoBinding!!)
        membersBindings.add(basePresenterBinding!!)
      }
    // Only members injected through the BasePresenter binding are set here; this adapter injects
    // no PaywallPresenter fields of its own.
    override fun injectMembers(`object`: PaywallPresenter?) {
        basePresenterBinding!!.injectMembers(`object`)
      }
    override fun get(): PaywallPresenter {
        // The value of each binding supplies one constructor argument, in declaration order.
        val result = PaywallPresenter(billingManagerBinding!!.get(), activityOwnerBinding!!.get(), currentUserIdProviderBinding!!.get(), launcherBinding!!.get(), paywallServiceBinding!!.get(), retrofitBinding!!.get(), argsBinding!!.get(), analyticsBinding!!.get(), picassoBinding!!.get())
        // Members injection runs after construction, so inherited injected fields are not yet set
        // while the PaywallPresenter constructor runs.
        injectMembers(result)
        return result
      }
  }
