/*
 * Creates MeetWhenPresenter for the linker-driven injection setup. attach looks up bindings by key
 * string for CsApp, the onboarding presenter and the BaseViewPresenter members. get then calls the
 * constructor with the first two and passes the new object to injectMembers, which delegates to
 * the base-class binding. Every field starts null and is unwrapped with !!, so attach has to run
 * before getDependencies, get or injectMembers.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `MeetWhenPresenter$$InjectAdapter` : Binding<MeetWhenPresenter>("com.fentevia.mobile.ui.onboarding.MeetWhenPresenter", "members/com.fentevia.mobile.ui.onboarding.MeetWhenPresenter", true, MeetWhenPresenter::class.java) {
    private var app: Binding<CsApp>? = null
    private var onboardingPresenter: Binding<`OnboardingActivityBlueprint$Presenter`>? = null
    private var supertype: Binding<BaseViewPresenter<*>>? = null

    override fun attach(linker: Linker) {
        app = linker.requestBinding("com.fentevia.mobile.CsApp", MeetWhenPresenter::class.java, javaClass.classLoader) as Binding<CsApp>?
        onboardingPresenter = linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint\$Presenter", MeetWhenPresenter::class.java, javaClass.classLoader) as Binding<`OnboardingActivityBlueprint$Presenter`>?
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", MeetWhenPresenter::class.java, javaClass.classLoader, false, true) as Binding<BaseViewPresenter<*>>?
    }

    /**
     * Constructor inputs are listed as get dependencies and the base-class binding as a members
     * dependency, matching how get and injectMembers use them.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(app!!)
        getBindings.add(onboardingPresenter!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): MeetWhenPresenter {
        val result = MeetWhenPresenter(app!!.get(), onboardingPresenter!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(member: MeetWhenPresenter) {
        // MeetWhenPresenter declares no injected fields of its own, so member injection covers
        // only what the base class declares.
        supertype!!.injectMembers(member)
    }

}
