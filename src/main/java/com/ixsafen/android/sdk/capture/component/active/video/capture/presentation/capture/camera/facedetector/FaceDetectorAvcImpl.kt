/*
 * Runs face detection on bitmaps passed to process and sends the results out as one shared stream.
 * Each bitmap goes through a PublishSubject to the computation scheduler. There, detect wraps the
 * asynchronous detector task in a Single. Detector failures are emitted as Error results rather
 * than stream errors, so the stream keeps running. An AtomicBoolean readiness flag is set on
 * subscription, cleared while a frame is being detected, set again once a result is emitted, and
 * cleared on disposal. Every bitmap is recycled here, so callers must not reuse one after process.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector

import android.graphics.Bitmap
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.isMLKitModelUnavailableException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

internal class FaceDetectorAvcImpl(schedulersProvider: SchedulersProvider) : FaceDetectorAvc {

    /**
     * The client is built on first use. Only the bounding box and the Z rotation are read from its
     * results.
     */
    private val detector by lazy {
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .build()
        FaceDetection.getClient(options)
    }

    private val imageSubject = PublishSubject.create<Bitmap>()
    private val isReadyAtomic = AtomicBoolean(false)

    /**
     * share gives all observers one upstream subscription. flatMapSingle does not limit
     * concurrency, so several frames can be in detection at once.
     */
    override val resultObservable: Observable<FaceDetectorResult> = imageSubject
        .observeOn(schedulersProvider.computation)
        .flatMapSingle { detect(it) }
        .share()
        .doOnDispose { onResultDisposed() }
        .doOnSubscribe(::onResultSubscribed)

    override fun process(bitmap: Bitmap) {
        // PublishSubject does not buffer, so a bitmap sent while nothing is subscribed is dropped.
        imageSubject.onNext(bitmap)
    }

    override fun close() {
        detector.close()
    }

    override fun isReady() = isReadyAtomic.get()

    private fun onResultDisposed() {
        isReadyAtomic.set(false)
    }

    private fun onResultSubscribed(ignore: Disposable) {
        isReadyAtomic.set(true)
    }

    @Synchronized
    private fun detect(bitmap: Bitmap): Single<FaceDetectorResult> {
        // Clearing the flag lets callers checking isReady skip frames until this one produces a
        // result.
        isReadyAtomic.set(false)

        return Single.create { emitter ->
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            val rect = IxsafenRectF(bitmap.width, bitmap.height)

            // If downstream is already gone, detection is skipped, but the bitmap is still
            // recycled.
            if (!emitter.isDisposed) {
                detector.process(inputImage)
                    .addOnSuccessListener { faces -> handleOnSuccess(faces, rect, emitter) }
                    .addOnFailureListener { e -> handleOnFailure(e, emitter) }
                    .addOnCompleteListener { bitmap.recycle() }
            } else {
                bitmap.recycle()
            }
        }
    }

    private fun handleOnSuccess(
        faces: List<Face>,
        inputImageRect: IxsafenRectF,
        emitter: SingleEmitter<FaceDetectorResult>
    ) {
        if (faces.isNotEmpty()) {
            // When several faces are found, only the first in the list is reported.
            val face = faces.first()
            val rect = IxsafenRectF.toIxsafenRectF(face.boundingBox)
            val angle = face.headEulerAngleZ
            val detected = FaceDetectorResult.FaceDetected(inputImageRect, rect, angle)
            emitOnSuccess(emitter, detected)
        } else {
            emitOnSuccess(emitter, FaceDetectorResult.FaceNotDetected)
        }
    }

    private fun handleOnFailure(e: Exception, emitter: SingleEmitter<FaceDetectorResult>) {
        // Any exception that is not an MlKitException gets code -1.
        val errorCode = (e as? MlKitException)?.errorCode ?: -1
        val errorMessage: String
        val faceDetectorError: FaceDetectorResult.Error
        if (e.isMLKitModelUnavailableException()) {
            errorMessage = "Face Detection Model is not available on the device. Error code: $errorCode"
            faceDetectorError = FaceDetectorResult.Error.FaceDetectionUnavailable(errorMessage, e)
        } else {
            // With a null message this yields just "Error code: N".
            errorMessage = "${e.message ?: ""}Error code: $errorCode"
            faceDetectorError = FaceDetectorResult.Error.Other(errorMessage, e)
        }
        emitOnSuccess(emitter, faceDetectorError)
        Timber.e(errorMessage)
    }

    private fun emitOnSuccess(
        emitter: SingleEmitter<FaceDetectorResult>,
        result: FaceDetectorResult
    ) {
        // Readiness is restored only when a result is actually delivered. After disposal the flag
        // stays false.
        if (!emitter.isDisposed) {
            emitter.onSuccess(result)
            isReadyAtomic.set(true)
        }
    }
}
