/*
 * Injects the presenter and analytics fields of an already created PathPickView. It defines no get
 * override and passes a null first key, so it fills members only. attach looks both bindings up by
 * key string, and getDependencies lists them as member-injection needs.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `PathPickView$$InjectAdapter` : Binding<PathPickView>(null, "members/com.fentevia.mobile.ui.onboarding.PathPickView", false, PathPickView::class.java) {
    private var presenter: Binding<PathPickPresenter>? = null
    private var analytics: Binding<Analytics>? = null

    /**
     * Both bindings come from attach; before it runs, the !! on presenter throws and neither field
     * is assigned.
     */
    override fun injectMembers(member: PathPickView) {
        member.presenter = presenter!!.get()
        member.analytics = analytics!!.get()
    }

    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.fentevia.mobile.ui.onboarding.PathPickPresenter", PathPickView::class.java, javaClass.classLoader) as Binding<PathPickPresenter>?
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", PathPickView::class.java, javaClass.classLoader) as Binding<Analytics>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(analytics!!)
    }

}
