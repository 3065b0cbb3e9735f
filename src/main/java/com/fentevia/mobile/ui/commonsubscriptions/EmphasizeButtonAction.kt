/*
 * Wraps a no-argument callback so that invoking it runs the wrapped action through delegation.
 */
package com.fentevia.mobile.ui.commonsubscriptions

class EmphasizeButtonAction(private val action: () -> Unit) :
  () -> Unit by action
