package com.fentevia.mobile.ui.commonsubscriptions

/**
 * An object rather than a lambda, so every use refers to the same instance.
 */
object PlayWithMultiCsAccountContentPreview4 : () -> Unit {
  // No-op callback for the preview.
  override fun invoke() {
  }
}
