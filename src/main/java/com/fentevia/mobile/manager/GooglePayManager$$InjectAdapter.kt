/*
 * Supplies GooglePayManager instances to the dependency graph: the service API goes through the
 * constructor, while the Stripe key and payments client are set as fields afterwards. attach must
 * run first, since it resolves the three bindings that getDependencies, get and injectMembers
 * dereference with !!.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.google.android.gms.wallet.PaymentsClient

class `GooglePayManager$$InjectAdapter` : Binding<GooglePayManager>(
    "com.fentevia.mobile.manager.GooglePayManager",
    "members/com.fentevia.mobile.manager.GooglePayManager",
    true, GooglePayManager::class.java
) {
    var serviceApiBinding: Binding<FenteviaServiceAPI>? = null
    /**
     * Resolved under the key built from the StripeKey qualifier, not from any plain String
     * binding.
     */
    var stripeKeyBinding: Binding<String>? = null
    var paymentsClientBinding: Binding<PaymentsClient>? = null

    override fun attach(linker: Linker) {
        serviceApiBinding = linker.requestBinding(
            "com.fentevia.api.cs.FenteviaServiceAPI",
            GooglePayManager::class.java,
            `GooglePayManager$$InjectAdapter`::class.java.classLoader, true, true
        ) as Binding<FenteviaServiceAPI>?

        stripeKeyBinding = linker.requestBinding(
            "@com.fentevia.mobile.data.StripeKey()/java.lang.String",
            GooglePayManager::class.java,
            `GooglePayManager$$InjectAdapter`::class.java.classLoader, true, true
        ) as Binding<String>?

        paymentsClientBinding = linker.requestBinding(
            "com.google.android.gms.wallet.PaymentsClient",
            GooglePayManager::class.java,
            `GooglePayManager$$InjectAdapter`::class.java.classLoader, true, true
        ) as Binding<PaymentsClient>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>,
    ) {
        // The constructor argument counts as a get dependency; the two field values count as
        // member-injection dependencies.
        getBindings.add(serviceApiBinding!!)
        injectMembersBindings.add(stripeKeyBinding!!)
        injectMembersBindings.add(paymentsClientBinding!!)
    }

    override fun injectMembers(target: GooglePayManager) {
        target.stripeKey = stripeKeyBinding!!.get()
        target.paymentsClient = paymentsClientBinding!!.get()
    }

    override fun get(): GooglePayManager {
        // Builds with the constructor binding, then fills the lateinit fields, so the returned
        // manager can build payment requests at once.
        val target = GooglePayManager(serviceApiBinding!!.get())
        injectMembers(target)
        return target
    }
}
