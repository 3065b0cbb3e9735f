package com.fentevia.mobile.ui.hangout

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.base.BaseActivityPresenter

class `HangoutsScreen$Presenter$$InjectAdapter` : Binding<HangoutsScreen.Presenter>(
        "com.fentevia.mobile.ui.hangout.HangoutsScreen\$Presenter",
        "members/com.fentevia.mobile.ui.hangout.HangoutsScreen\$Presenter", HangoutsScreen.Presenter::class.java, true) {
    lateinit var appBinding: Binding<*>
    lateinit var presenterBinding: Binding<*>
    lateinit var supertypeBinding: Binding<Any?>

    override fun a(linker: Linker) {
        appBinding = linker.f("com.fentevia.mobile.CsApp", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, true)
        presenterBinding = linker.f("com.fentevia.mobile.ui.base.BaseActivityPresenter", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, true)
        // This is looked up with false, unlike the two constructor arguments, and is kept as the
        // members binding for BaseViewPresenter.
        @Suppress("UNCHECKED_CAST")
        supertypeBinding = linker.f("members/com.fentevia.mobile.ui.base.BaseViewPresenter", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, false) as Binding<Any?>
    }

    override fun c(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(appBinding)
        getBindings.add(presenterBinding)
        injectMembersBindings.add(supertypeBinding)
    }

    /**
     * Presenter declares no fields of its own, so member injection covers only the base class.
     */
    override fun d(presenter: HangoutsScreen.Presenter) {
        supertypeBinding.d(presenter)
    }

    /**
     * The constructor arguments are supplied first. Then the base-class members are filled on the
     * new instance before it is returned.
     */
    override fun get(): HangoutsScreen.Presenter {
        val result = HangoutsScreen.Presenter(appBinding.get() as CsApp, presenterBinding.get() as BaseActivityPresenter)
        supertypeBinding.d(result)
        return result
    }

}
