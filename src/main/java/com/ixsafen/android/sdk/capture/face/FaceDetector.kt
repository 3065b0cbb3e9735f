/*
 * Runs Firebase ML Vision face detection on NV21 camera frames under a FirebaseApp registered by
 * the constructor, named after the host package. Fast and accurate detectors are built lazily from
 * that app, and each call to detect picks one of them. detect returns a cold Publisher that, on
 * subscription, builds image metadata from the frame, starts detection and reports the first
 * face's bounding box, rotated into display orientation, with its smiling probability. Task
 * failures reach the subscriber through onError. Exceptions thrown while starting detection go to
 * a separate error subject. close shuts both detectors and swaps in fresh frame subjects.
 */
package com.ixsafen.android.sdk.capture.face

import android.content.Context
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrameData
import com.ixsafen.android.sdk.capture.ui.camera.FaceTrackingFrameData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

internal open class FaceDetector(context: Context, identityInteractor: IdentityInteractor) {

    /**
     * The same string serves as app name, API key and application id, so each host package gets
     * its own Firebase app.
     */
    private val firebaseAppName = "ixsafen-android-sdk-${identityInteractor.getAppPackageName()}"
    /**
     * Performance mode values go straight to the options builder, and the options are built only
     * when the matching detector is first used.
     */
    private val accurateFaceDetectionOptions by lazy { getFaceDetectorOptions(2) }
    private val fastFaceDetectionOptions by lazy { getFaceDetectorOptions(1) }
    /**
     * Both detectors are lazy, so close() creates any detector that was never used just to close
     * it.
     */
    internal val fastDetector by lazy { getFaceDetector(fastFaceDetectionOptions) }
    internal val accurateDetector by lazy { getFaceDetector(accurateFaceDetectionOptions) }
    /**
     * One builder is shared by every detect call, and each call overwrites its width, height and
     * rotation before build().
     */
    internal val metadataBuilder: FirebaseVisionImageMetadata.Builder by lazy {
        FirebaseVisionImageMetadata.Builder()
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
    }
    /**
     * This subject is never replaced by close(), so error subscribers keep receiving errors across
     * close calls.
     */
    private val faceDetectionErrorsSubscription: PublishSubject<FaceDetectionError> by lazy { PublishSubject.create<FaceDetectionError>() }
    /**
     * Declared var because close() replaces it; subscribers of the old subject get no further
     * items and no completion.
     */
    private var frameDataSubject: PublishSubject<FaceDetectionFrameData> = PublishSubject.create()
    private var faceTrackingFrameDataSubject: PublishSubject<FaceTrackingFrameData> = PublishSubject.create()

    init {
        // An IllegalStateException is swallowed so a second instance reuses the registered app,
        // but any other exception escapes the constructor.
        try {
            FirebaseApp.initializeApp(
                context, FirebaseOptions.Builder()
                    .apply {
                        setApiKey(firebaseAppName)
                        setApplicationId(firebaseAppName)
                    }
                    .build(),
                firebaseAppName
            )
        } catch (exception: IllegalStateException) {
            // The app with this name has already been initialised
        }
    }

    private fun getFaceDetector(options: FirebaseVisionFaceDetectorOptions): FirebaseVisionFaceDetector {
        // This needs the app registered in init and fails if the name is unknown.
        return FirebaseApp.getInstance(firebaseAppName)
            .let { FirebaseVision.getInstance(it) }
            .getVisionFaceDetector(options)
    }

    private fun getFaceDetectorOptions(mode: Int): FirebaseVisionFaceDetectorOptions =
        FirebaseVisionFaceDetectorOptions.Builder()
            .setPerformanceMode(mode)
            .build()

    open fun close() {
        fastDetector.close()
        accurateDetector.close()
        frameDataSubject = PublishSubject.create()
        faceTrackingFrameDataSubject = PublishSubject.create()
    }

    /**
     * Only the first face is reported, and an empty list emits a default FaceDetectionData.
     * Neither listener completes the subscriber, so each subscription gets at most one item.
     */
    internal fun addSuccessAndFailureListeners(
        task: Task<List<FirebaseVisionFace>>,
        rotation: Int = 0,
        frameWidth: Int = 0,
        frameHeight: Int = 0,
        subscriber: Subscriber<in FaceDetectionData>
    ) {
        task
            .addOnSuccessListener { firebaseVisionFaces ->
                if (firebaseVisionFaces.isNotEmpty()) {
                    val boundingBox = firebaseVisionFaces.first().boundingBox
                    val rotatedBoundingBox = rotate(boundingBox, rotation, frameWidth, frameHeight)
                    val smilingProbability = firebaseVisionFaces.first().smilingProbability
                    subscriber.onNext(FaceDetectionData(boundingBox = rotatedBoundingBox, smilingProbability = smilingProbability))
                } else {
                    subscriber.onNext(FaceDetectionData())
                }
            }
        task
            .addOnFailureListener { exception -> subscriber.onError(FaceDetectionError(exception.message.orEmpty())) }
    }

