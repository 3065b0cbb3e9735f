/*
 * Renders errorContent on the theme background with a fake analytics object, a fixed retryable
 * loading-error message, and PaywallComposeKtPreviewLoadingError1 as the retry handler. Because
 * that handler does nothing, clicking retry has no effect.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.ui.commonsubscriptions.ErrorMessage
import com.fentevia.mobile.ui.commonsubscriptions.errorContent

internal object PaywallComposeKtPreviewLoadingError2 : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    errorContent(
      analytics = FakeAnalytics(),
      modifier = Modifier.background(MaterialTheme.colors.background, RectangleShape),
      errorMessage = ErrorMessage(
        messageId = R.string.paywall_loading_error,
        randomBits = 1L,
        retryable = true
      ),
      onRetryClick = PaywallComposeKtPreviewLoadingError1
    )
  }
}
