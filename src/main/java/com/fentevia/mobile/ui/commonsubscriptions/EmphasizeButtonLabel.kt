/*
 * Renders the subscribe button's text, read from a string resource, as row-scoped composable
 * content in the theme's button typography.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.fentevia.mobile.paywall.R

class EmphasizeButtonLabel(
  private val large: Boolean
) : @Composable RowScope.() -> Unit {
  @Composable
  override fun invoke(scope: RowScope) {
    val label = stringResource(R.string.paywall_subscribe_button)
    // When large is true, the theme's button style is copied with only the font size changed to 18
    // sp, and every other style field stays as the theme sets it.
    Text(
      text = label,
      style = if (large) MaterialTheme.typography.button.copy(
        fontSize = 18.sp
      ) else MaterialTheme.typography.button
    )
  }
}
