/*
 * Remote config abstraction whose fetch and activate return Play services Tasks.
 */
package com.fentevia.mobile.ui.util

import com.google.android.gms.tasks.Task

interface RemoteConfig {
  fun getBoolean(key: String): Boolean
  fun activate(): Task<*>
  fun getString(key: String): String
  fun fetch(): Task<*>
}
