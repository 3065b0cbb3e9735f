/*
 * Wraps a no-argument retry callback, and invoking it runs the wrapped action through delegation.
 */
package com.fentevia.mobile.ui.commonsubscriptions

class ErrorRetryAction(private val action: () -> Unit) :
  () -> Unit by action
