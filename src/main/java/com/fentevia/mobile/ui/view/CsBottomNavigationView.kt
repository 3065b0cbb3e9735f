/*
 * A Material bottom navigation bar that takes its dependencies from Mortar and hands item
 * selection to a ChartSelectionListener built around itself. Code that changes the selection
 * should call selectMenuItem, which raises suppressSelection while the change runs.
 */
package com.fentevia.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.DelayableHandler
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class CsBottomNavigationView(context: Context, attrs: AttributeSet) :
  BottomNavigationView(context, attrs) {

  @Inject lateinit var csAccount: CsAccount
  @Inject lateinit var flow: FlowPath
  @Inject lateinit var analytics: Analytics
  @Inject lateinit var delayableHandler: DelayableHandler

  // true while the selection is changed from code rather than by the user
  var suppressSelection = false
    private set

  init {
    if (!isInEditMode) {
      // Skipped in edit mode, so there the lateinit fields stay unset and reading them would
      // throw.
      Mortar.inject(context, this)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    setOnItemSelectedListener(ChartSelectionListener(this))
  }

  fun selectMenuItem(menuItemId: Int) {
    // The selectedItemId setter runs the item-selected listener inside this assignment, so the
    // listener sees the flag as true only for changes made from code.
    suppressSelection = true
    selectedItemId = menuItemId
    suppressSelection = false
  }
}
