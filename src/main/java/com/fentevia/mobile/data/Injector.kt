/*
 * Declares a single operation that injects into an arbitrary target and reports success.
 */
package com.fentevia.mobile.data

interface Injector {
  fun injectAuthenticated(target: Any): Boolean
}
