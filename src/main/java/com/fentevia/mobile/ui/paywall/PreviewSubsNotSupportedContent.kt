/*
 * Calls subsNotSupportedContent once with a themed background, three no-op actions and
 * FakeAnalytics.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.fentevia.mobile.ui.commonsubscriptions.subsNotSupportedContent

@Composable
@Suppress("ktlint:standard:function-naming")
private fun PreviewSubsNotSupportedContent() {
  // Arguments are positional: the background modifier comes first, then the first, second and
  // third actions, then a FakeAnalytics built on each composition.
  subsNotSupportedContent(
    Modifier.background(
      color = MaterialTheme.colors.background,
      shape = RectangleShape,
    ),
    PreviewSubsNotSupportedFirstAction,
    PreviewSubsNotSupportedSecondAction,
    PreviewSubsNotSupportedThirdAction,
    FakeAnalytics(),
  )
}
