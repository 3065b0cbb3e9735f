/*
 * Holds an analytics sink, modifier, error message and retry callback, and when invoked during
 * composition renders errorContent with them.
 */
package com.fentevia.mobile.ui.commonsubscriptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fentevia.mobile.Analytics

class ErrorContentComposable(
  private val analytics: Analytics,
  private val modifier: Modifier,
  private val message: ErrorMessage,
  private val onRetry: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    errorContent(analytics, modifier, message, onRetry)
  }
}
