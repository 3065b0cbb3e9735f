/*
 * Exposes queue operations as CompletableFutures for callers outside coroutines: each starts in
 * GlobalScope on the immediate main dispatcher, running at once when already on the main thread.
 */
@file:JvmName("ImageUploadQueueExtKt")

package com.fentevia.mobile.image_upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

fun ImageQueueProvider.addAsFuture(value: ImageToUpload) = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().add(value)
}

fun ImageQueueProvider.addAllAsFuture(images: List<ImageToUpload>) = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().addAll(images)
}

fun ImageQueueProvider.clearAsFuture() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().clear()
}

/**
 * Here getQueue may first build the file queue on the IO dispatcher.
 */
fun PersistentImageQueueProvider.clearAsFuture() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().clear()
}

fun ImageQueueProvider.javaSize() = GlobalScope.future(Dispatchers.Main.immediate) {
  getQueue().size()
}
