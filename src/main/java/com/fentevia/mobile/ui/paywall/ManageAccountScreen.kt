/*
 * Parcelable screen key that uses the screen_manage_account layout, names its Mortar scope after
 * its class and supplies a Dagger module listing the three views injected in that scope.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen
import kotlinx.parcelize.Parcelize

@Parcelize
@Layout(R.layout.screen_manage_account)
class ManageAccountScreen : PersistentScreen(), Blueprint {

    /**
     * The class cannot be subclassed, so every instance yields the same scope name.
     */
    override fun getMortarScopeName() = javaClass.name

    override fun getDaggerModule() = DaggerModule()

    @Module(
        injects = [
            ManageAccountView::class,
            DeactivateAccountView::class,
            DataExportView::class
        ]
    )
    inner class DaggerModule
}
