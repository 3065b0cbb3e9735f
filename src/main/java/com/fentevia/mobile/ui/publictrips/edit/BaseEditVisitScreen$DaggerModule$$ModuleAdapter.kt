/*
 * Registers three providers with the injection graph, each under a string key, and each provider
 * forwards to the matching method on BaseEditVisitScreen.DaggerModule. The keys must equal the
 * ones the presenter's inject adapter requests, since lookups are by string and not by type. The
 * qualified key is written as the qualifier annotation followed by a slash and the value type.
 * memberKeys lists EditVisitView and CompletenessView as the types this module can inject.
 */
package com.fentevia.mobile.ui.publictrips.edit

import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding

class `BaseEditVisitScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<BaseEditVisitScreen.DaggerModule>(BaseEditVisitScreen.DaggerModule::class.java, memberKeys, includes, false, overrides, true, false) {
    override fun getBindings(binding: BindingsGroup, module: BaseEditVisitScreen.DaggerModule) {
        // Each module instance gets its own three adapters, so the values come from the module's
        // enclosing screen.
        binding.contributeProvidesBinding("com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen\$Data", ProvidesDataProvidesAdapter(module))
        // Nullable provider: it yields null for a new trip. The presenter reads that null as
        // "creating" rather than "editing".
        binding.contributeProvidesBinding("com.fentevia.api.cs.model.Visit", ProvidesExistingVisitProvidesAdapter(module))
        binding.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", ProvideCompletenessActionProvidesAdapter(module))
    }

    /**
     * get() calls the module on every request and caches nothing, so every consumer receives
     * whatever Data instance the screen holds.
     */
    class ProvidesDataProvidesAdapter(private val module: BaseEditVisitScreen.DaggerModule) : ProvidesBinding<BaseEditVisitScreen.Data>("com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen\$Data", false, "com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen.DaggerModule", "providesData") {

        override fun get(): BaseEditVisitScreen.Data = module.providesData()

        init {
            this.setLibrary(false)
        }
    }

    class ProvidesExistingVisitProvidesAdapter(private val module: BaseEditVisitScreen.DaggerModule) : ProvidesBinding<Visit?>("com.fentevia.api.cs.model.Visit", false, "com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen.DaggerModule", "providesExistingVisit") {

        override fun get(): Visit? = module.providesExistingVisit()

        init {
            this.setLibrary(false)
        }
    }

    /**
     * The key carries the CompletenessAction qualifier, so it only matches requests that use the
     * same qualified key and not plain String requests.
     */
    class ProvideCompletenessActionProvidesAdapter(private val module: BaseEditVisitScreen.DaggerModule) : ProvidesBinding<String>("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen.DaggerModule", "provideCompletenessAction") {

        override fun get(): String = module.provideCompletenessAction()

        init {
            this.setLibrary(false)
        }
    }

    companion object {
        /**
         * The "members/" prefix marks keys for member injection of these view types, as distinct
         * from provision keys.
         */
        val memberKeys: Array<String> = arrayOf("members/com.fentevia.mobile.ui.publictrips.edit.EditVisitView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView")
        val includes: Array<Class<*>> = emptyArray()
        val overrides: Array<Class<*>> = emptyArray()
    }
}
