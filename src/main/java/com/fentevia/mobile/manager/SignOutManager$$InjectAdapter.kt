/*
 * Supplies SignOutManager instances to the app's injection graph. The Linker resolves one Binding
 * per dependency by its string key, and the adapter later reads each binding's value into the
 * matching lateinit field. attach must run first, because getDependencies and injectMembers
 * dereference the binding fields with !! and throw NullPointerException while any is still null.
 * get builds a SignOutManager with its no-argument constructor and injects it before returning it.
 * injectMembers can also fill an instance that was built elsewhere.
 */
package com.fentevia.mobile.manager

import android.accounts.AccountManager
import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.ObjectDiskLruCache
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.service.alarm.EventAlarmManager
import io.branch.referral.Branch
import java.net.CookieManager

/**
 * The first string is the key this adapter serves, and the second is its members-injection key.
 * The class literal is the type it produces.
 */
class `SignOutManager$$InjectAdapter` : Binding<SignOutManager>("com.fentevia.mobile.manager.SignOutManager", "members/com.fentevia.mobile.manager.SignOutManager", true, SignOutManager::class.java) {
    /**
     * Each field holds the Binding that the Linker returned for one SignOutManager dependency, and
     * all of them stay null until attach runs.
     */
    var csAppBinding: Binding<*>? = null
    var syncManagerBinding: Binding<*>? = null
    var cookieManagerBinding: Binding<*>? = null
    var webCookieManagerBinding: Binding<*>? = null
    var accountManagerBinding: Binding<*>? = null
    var objectDiskLruCacheBinding: Binding<*>? = null
    var userHttpCacheHolderBinding: Binding<*>? = null
    var imageHttpCacheHolderBinding: Binding<*>? = null
    var notificationControllerBinding: Binding<*>? = null
    var analyticsBinding: Binding<*>? = null
    var csAccountBinding: Binding<*>? = null
    var inboxObserverBinding: Binding<*>? = null
    var eventAlarmManagerBinding: Binding<*>? = null
    var workManagerBinding: Binding<*>? = null
    var branchBinding: Binding<*>? = null
    var imageQueueProviderBinding: Binding<*>? = null
    var persistentImageQueueProviderBinding: Binding<*>? = null

    /**
     * Requests every dependency by key, naming SignOutManager as the requesting class and using
     * this adapter's class loader to resolve the named types. A key is the fully qualified type
     * name, optionally prefixed by a qualifier annotation.
     */
    override fun attach(linker: Linker) {
        val classLoader = `SignOutManager$$InjectAdapter`::class.java.classLoader
        csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", SignOutManager::class.java, classLoader, true, true)
        syncManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SyncManager", SignOutManager::class.java, classLoader, true, true)
        cookieManagerBinding = linker.requestBinding("java.net.CookieManager", SignOutManager::class.java, classLoader, true, true)
        webCookieManagerBinding = linker.requestBinding("android.webkit.CookieManager", SignOutManager::class.java, classLoader, true, true)
        accountManagerBinding = linker.requestBinding("android.accounts.AccountManager", SignOutManager::class.java, classLoader, true, true)
        objectDiskLruCacheBinding = linker.requestBinding("com.fentevia.mobile.data.ObjectDiskLruCache", SignOutManager::class.java, classLoader, true, true)
        // The two HttpCacheHolder keys differ only in their qualifier prefix. Swapping these
        // strings would give the user cache to imageHttpCacheHolder and the image cache to
        // userHttpCacheHolder.
        userHttpCacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", SignOutManager::class.java, classLoader, true, true)
        imageHttpCacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpImageCache()/com.fentevia.mobile.data.HttpCacheHolder", SignOutManager::class.java, classLoader, true, true)
        notificationControllerBinding = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", SignOutManager::class.java, classLoader, true, true)
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", SignOutManager::class.java, classLoader, true, true)
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", SignOutManager::class.java, classLoader, true, true)
        inboxObserverBinding = linker.requestBinding("com.fentevia.mobile.manager.InboxObserver", SignOutManager::class.java, classLoader, true, true)
        eventAlarmManagerBinding = linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", SignOutManager::class.java, classLoader, true, true)
        workManagerBinding = linker.requestBinding("androidx.work.WorkManager", SignOutManager::class.java, classLoader, true, true)
        branchBinding = linker.requestBinding("io.branch.referral.Branch", SignOutManager::class.java, classLoader, true, true)
        imageQueueProviderBinding = linker.requestBinding("com.fentevia.mobile.image_upload.ImageQueueProvider", SignOutManager::class.java, classLoader, true, true)
        persistentImageQueueProviderBinding = linker.requestBinding("com.fentevia.mobile.image_upload.PersistentImageQueueProvider", SignOutManager::class.java, classLoader, true, true)
    }

