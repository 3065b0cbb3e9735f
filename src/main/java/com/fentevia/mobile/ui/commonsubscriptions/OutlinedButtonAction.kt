/*
 * Wraps a no-argument callback, and invoking it runs the wrapped action through delegation.
 */
package com.fentevia.mobile.ui.commonsubscriptions

class OutlinedButtonAction(private val action: () -> Unit) :
  () -> Unit by action
