/*
 * A callback that does nothing; it serves as the retry handler passed to errorContent next door.
 */
package com.fentevia.mobile.ui.paywall

internal object PaywallComposeKtPreviewLoadingError1 : () -> Unit {
  override fun invoke() {
  }
}
