/*
 * Performs member injection for CsAccount under the key
 * members/com.fentevia.mobile.manager.CsAccount. attach asks the linker for one binding per
 * collaborator, and getDependencies reports all of them as member-injection dependencies.
 * injectMembers then fills the account's lateinit fields from those bindings. attach must run
 * before injectMembers, because injectMembers dereferences each binding with !!.
 */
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
class `CsAccount$$InjectAdapter` : Binding<CsAccount>(null, "members/com.fentevia.mobile.manager.CsAccount",  false, CsAccount::class.java) {

    /**
     * Each binding stays null until attach assigns it.
     */
    var appBinding: Binding<*>? = null
    var gsonBinding: Binding<*>? = null
    var workManagerBinding: Binding<*>? = null
    var analyticsBinding: Binding<*>? = null
    var httpCacheHolderBinding: Binding<*>? = null
    var membersManagerBinding: Binding<*>? = null
    var syncManagerBinding: Binding<*>? = null

    public override fun attach(linker: Linker) {
        appBinding = linker.requestBinding(
            "com.fentevia.mobile.CsApp",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        gsonBinding = linker.requestBinding(
            "com.google.gson.Gson",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        workManagerBinding = linker.requestBinding(
            "androidx.work.WorkManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        // HttpCacheHolder is requested under the HttpUserCache-qualified key, not the plain type.
        httpCacheHolderBinding = linker.requestBinding(
            "@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        membersManagerBinding = linker.requestBinding(
            "com.fentevia.mobile.manager.MembersManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
        syncManagerBinding = linker.requestBinding(
            "com.fentevia.mobile.manager.SyncManager",
            CsAccount::class.java,
            `CsAccount$$InjectAdapter`::class.java.getClassLoader(),
            true, true)
    }

    /**
     * All seven bindings go into the second set, the member-injection dependencies; the first set
     * is left unchanged because nothing is constructor-injected.
     */
    public override fun getDependencies(injectMembersBindings: MutableSet<Binding<*>?>, injectMembersBindings1: MutableSet<Binding<*>?>) {
        injectMembersBindings1.add(appBinding)
        injectMembersBindings1.add(gsonBinding)
        injectMembersBindings1.add(workManagerBinding)
        injectMembersBindings1.add(analyticsBinding)
        injectMembersBindings1.add(httpCacheHolderBinding)
        injectMembersBindings1.add(membersManagerBinding)
        injectMembersBindings1.add(syncManagerBinding)
    }

    /**
     * Until these seven assignments run, any CsAccount method that reads app, gson, workManager or
     * another lateinit field throws UninitializedPropertyAccessException.
     */
    public override fun injectMembers(`object`: CsAccount) {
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
