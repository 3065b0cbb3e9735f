package com.ixsafen.android.sdk.capture.ui.camera.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.rxDispose
import com.ixsafen.api.client.data.DocSide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Auto capture of a document: hands the detector's result for every preview frame to the screen,
 * and when the document is not captured automatically in time, lets the screen offer the manual
 * capture button.
 */
internal class DocumentAutoCaptureHelper(
    private val nativeDetector: NativeDetector,
    private val schedulersProvider: SchedulersProvider
) : LifecycleObserver {

    private var resultsDisposable: Disposable? = null
    private var fallbackDisposable: Disposable? = null

    /**
     * Results start flowing after autoCaptureDelay; onManualFallback runs once after
     * manualFallbackDelay unless stop comes first.
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun start(
        autoCaptureDelay: Long,
        manualFallbackDelay: Long,
        onAutoCaptureStart: () -> Unit,
        onManualFallback: () -> Unit,
        documentType: DocumentType,
        countryCode: CountryCode?,
        docSide: DocSide?,
        resultHandler: (DocumentProcessingResults) -> Unit
    ) {
        stop()
        resultsDisposable = nativeDetector.frameData
            .skipUntil(Observable.timer(autoCaptureDelay, TimeUnit.MILLISECONDS, schedulersProvider.timer))
            .observeOn(schedulersProvider.computation)
            .map { nativeDetector.process(it) }
            .observeOn(schedulersProvider.ui)
            .doOnSubscribe { onAutoCaptureStart() }
            .subscribe({ resultHandler(it) }, { it.printStackTrace() })
        fallbackDisposable = Observable.timer(manualFallbackDelay, TimeUnit.MILLISECONDS, schedulersProvider.timer)
            .observeOn(schedulersProvider.ui)
            .subscribe { onManualFallback() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stop() {
        rxDispose(resultsDisposable, fallbackDisposable)
    }
}
