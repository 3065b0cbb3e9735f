/*
 * A singleton presenter for the data saving screen that adds nothing to BaseViewPresenter beyond
 * keeping the CsApp as a private property.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataSavingPresenter
@Inject constructor(private val application: CsApp, mainPresenter: MainActivityBlueprint.Presenter) :
  BaseViewPresenter<DataSavingView>(application, mainPresenter)
