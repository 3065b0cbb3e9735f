package com.fentevia.mobile.ui.commonsubscriptions

/**
 * A singleton object. Invoking it has no effect and returns Unit.
 */
object PlayWithMultiCsAccountContentPreview2 : () -> Unit {
  // No-op callback for the preview.
  override fun invoke() {
  }
}
