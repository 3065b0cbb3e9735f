/*
 * Member-injection binding for RefreshAccountWorker in the app's internal dagger package. attach
 * resolves the bindings for the two injected fields and for the Worker superclass members.
 * getDependencies reports them as member dependencies, and injectMembers fills the fields before
 * handing the instance to the superclass binding. attach must run first, because the other two
 * methods dereference the binding fields with !! and would throw otherwise.
 */
package com.fentevia.mobile.service.account

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.MembersManager

class `RefreshAccountWorker$$InjectAdapter` : Binding<RefreshAccountWorker>(
    null,
    "members/com.fentevia.mobile.service.account.RefreshAccountWorker",
    false,
    RefreshAccountWorker::class.java
) {
    var membersManagerBinding: Binding<*>? = null
    var analyticsBinding: Binding<*>? = null
    /**
     * Typed as Binding<in RefreshAccountWorker> so that the superclass members binding accepts
     * this subclass instance; the cast in attach that produces it is unchecked.
     */
    var workerBinding: Binding<in RefreshAccountWorker>? = null

    override fun attach(linker: Linker) {
        membersManagerBinding = linker.requestBinding(
            "com.fentevia.mobile.manager.MembersManager",
            RefreshAccountWorker::class.java,
            `RefreshAccountWorker$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            RefreshAccountWorker::class.java,
            `RefreshAccountWorker$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        @Suppress("UNCHECKED_CAST")
        workerBinding = linker.requestBinding(
            "members/androidx.work.Worker",
            RefreshAccountWorker::class.java,
            `RefreshAccountWorker$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<in RefreshAccountWorker>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Each dependency goes into injectMembersBindings, because this binding injects into an
        // existing instance rather than creating one.
        injectMembersBindings.add(membersManagerBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(workerBinding!!)
    }

    override fun injectMembers(
        instance: RefreshAccountWorker
    ) {
        instance.membersManager = membersManagerBinding!!.get() as MembersManager
        instance.analytics = analyticsBinding!!.get() as Analytics
        // Superclass members are injected only after this class's own two fields have been
        // assigned.
        workerBinding!!.injectMembers(instance)
    }
}
