/*
 * Gives composable themes that first apply an accent overlay to the current Android context and
 * only then build a Material theme from it with MdcTheme. MdcTheme reads its attributes from
 * LocalContext, so the overlay must wrap it rather than sit inside it.
 */
package com.fentevia.mobile.ui

import android.view.ContextThemeWrapper
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.themeadapter.material.MdcTheme
import com.fentevia.ui.theme.R

@Composable fun BlueTheme(
  content: @Composable () -> Unit
) {
  WithThemeOverlay(R.style.ThemeOverlay_MaterialComponents_BlueAccent) {
    MdcTheme { content() }
  }
}

@Composable fun GreenTheme(
  content: @Composable () -> Unit
) {
  WithThemeOverlay(R.style.ThemeOverlay_MaterialComponents_GreenAccent) {
    MdcTheme { content() }
  }
}

@Composable
fun WithThemeOverlay(
  @StyleRes overlayResId: Int,
  content: @Composable () -> Unit
) {
  val context = LocalContext.current
  // Only this subtree sees the wrapped context, and nested calls stack their overlays.
  CompositionLocalProvider(LocalContext provides ContextThemeWrapper(context, overlayResId), content = content)
}
