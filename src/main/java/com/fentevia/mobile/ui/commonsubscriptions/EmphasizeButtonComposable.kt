/*
 * Bundles every argument of EmphasizeButton into one object that is itself a composable function.
 * Invoking it during composition renders EmphasizeButton with the stored values, passed in
 * constructor order, so it can go wherever a no-argument composable is expected.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EmphasizeButtonComposable(
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val outlined: Boolean,
  private val emphasized: Boolean,
  private val onClick: () -> Unit,
  private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    EmphasizeButton(modifier, enabled, outlined, emphasized, onClick, content)
  }
}