    /**
     * Reports all seventeen bindings as members-injection dependencies and adds nothing to
     * getBindings. SignOutManager takes no constructor arguments and receives everything through
     * fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(csAppBinding!!)
        injectMembersBindings.add(syncManagerBinding!!)
        injectMembersBindings.add(cookieManagerBinding!!)
        injectMembersBindings.add(webCookieManagerBinding!!)
        injectMembersBindings.add(accountManagerBinding!!)
        injectMembersBindings.add(objectDiskLruCacheBinding!!)
        injectMembersBindings.add(userHttpCacheHolderBinding!!)
        injectMembersBindings.add(imageHttpCacheHolderBinding!!)
        injectMembersBindings.add(notificationControllerBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(csAccountBinding!!)
        injectMembersBindings.add(inboxObserverBinding!!)
        injectMembersBindings.add(eventAlarmManagerBinding!!)
        injectMembersBindings.add(workManagerBinding!!)
        injectMembersBindings.add(branchBinding!!)
        injectMembersBindings.add(imageQueueProviderBinding!!)
        injectMembersBindings.add(persistentImageQueueProviderBinding!!)
    }

    /**
     * Assigns each field from its binding's get(). The casts recover the concrete types lost in
     * Binding<*>, so a binding registered under the wrong key fails here with ClassCastException
     * rather than in attach.
     */
    override fun injectMembers(`object`: SignOutManager) {
        `object`.app = csAppBinding!!.get() as CsApp
        `object`.syncManager = syncManagerBinding!!.get() as SyncManager
        `object`.cookieManager = cookieManagerBinding!!.get() as CookieManager
        // Fully qualified because java.net.CookieManager, imported above, has the same simple
        // name.
        `object`.webCookieManager = webCookieManagerBinding!!.get() as android.webkit.CookieManager
        `object`.accountManager = accountManagerBinding!!.get() as AccountManager
        `object`.objectDiskLruCache = objectDiskLruCacheBinding!!.get() as ObjectDiskLruCache
        `object`.userHttpCacheHolder = userHttpCacheHolderBinding!!.get() as HttpCacheHolder
        `object`.imageHttpCacheHolder = imageHttpCacheHolderBinding!!.get() as HttpCacheHolder
        `object`.notificationController = notificationControllerBinding!!.get() as NotificationController
        `object`.analytics = analyticsBinding!!.get() as Analytics
        `object`.csAccount = csAccountBinding!!.get() as CsAccount
        `object`.inboxObserver = inboxObserverBinding!!.get() as InboxObserver
        `object`.eventAlarmManager = eventAlarmManagerBinding!!.get() as EventAlarmManager
        `object`.workManager = workManagerBinding!!.get() as WorkManager
        `object`.branch = branchBinding!!.get() as Branch
        `object`.imageQueueProvider = imageQueueProviderBinding!!.get() as ImageQueueProvider
        `object`.persistentImageQueueProvider = persistentImageQueueProviderBinding!!.get() as PersistentImageQueueProvider
    }

    /**
     * Each call constructs a new SignOutManager. Whether callers share one instance depends on how
     * the Linker caches this binding, not on this method.
     */
    override fun get(): SignOutManager {
        val result = SignOutManager()
        injectMembers(result)
        return result
    }
}
