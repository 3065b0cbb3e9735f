/*
 * Describes ManageAccountScreen.DaggerModule to the dagger runtime. It declares members-injection
 * keys for the three manage-account views and has no static injections and no included modules.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.dagger.internal.ModuleAdapter

class `ManageAccountScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<ManageAccountScreen.DaggerModule>(
    ManageAccountScreen.DaggerModule::class.java,
    injectableNames(),
    staticInjections(),
    false, moduleIncludes(), true, false
) {
    companion object {
        private fun injectableNames(): Array<String> {
            // Each key is "members/" plus the fully qualified class name, the same form as the
            // membersKey registered in ManageAccountView's inject adapter.
            return arrayOf(
                "members/com.fentevia.mobile.ui.paywall.ManageAccountView",
                "members/com.fentevia.mobile.ui.paywall.DeactivateAccountView",
                "members/com.fentevia.mobile.ui.paywall.DataExportView"
            )
        }

        private fun staticInjections(): Array<Class<*>> {
            return arrayOf()
        }

        private fun moduleIncludes(): Array<Class<*>> {
            return arrayOf()
        }
    }
}
