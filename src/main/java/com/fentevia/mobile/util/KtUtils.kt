/*
 * Shared helpers for dp-to-pixel conversion, analytics events on background worker scheduling and
 * completion, and RxJava error consumers that either log or rethrow.
 */
@file:JvmName("KtUtilsKt")

package com.fentevia.mobile.util

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.work.ListenableWorker
import com.fentevia.mobile.Analytics
import io.reactivex.exceptions.OnErrorNotImplementedException
import timber.log.Timber

/**
 * Uses the view's own display metrics, so 8 dp on a screen with density 2.0 gives 16 px.
 */
fun View.dpToPx(dp: Float): Float {
    val r: Resources = resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics)
}

fun logWorkerEnd(analytics: Analytics, result: ListenableWorker.Result, name: String?, message: String?) {
    analytics.logEvent(Bundle().apply {
        putString("name", name)
        // Records only the result's class simple name, such as Success or Failure.
        putString("result", result.javaClass.simpleName)
        // The message key is left out for null or empty messages.
        if (!message.isNullOrEmpty()) {
            putString("message", message)
        }
    }, "worker_end")
}

fun Analytics.logWorkerScheduled(name: String?) {
    logEvent(Bundle().apply {
        putString("name", name)
    }, "worker_scheduled")
}

/**
 * Logs the error and swallows it, unlike throwOnErrorConsumer.
 */
@JvmField
val bufferPool = io.reactivex.functions.Consumer<Throwable> { Timber.e(it) }

/**
 * Error consumer for subscriptions whose errors are not expected: rethrows them wrapped in
 * OnErrorNotImplementedException.
 */
@JvmField
val throwOnErrorConsumer = io.reactivex.functions.Consumer<Throwable> {
    throw OnErrorNotImplementedException(it)
}

@JvmField
val errorHandler: ((Throwable) -> Unit)? = null

/**
 * Plain Kotlin lambda with the same rethrowing behaviour, for APIs that take (Throwable) -> Unit.
 */
fun throwOnThrowable(): (Throwable) -> Unit = {
    throw OnErrorNotImplementedException(it)
}
