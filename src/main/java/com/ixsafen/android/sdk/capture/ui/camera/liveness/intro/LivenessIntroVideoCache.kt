/*
 * Keeps one intro video file in the app's private files directory and exposes it through
 * Observables: put writes a downloaded body there, get reads it back, and delete removes it.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro

import android.content.Context
import com.ixsafen.android.sdk.capture.utils.saveFile
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import okhttp3.ResponseBody

internal open class LivenessIntroVideoCache(
    private val context: Context
) {

    private val cachedVideoFile: File by lazy {
        File(context.filesDir, "IXSAFEN_LIVENESS_INTRO.mp4")
    }

    open fun delete(): Observable<Boolean> {
        // Emits true when no file exists, so a missing file counts as deleted.
        return Observable.just(if (cachedVideoFile.exists()) cachedVideoFile.delete() else true)
    }

    open fun get(): Observable<File> {
        // A missing file completes the stream with no item, not with an error.
        return if (cachedVideoFile.exists()) {
            Observable.just(cachedVideoFile)
        } else Observable.empty()
    }

    @Throws(FileNotFoundException::class)
    open fun put(responseBody: ResponseBody): Observable<File> {
        return responseBody.saveFile(cachedVideoFile)
    }
}
