/*
 * Registers the screen's Data for injection. getBindings contributes a provider keyed by the Data
 * class name, and that provider's get returns the module's screen.data. As a result, everything
 * injected from this module receives the same instance the screen writes to its Parcel.
 */
package com.fentevia.mobile.ui.setup

import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

class `FacebookSignupExtraScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<FacebookSignupExtraScreen.DaggerModule> {

    constructor() : super(FacebookSignupExtraScreen.DaggerModule::class.java, Companion.injectableTypes, Companion.includedModules, false, Companion.overriddenModules, true, false) {
    }

    override fun getBindings(binder: BindingsGroup, module: FacebookSignupExtraScreen.DaggerModule) {
        // This key must equal the one the presenter's inject adapter requests, otherwise the Data
        // binding cannot be found.
        binder.contributeProvidesBinding("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Data", ProvidesDataProvidesAdapter(module))
    }

    class ProvidesDataProvidesAdapter
    constructor
    (val module: FacebookSignupExtraScreen.DaggerModule) : ProvidesBinding<FacebookSignupExtraScreen.Data>("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Data", false, "com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen.DaggerModule", "providesData") {
        init {
            setLibrary(false)
        }

        override fun get(): FacebookSignupExtraScreen.Data {
            // This returns the screen's own object, not a new Data, on every call.
            return module.screen.data
        }

    }

    companion object {
        /**
         * Marks FacebookSignupExtraView as a type whose members this module may inject.
         */
        @JvmField val injectableTypes = arrayOf("members/com.fentevia.mobile.ui.setup.FacebookSignupExtraView")
        @JvmField val includedModules: Array<Class<*>> = emptyArray()
        @JvmField val overriddenModules: Array<Class<*>> = emptyArray()
    }
}
