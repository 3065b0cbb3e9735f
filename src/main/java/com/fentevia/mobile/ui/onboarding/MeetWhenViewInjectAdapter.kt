/*
 * Injects the four @Inject fields of an existing MeetWhenView. Unlike the presenter adapters, it
 * overrides no get and passes null for its first key, so it only fills the members of a view
 * created elsewhere. attach resolves one binding per field by key string, and injectMembers reads
 * each binding's value into the matching field.
 */
package com.fentevia.mobile.ui.onboarding

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `MeetWhenView$$InjectAdapter` : Binding<MeetWhenView>(null, "members/com.fentevia.mobile.ui.onboarding.MeetWhenView", false, MeetWhenView::class.java) {
    private var mainPresenter: Binding<`OnboardingActivityBlueprint$Presenter`>? = null
    private var presenter: Binding<MeetWhenPresenter>? = null
    private var flow: Binding<FlowPath>? = null
    private var analytics: Binding<Analytics>? = null

    /**
     * Each binding is unwrapped with !!, so calling this before attach throws at the first unset
     * binding and leaves the remaining fields unassigned.
     */
    override fun injectMembers(member: MeetWhenView) {
        member.mainPresenter = mainPresenter!!.get()
        member.presenter = presenter!!.get()
        member.flow = flow!!.get()
        member.analytics = analytics!!.get()
    }

    override fun attach(linker: Linker) {
        mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.onboarding.OnboardingActivityBlueprint\$Presenter", MeetWhenView::class.java, javaClass.classLoader) as Binding<`OnboardingActivityBlueprint$Presenter`>?
        presenter = linker.requestBinding("com.fentevia.mobile.ui.onboarding.MeetWhenPresenter", MeetWhenView::class.java, javaClass.classLoader) as Binding<MeetWhenPresenter>?
        flow = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", MeetWhenView::class.java, javaClass.classLoader) as Binding<FlowPath>?
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", MeetWhenView::class.java, javaClass.classLoader) as Binding<Analytics>?
    }

    /**
     * getBindings stays empty because nothing is passed to a constructor, and every dependency
     * serves member injection.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mainPresenter!!)
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(flow!!)
        injectMembersBindings.add(analytics!!)
    }

}
