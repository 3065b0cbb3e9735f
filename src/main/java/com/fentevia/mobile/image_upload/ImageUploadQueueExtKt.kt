package com.fentevia.mobile.image_upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

/**
 * These wrappers let Java callers await suspend queue calls as CompletableFutures; GlobalScope
 * means a future keeps running even if the caller stops waiting.
 */
fun ImageQueueProvider.javaAdd(value: ImageToUpload.EventPhoto) = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().add(value)
}

fun ImageQueueProvider.javaAddAll(images: List<ImageToUpload.EventPhoto>) = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().addAll(images)
}

fun ImageQueueProvider.javaClear() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().clear()
}

fun PersistentImageQueueProvider.javaClear() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().clear()
}

fun ImageQueueProvider.javaSize() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().size()
}
