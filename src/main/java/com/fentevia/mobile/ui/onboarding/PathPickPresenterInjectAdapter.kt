/*
 * Supplies PathPickPresenter instances. attach requests bindings for CsApp, the onboarding
 * presenter and the members of BaseViewPresenter. get builds the presenter from the first two and
 * then injects the base-class members, and getDependencies reports that split between constructor
 * needs and member needs. The three binding fields are null until attach runs, and every other
 * method unwraps them with !!, so calling any of them earlier throws.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `PathPickPresenter$$InjectAdapter` : Binding<PathPickPresenter>("com.fentevia.mobile.ui.onboarding.PathPickPresenter", "members/com.fentevia.mobile.ui.onboarding.PathPickPresenter", true, PathPickPresenter::class.java) {
    private var app: Binding<CsApp>? = null
    private var onboardingPresenter: Binding<`OnboardingActivityBlueprint$Presenter`>? = null
    private var supertype: Binding<BaseViewPresenter<*>>? = null

    override fun attach(linker: Linker) {
        app = linker.requestBinding("com.fentevia.mobile.CsApp", PathPickPresenter::class.java, javaClass.classLoader) as Binding<CsApp>?
        onboardingPresenter = linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint\$Presenter", PathPickPresenter::class.java, javaClass.classLoader) as Binding<`OnboardingActivityBlueprint$Presenter`>?
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PathPickPresenter::class.java, javaClass.classLoader, false, true) as Binding<BaseViewPresenter<*>>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(app!!)
        getBindings.add(onboardingPresenter!!)
        injectMembersBindings.add(supertype!!)
    }

    /**
     * The object is fully constructed before member injection, so base-class fields are set only
     * after the constructor has run.
     */
    override fun get(): PathPickPresenter {
        val result = PathPickPresenter(app!!.get(), onboardingPresenter!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(member: PathPickPresenter) {
        supertype!!.injectMembers(member)
    }

}
