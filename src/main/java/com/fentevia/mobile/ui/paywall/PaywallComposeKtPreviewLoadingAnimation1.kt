/*
 * Draws LoadingAnimation over a rectangle filled with the theme's background colour, so the
 * animation sits on an opaque backdrop instead of whatever lies behind it.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.fentevia.mobile.ui.LoadingAnimation

internal object PaywallComposeKtPreviewLoadingAnimation1 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LoadingAnimation(Modifier.background(MaterialTheme.colors.background, RectangleShape))
  }
}
