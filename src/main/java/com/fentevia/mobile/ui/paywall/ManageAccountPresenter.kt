/*
 * Singleton presenter for the manage-account screen; its only role is to expose the injected
 * FlowPath, which the view uses to go back.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.base.BasePresenter
import javax.inject.Singleton

@Singleton
class ManageAccountPresenter(
    val flowPath: FlowPath
) : BasePresenter() {

    override fun onPresenterEnter() {
        // no-op
    }

    override fun onPresenterExit() {
        // no-op
    }
}
