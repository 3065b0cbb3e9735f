/*
 * Renders PlayWithMultiCsAccountContent with no-op actions; the fifth argument is passed by
 * position as an empty lambda.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun PlayWithMultiCsAccountContentPreview() {
  PlayWithMultiCsAccountContent(
    modifier = Modifier.wrapContentSize(),
    primaryAction = {},
    secondaryAction = {},
    tertiaryAction = {},
    {},
  )
}