    /**
     * Only exceptions thrown synchronously by function are caught; in that case the detect
     * subscriber receives no signal at all.
     */
    internal fun guardForDetectorException(function: () -> Unit) {
        try {
            function()
        } catch (exception: Exception) {
            faceDetectionErrorsSubscription.onNext(FaceDetectionError(exception.message.orEmpty()))
        }
    }

    /**
     * Mutates and returns the Rect it is given. rotationDegrees is matched against Rotation
     * identifiers, and a value with no match leaves the rect unchanged.
     */
    private fun rotate(rect: Rect, rotationDegrees: Int, frameWidth: Int, frameHeight: Int): Rect {
        when (Rotation.values().firstOrNull { it.identifier == rotationDegrees }) {
            // All set arguments are read from the old values, for example: frameWidth 640 and rect
            // (100,50,200,170) give (470,100,590,200).
            Rotation.ANGLE_90 -> rect.set(
                frameWidth - rect.top - rect.height(),
                rect.left,
                frameWidth - rect.top,
                rect.left + rect.width()
            )
            // Only the vertical axis is flipped: with frameHeight 480, a top of 50 and a height of
            // 120 become a top of 310 and a bottom of 430.
            Rotation.ANGLE_180 -> rect.set(
                rect.left,
                frameHeight - rect.top - rect.height(),
                rect.right,
                frameHeight - rect.top
            )
            // Swaps the axes: the left becomes the old top and the width becomes the old height,
            // without mirroring.
            Rotation.ANGLE_270 -> rect.set(
                rect.top,
                rect.left,
                rect.top + rect.height(),
                rect.left + rect.width()
            )
            else -> Unit
        }
        return rect
    }

    /**
     * Nothing runs until subscribe, and each new subscription runs a fresh detection on the same
     * frame.
     */
    open fun detect(faceDetectionFrameData: FaceDetectionFrameData, detectionMode: Int = 1)
            : Publisher<FaceDetectionData> =
        Publisher { subscriber ->
            // Mode 1 uses the fast detector, any other mode the accurate one
            val detector = when (detectionMode) {
                1 -> {
                    fastDetector
                }
                else -> {
                    accurateDetector
                }
            }
            // The frame's rotation also selects the case in rotate(), so it must use the 0–3
            // identifiers.
            metadataBuilder
                .setWidth(faceDetectionFrameData.frameWidth)
                .setHeight(faceDetectionFrameData.frameHeight)
                .setRotation(faceDetectionFrameData.rotation)
                .build()
                .also { firebaseVisionImageMetadata ->
                    guardForDetectorException {
                        // The frame bytes are read as NV21 with the metadata's width and height.
                        FirebaseVisionImage
                            .fromByteArray(faceDetectionFrameData.data, firebaseVisionImageMetadata)
                            .also { image ->
                                detector.detectInImage(image)
                                    .also { faces ->
                                        addSuccessAndFailureListeners(
                                            task = faces,
                                            rotation = faceDetectionFrameData.rotation,
                                            frameWidth = faceDetectionFrameData.frameWidth,
                                            frameHeight = faceDetectionFrameData.frameHeight,
                                            subscriber = subscriber
                                        )
                                    }
                            }
                    }
                }
        }

    /**
     * After close() this returns a new subject, so callers must fetch it again rather than keep
     * the old reference.
     */
    open fun getFaceDetectionFrameData(): PublishSubject<FaceDetectionFrameData> {
        return frameDataSubject
    }

    open fun getFaceTrackingFrameData(): PublishSubject<FaceTrackingFrameData> {
        return faceTrackingFrameDataSubject
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot emit errors.
     */
    open fun observeFaceDetectionErrors(): Observable<FaceDetectionError> = faceDetectionErrorsSubscription

    /**
     * See: [FirebaseVisionImageMetadata]
     */
    internal enum class Rotation(val identifier: Int) {
        ANGLE_0(0),     // FirebaseVisionImageMetadata.ROTATION_0
        ANGLE_90(1),    // FirebaseVisionImageMetadata.ROTATION_90
        ANGLE_180(2),   // FirebaseVisionImageMetadata.ROTATION_180
        ANGLE_270(3);   // FirebaseVisionImageMetadata.ROTATION_270

    }
}
