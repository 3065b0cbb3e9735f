/*
 * Marker interface whose None object implements it with no members.
 */
package com.fentevia.mobile

interface MaybeObjectWatcher {
  object None : MaybeObjectWatcher
}
