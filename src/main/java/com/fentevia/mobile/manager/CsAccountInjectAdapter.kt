package com.fentevia.mobile.manager

import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.google.gson.Gson

/**
 * Injects the fields of [CsAccount].
 */
class `CsAccount$$InjectAdapter` : Binding<CsAccount>(null, "members/com.fentevia.mobile.manager.CsAccount",  CsAccount::class.java, false) {

    var appBinding: Binding<*>? = null
    var gsonBinding: Binding<*>? = null
    var workManagerBinding: Binding<*>? = null
    var analyticsBinding: Binding<*>? = null
    var httpCacheHolderBinding: Binding<*>? = null
    var membersManagerBinding: Binding<*>? = null
    var syncManagerBinding: Binding<*>? = null

    /**
     * Collects a binding for each of the seven injected fields. The HttpCacheHolder key includes
     * the HttpUserCache qualifier, so an HttpCacheHolder bound without that qualifier does not
     * match it.
     */
    public override fun a(linker: Linker) {
        appBinding = linker.f(
            "com.fentevia.mobile.CsApp",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        gsonBinding = linker.f(
            "com.google.gson.Gson",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        workManagerBinding = linker.f(
            "androidx.work.WorkManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        analyticsBinding = linker.f(
            "com.fentevia.mobile.Analytics",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        httpCacheHolderBinding = linker.f(
            "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        membersManagerBinding = linker.f(
            "com.fentevia.mobile.manager.MembersManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
        syncManagerBinding = linker.f(
            "com.fentevia.mobile.manager.SyncManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true)
    }

    /**
     * All seven bindings go into the second set; the first set is left unchanged.
     */
    public override fun c(injectMembersBindings: MutableSet<Any?>, injectMembersBindings1: MutableSet<Any?>) {
        injectMembersBindings1.add(appBinding)
        injectMembersBindings1.add(gsonBinding)
        injectMembersBindings1.add(workManagerBinding)
        injectMembersBindings1.add(analyticsBinding)
        injectMembersBindings1.add(httpCacheHolderBinding)
        injectMembersBindings1.add(membersManagerBinding)
        injectMembersBindings1.add(syncManagerBinding)
    }

    /**
     * Must run after a(), or the !! on a null binding throws. Every lateinit field that CsAccount
     * reads is assigned here. A null target also throws.
     */
    public override fun d(`object`: Any?) {
        val CsAccountInject = `object` as CsAccount?
       CsAccountInject!!.app = appBinding!!.get() as CsApp
       CsAccountInject.gson = gsonBinding!!.get() as Gson
       CsAccountInject.workManager = workManagerBinding!!.get() as WorkManager
       CsAccountInject.analytics = analyticsBinding!!.get() as Analytics
       CsAccountInject.httpCacheHolder = httpCacheHolderBinding!!.get() as HttpCacheHolder
       CsAccountInject.membersManager = membersManagerBinding!!.get() as MembersManager
       CsAccountInject.syncManager = syncManagerBinding!!.get() as SyncManager
    }
}
