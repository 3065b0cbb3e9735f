package com.fentevia.mobile.ui.commonsubscriptions

/**
 * A single shared instance. Calling it any number of times changes nothing.
 */
object PlayWithMultiCsAccountContentPreview3 : () -> Unit {
  // No-op callback for the preview.
  override fun invoke() {
  }
}
