/*
 * Turns Mortar scope entry and exit into the abstract hooks onPresenterEnter and onPresenterExit,
 * and subclasses cannot override the scope callbacks themselves.
 */
package com.fentevia.mobile.ui.base

import android.view.View
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.mortar.ViewPresenter

abstract class BasePresenter : ViewPresenter<View>() {
    abstract fun onPresenterEnter()
    abstract fun onPresenterExit()

    final override fun onEnterScope(scope: MortarScope) {
        onPresenterEnter()
    }

    final override fun onExitScope() {
        onPresenterExit()
    }
}
