/*
 * Calls playWithMultiCsAccountContent once, passing a themed background modifier and four no-op
 * actions.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.fentevia.mobile.ui.commonsubscriptions.playWithMultiCsAccountContent

@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewPlayWithMultiCsAccountContent() {
  // The modifier paints MaterialTheme's background colour in a rectangle behind the content. The
  // four actions are passed positionally, in order from first to fourth.
  playWithMultiCsAccountContent(
    Modifier.background(
      color = MaterialTheme.colors.background,
      shape = RectangleShape,
    ),
    PreviewPlayWithMultiCsAccountFirstAction,
    PreviewPlayWithMultiCsAccountSecondAction,
    PreviewPlayWithMultiCsAccountThirdAction,
    PreviewPlayWithMultiCsAccountFourthAction,
  )
}
