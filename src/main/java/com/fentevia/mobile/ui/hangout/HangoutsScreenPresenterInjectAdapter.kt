/*
 * Builds HangoutsScreen.Presenter for the dependency graph. attach looks up the application, the
 * activity presenter and the members binding of BaseViewPresenter; get then constructs the
 * presenter and injects the inherited members into it. injectMembers alone fills those inherited
 * members on an existing instance. attach must run before any other method, since every binding is
 * null until then.
 */
package com.fentevia.mobile.ui.hangout

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.base.BaseActivityPresenter

class `HangoutsScreen$Presenter$$InjectAdapter` : Binding<HangoutsScreen.Presenter>(
        "com.fentevia.mobile.ui.hangout.HangoutsScreen\$Presenter",
        "members/com.fentevia.mobile.ui.hangout.HangoutsScreen\$Presenter", true, HangoutsScreen.Presenter::class.java) {
    var appBinding: Binding<*>? = null
    var presenterBinding: Binding<*>? = null
    /**
     * Members binding for the BaseViewPresenter superclass, used to inject fields Presenter
     * inherits.
     */
    var supertypeBinding: Binding<Any?>? = null

    override fun attach(linker: Linker) {
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
        // Cast so injectMembers accepts a Presenter without a typed binding.
        @Suppress("UNCHECKED_CAST")
        supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", HangoutsScreen.Presenter::class.java, `HangoutsScreen$Presenter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<Any?>?
    }

    /**
     * Constructor arguments go in the get set, the superclass members binding in the
     * member-injection set.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(appBinding!!)
        getBindings.add(presenterBinding!!)
        injectMembersBindings.add(supertypeBinding!!)
    }

    override fun injectMembers(presenter: HangoutsScreen.Presenter) {
        supertypeBinding!!.injectMembers(presenter)
    }

    override fun get(): HangoutsScreen.Presenter {
        // The app binding is cast to CsApp and passed where Application is expected, so CsApp must
        // be an Application subtype.
        val result = HangoutsScreen.Presenter(appBinding!!.get() as CsApp, presenterBinding!!.get() as BaseActivityPresenter<*>)
        // Members are injected only after construction, so inherited injected fields are still
        // unset while the constructor runs.
        supertypeBinding!!.injectMembers(result)
        return result
    }

}
