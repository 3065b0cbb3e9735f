/*
 * Draws a fixed-height bottom bar with two equal-width text buttons, each forwarding its click to
 * its own caller-supplied callback. A Surface supplies the background, elevation and a thin
 * border, and a Row inside it lays the buttons side by side. A preview renders the bar with sample
 * labels.
 */
package com.fentevia.mobile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val BottomAppBarHeight = 56.dp

@Composable
fun BottomAppBarTwoButtons(
  onClickFirst: () -> Unit,
  textFirst: String,
  onClickSecond: () -> Unit,
  textSecond: String,
  backgroundColor: Color = MaterialTheme.colors.surface,
  elevation: Dp = AppBarDefaults.BottomAppBarElevation,
  modifier: Modifier = Modifier,
) {
  // The border follows the theme's onSurface colour at 12% opacity, so it tracks the theme.
  val borderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
  Surface(
    modifier = modifier,
    color = backgroundColor,
    border = BorderStroke(1.dp, SolidColor(borderColor)),
    elevation = elevation,
  ) {
    // Both buttons use weight(1f), so each takes half the Row's width and SpaceBetween has no
    // leftover space to spread.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(BottomAppBarHeight),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // fillMaxHeight stretches the clickable area over the full 56dp bar height, not just the
      // button's default height.
      TextButton(
        onClick = { onClickFirst() },
        modifier =  Modifier
            .weight(1f, fill = true)
            .fillMaxHeight(),
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary),
      ) {
        Text(text = textFirst)
      }
      TextButton(
        onClick = { onClickSecond() },
        modifier =  Modifier
          .weight(1f, fill = true)
          .fillMaxHeight(),
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary),
      ) {
        Text(text = textSecond)
      }
    }
  }
}

/**
 * Passes only the required arguments, so the surface colour and default bottom-app-bar elevation
 * apply.
 */
@Preview
@Composable
fun PreviewBottomAppBarTwoButtons() {
  BottomAppBarTwoButtons(
    onClickFirst = {},
    textFirst = "Button 1",
    onClickSecond = {},
    textSecond = "Button 2",
  )
}
