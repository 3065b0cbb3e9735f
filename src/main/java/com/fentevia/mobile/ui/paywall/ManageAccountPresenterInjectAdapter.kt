/*
 * Binding that builds ManageAccountPresenter. attach must run first: it resolves the FlowPath
 * binding and the BasePresenter members binding that every other method dereferences with !!.
 * getDependencies reports FlowPath as a get dependency and BasePresenter as a members-injection
 * dependency. get then calls the constructor with the FlowPath and injects the inherited
 * BasePresenter members into the result.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath

class `ManageAccountPresenter$$InjectAdapter` : Binding<ManageAccountPresenter>(
    "com.fentevia.mobile.ui.paywall.ManageAccountPresenter",
    "members/com.fentevia.mobile.ui.paywall.ManageAccountPresenter",
    true,
    ManageAccountPresenter::class.java
) {

    private var flowPathBinding: Binding<Any>? = null
    private var basePresenterBinding: Binding<Any>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        flowPathBinding = linker.requestBinding(
            "com.fentevia.mobile.flow.FlowPath",
            ManageAccountPresenter::class.java,
            `ManageAccountPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Any>?
        basePresenterBinding = linker.requestBinding(
            "members/com.fentevia.mobile.ui.base.BasePresenter",
            ManageAccountPresenter::class.java,
            `ManageAccountPresenter$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<Any>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Both fields are null until attach has run, so calling this earlier throws
        // NullPointerException.
        getBindings.add(flowPathBinding!!)
        injectMembersBindings.add(basePresenterBinding!!)
    }

    override fun injectMembers(members: ManageAccountPresenter) {
        basePresenterBinding!!.injectMembers(members)
    }

    /**
     * The constructor supplies only FlowPath, so the inherited members must still be injected
     * before the instance is returned.
     */
    override fun get(): ManageAccountPresenter {
        val result = ManageAccountPresenter(
            flowPathBinding!!.get() as FlowPath
        )
        basePresenterBinding!!.injectMembers(result)
        return result
    }
}
