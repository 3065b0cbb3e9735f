package com.fentevia.mobile.ui.commonsubscriptions

/**
 * A singleton, so every preview call site shares one empty callback.
 */
object PlayWithMultiCsAccountContentPreview1 : () -> Unit {
  // No-op callback for the preview.
  override fun invoke() {
  }
}
