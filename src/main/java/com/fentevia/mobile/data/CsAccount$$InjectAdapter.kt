/*
 * Fills the injected fields of a CsAccount from a Linker-built graph. The Linker calls attach
 * first, which looks up one binding per dependency by its key string and stores it in a field.
 * getDependencies reports all seven bindings as members-injection dependencies and none as
 * get-dependencies. injectMembers then reads each binding and assigns its value to the matching
 * lateinit property, so it must run only after attach.
 */
package com.fentevia.mobile.data

import androidx.work.WorkManager

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.MembersManager
import com.fentevia.mobile.manager.SyncManager
import com.google.gson.Gson

/**
 * Injection adapter that fills in the injected members of [CsAccount].
 */
class `CsAccount$$InjectAdapter` :
        Binding<CsAccount?>(null, "members/com.fentevia.mobile.data.CsAccount", false,
                CsAccount::class.java) {
    /**
     * Each field stays null until attach runs, and injectMembers dereferences it with !!, so
     * calling injectMembers earlier throws a NullPointerException.
     */
    @JvmField
    var appBinding: Binding<*>? = null
    @JvmField
    var gsonBinding: Binding<*>? = null
    @JvmField
    var workManagerBinding: Binding<*>? = null
    @JvmField
    var analyticsBinding: Binding<*>? = null
    @JvmField
    var httpCacheHolderBinding: Binding<*>? = null
    @JvmField
    var membersManagerBinding: Binding<*>? = null
    @JvmField
    var syncManagerBinding: Binding<*>? = null

    /**
     * Every request passes CsAccount as the requesting class and this adapter's class loader, and
     * each key is the fully qualified type name of the property it will fill.
     */
    override fun attach(linker: Linker) {
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", CsAccount::class.java,
                javaClass.classLoader)
        gsonBinding = linker.requestBinding("com.google.gson.Gson", CsAccount::class.java,
                javaClass.classLoader)
        workManagerBinding = linker.requestBinding("androidx.work.WorkManager", CsAccount::class.java,
                javaClass.classLoader)
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", CsAccount::class.java,
                javaClass.classLoader)
        // This key carries the HttpUserCache qualifier before the type name, so it resolves to
        // that qualified HttpCacheHolder binding rather than an unqualified one.
        httpCacheHolderBinding = linker.requestBinding(
                "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
                CsAccount::class.java, javaClass.classLoader)
        membersManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.MembersManager",
                CsAccount::class.java, javaClass.classLoader)
        syncManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SyncManager",
                CsAccount::class.java, javaClass.classLoader)
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(appBinding)
        injectMembersBindings.add(gsonBinding)
        injectMembersBindings.add(workManagerBinding)
        injectMembersBindings.add(analyticsBinding)
        injectMembersBindings.add(httpCacheHolderBinding)
        injectMembersBindings.add(membersManagerBinding)
        injectMembersBindings.add(syncManagerBinding)
    }

    /**
     * The cast throws on a null argument, so this adapter only injects a real instance.
     */
    override fun injectMembers(`object`: CsAccount?) {
        val account = `object` as CsAccount
        account.app = appBinding!!.get() as CsApp
        account.gson = gsonBinding!!.get() as Gson
        account.workManager = workManagerBinding!!.get() as WorkManager
        account.analytics = analyticsBinding!!.get() as Analytics
        account.httpCacheHolder = httpCacheHolderBinding!!.get() as HttpCacheHolder
        account.membersManager = membersManagerBinding!!.get() as MembersManager
        account.syncManager = syncManagerBinding!!.get() as SyncManager
    }
}
