/*
 * Bundles a modifier and four click callbacks (play, add account, manage and dismiss) into a
 * composable function object. Invoking it during composition renders playWithMultiCsAccountContent
 * with them in that order.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PlayWithMultiCsAccountComposable(
  private val modifier: Modifier,
  private val onPlayClick: () -> Unit,
  private val onAddAccountClick: () -> Unit,
  private val onManageClick: () -> Unit,
  private val onDismissClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    playWithMultiCsAccountContent(
      modifier,
      onPlayClick,
      onAddAccountClick,
      onManageClick,
      onDismissClick
    )
  }
}
