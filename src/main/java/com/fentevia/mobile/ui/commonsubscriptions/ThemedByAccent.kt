/*
 * Wraps content in a MaterialTheme whose colors follow the accent. Green, purple and blue use the
 * matching LocalCsColors palettes, and any other value falls back to CsTheme's light blue palette.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.fentevia.api.cs.paywall.model.AccentColor

@Composable
fun ThemedByAccent(color: AccentColor, content: @Composable () -> Unit) {
  MaterialTheme(colors = when (color) {
    AccentColor.GREEN -> LocalCsColors.current.greenColors
    AccentColor.PURPLE -> LocalCsColors.current.purpleColors
    AccentColor.BLUE -> LocalCsColors.current.blueColors
    else -> CsTheme.colors.lightBlueColors
  }, content = content)
}
