package com.ixsafen.android.sdk.capture.utils

import io.reactivex.Observable
import java.io.File
import okhttp3.ResponseBody

/**
 * Writes the body's bytes to [file] (replacing it) when subscribed, then emits the file.
 */
fun ResponseBody.saveFile(file: File): Observable<File> = Observable.fromCallable {
    byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
    file
}
