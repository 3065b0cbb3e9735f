/*
 * Moves queued images through two stages and reports progress as UploadsStatus values. In the
 * first stage, each image the user picked is copied into a temp file in the app cache and moved
 * from the incoming queue into the persistent queue. In the second stage, each persistent entry is
 * uploaded through AwsClientManager, and the resulting URL is posted to the profile or event API.
 * Both stages run inside the cold flow that startUpload builds, which also re-emits every status
 * on the shared uploadStatus flow. The second stage runs only when the first stage emptied the
 * incoming queue without a copy failure.
 */
package com.fentevia.mobile.image_upload

import android.net.Uri
import android.text.TextUtils
import androidx.collection.arrayMapOf
import androidx.core.net.toUri
import com.fentevia.api.cs.EventServiceApi
import com.fentevia.api.cs.ProfileServiceApi
import com.fentevia.api.cs.model.EventDetails
import com.fentevia.api.cs.model.Photo
import com.fentevia.api.cs.validation.ModelValidation
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.image_upload.AwsClientManager.UploadStatus
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import okio.buffer
import okio.sink
import okio.source
import retrofit2.HttpException
import timber.log.Timber

/**
 * Uploads queued images to AWS and posts them to the CS API, reporting progress as [UploadsStatus].
 */
class ImageUploadService(
    private val context: CsApp,
    private val awsClientManager: AwsClientManager,
    private val profileApi: ProfileServiceApi,
    private val eventApi: EventServiceApi,
    private val imageQueueProvider: ImageQueueProvider,
    private val persistentImageUploadQueue: PersistentImageQueueProvider
) {

    /**
     * Created with the default settings, so nothing is replayed and nothing extra is buffered:
     * emit suspends until every current subscriber has taken the value, and values emitted while
     * nobody subscribes are dropped.
     */
    private val uploadStatusEvents = MutableSharedFlow<UploadsStatus>()

    /**
     * Statuses appear here only while some caller is collecting a flow returned by startUpload,
     * because the forwarding happens in that flow's onEach.
     */
    val uploadStatus = uploadStatusEvents.asSharedFlow()

    /**
     * Returns true once the incoming queue is empty. On the first copy that throws IOException, it
     * emits a retryable failure and returns false, and the failing entry stays at the front of the
     * incoming queue.
     */
    private suspend fun FlowCollector<UploadsStatus>.processImageQueue(
        imageStack: ImageUploadQueue,
        persistentImageStack: PersistentImageUploadQueue
    ): Boolean {
        Timber.d("Processing image queue of size ${imageStack.size()}")

        var imageUpload = imageStack.peek()

        // Peek-process-remove loop: each pass ends by reading the new front, so the loop ends when
        // peek returns null.
        while (imageUpload != null) {
            val imageUri: Uri = imageUpload.uri.toUri()
            // Rewrite legacy gallery3d provider uris to the Google gallery3d provider
            val imageUriConverted = if (imageUri.toString().startsWith("content://com.android.gallery3d.provider")) {
                imageUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d").toUri()
            } else {
                imageUri
            }
            Timber.d("Processing image  $imageUri")
            Timber.d("Processing image converted $imageUriConverted")
            // Both known subtypes get a private cache copy and savedLocally = true, which is what
            // later lets the persistent stage delete the copy. FileNotFoundException is an
            // IOException, so a null input stream also lands in the catch. The
            // IllegalStateException for an unknown subtype is not caught here.
            val updatedImageUpload = try {
                when (imageUpload) {
                is ImageToUpload.ProfilePhoto -> imageUpload.copy(
                    convertedUri = copyToTempFile(imageUriConverted).toString(),
                    savedLocally = true
                )

                is ImageToUpload.EventPhoto -> imageUpload.copy(
                    convertedUri = copyToTempFile(imageUriConverted).toString(),
                    savedLocally = true
                )

                else -> throw IllegalStateException("Unknown upload data: $imageUpload")
            }
            } catch (e: IOException) {
                Timber.e(e, "Could not copy $imageUri, keeping it queued")
                // Reported as a retryable failure, so the member is offered retry or cancel.
                emit(
                    UploadsStatus(
                        totalUploadRemaining = imageStack.size() + persistentImageStack.size(),
                        failed = true,
                        canBeRetried = true,
                        imageToUpload = imageUpload
                    )
                )
                // Returning false makes startUpload skip the persistent stage. Entries already
                // moved in this run then wait for the next startUpload call.
                return false
            }
            persistentImageStack.add(updatedImageUpload)
            // Don't remove it earlier as we don't want to lose data if copyToTempFile fails
            imageStack.remove()
            imageUpload = imageStack.peek()
        }
        return true
    }

    /**
     * Uploads the persistent queue front first until it is empty or the first failure occurs. An
     * entry leaves the queue only on Success, or when a non-retryable failure clears the whole
     * queue.
     */
    private suspend fun FlowCollector<UploadsStatus>.processPersistentImageQueue(
        imageStack: PersistentImageUploadQueue
    ) {
        Timber.d("Processing persistent image queue of size ${imageStack.size()}")

        var imageUpload: ImageToUpload? = imageStack.peek()
        var uploadFailed = false
        // The loop stops after the first Failure, retryable or not. A retryable entry stays at the
        // front for the next startUpload call.
        while (!uploadFailed && imageUpload != null) {
            Timber.d("Processing persistent image $imageUpload")
            // A val copy of the loop variable, because the onCompletion and flatMapConcat lambdas
            // below capture it and cannot smart-cast the var imageUpload.
            val currentUpload: ImageToUpload = imageUpload

            // Turns the file URI written by copyToTempFile back into a filesystem path for File.
            val uri = imageUpload.convertedUri!!.toUri().path!!
            val imageFile = File(uri)

            // Only profile photos send metadata; event photos upload with an empty map.
            val metadata = when (imageUpload) {
                is ImageToUpload.ProfilePhoto -> arrayMapOf(
                    "user_id" to imageUpload.userId,
                    "album_id" to imageUpload.albumId,
                    "uploaded_via" to "mobile"
                )

                else -> emptyMap()
            }

            val uploadData = UploadData(
                imageUpload.userId,
                metadata,
                imageFile
            )

            // The file is deleted when the upload flow completes, unless the image stays queued for
            // a retry. Only copies this service made are deleted, never the user's original.
            var retryLater = false
            // onCompletion on the upstream runs only after flatMapConcat and collect have handled
            // every status, so retryLater already holds its final value. A non-null cause, meaning
            // cancellation or an exception, also keeps the file.
            val imageUploadStatus = awsClientManager.uploadFile(uploadData)
                .onCompletion { cause -> if (currentUpload.savedLocally && cause == null && !retryLater) imageFile.delete() }

            // Upsert AWS file to CS API
            imageUploadStatus.flatMapConcat { uploadAndPostPhoto(it, currentUpload) }
                .collect { uploadStatus ->
                    when (uploadStatus) {
                        is ImageUploadStatus.WaitingForNetwork -> {
                            Timber.d("Upload waiting for network")
                            emit(
                                UploadsStatus(
                                    totalUploadRemaining = imageStack.size(),
                                    waitingForInternet = true,
                                    imageToUpload = imageUpload
                                )
                            )
                        }

                        is ImageUploadStatus.Progress -> {
                            Timber.d("Upload progress: ${uploadStatus.size} / ${uploadStatus.increment}")
                            // Size and increment pass through unchanged from the AWS status.
                            emit(
                                UploadsStatus(
                                    totalUploadRemaining = imageStack.size(),
                                    currentUploadSize = uploadStatus.size,
                                    currentUploadIncrement = uploadStatus.increment,
                                    imageToUpload = imageUpload
                                )
                            )
                        }

                        is ImageUploadStatus.Success -> {
                            Timber.d("Upload success: ${uploadStatus.uri}")
                            // Removing before the emit means the count excludes the finished
                            // image: with 3 queued, the status reports 2.
                            imageStack.remove()
                            emit(
                                UploadsStatus(
                                    totalUploadRemaining = imageStack.size(),
                                    imageToUpload = imageUpload
                                )
                            )
                        }

                        is ImageUploadStatus.Failure -> {
                            Timber.e(uploadStatus.error, "Upload failure: ${uploadStatus.error}")
                            // Clearing empties the whole persistent queue, so the emitted count is
                            // 0 and the next peek ends the loop.
                            if (!uploadStatus.retryable) {
                                // Clear the queue if the failure cannot be retried
                                imageStack.clear()
                            }
                            emit(
                                UploadsStatus(
                                    totalUploadRemaining = imageStack.size(),
                                    failed = true,
                                    canBeRetried = uploadStatus.retryable,
                                    imageToUpload = imageUpload
                                )
                            )
                            // These flags are only set, not checked, inside collect: the loop
                            // condition reads uploadFailed, and onCompletion reads retryLater to
                            // keep the file when a retry is possible.
                            uploadFailed = true
                            retryLater = uploadStatus.retryable
                        }

                        else -> throw IllegalStateException("Unknown upload status: $uploadStatus")
                    }
                }
            imageUpload = imageStack.peek()
        }
    }

    /**
     * Sends a sparse EventDetails carrying only the id, image URL and recurrence flag. Only
     * HttpException becomes a Result failure; anything else thrown here, including by the
     * validation call, propagates out of the flow.
     */
    private suspend fun setEventPhotoToCsApi(
        uri: String,
        data: ImageToUpload.EventPhoto
    ): Result<EventDetails> {
        return try {
            val eventDetails = eventApi.editEvent(
                data.eventId,
                EventDetails().let {
                    it.id = data.eventId
                    it.imageUrl = uri
                    it.setUpdateAllRecurrences(data.updateAllRecurrences)
                    it
                },
            )
            ModelValidation.checkEventDetails(eventDetails)
            Result.success(eventDetails)
        } catch (e: HttpException) {
            Result.failure(e)
        }
    }

    /**
     * A null or empty caption is sent as null, per TextUtils.isEmpty. Only HttpException is turned
     * into a failed Result.
     */
    private suspend fun setProfilePhotoToCsApi(
        uri: String,
        data: ImageToUpload.ProfilePhoto
    ): Result<Photo> {
        return try {
            val photo = profileApi.postPhoto(
                data.userId,
                data.albumId,
                Photo.create(
                    uri,
                    if (TextUtils.isEmpty(data.caption)) {
                        null
                    } else {
                        data.caption
                    }
                )
            )
            ModelValidation.checkPhoto(photo)
            Result.success(photo)
        } catch (e: HttpException) {
            Result.failure(e)
        }
    }

    private fun copyToTempFile(uri: Uri): Uri {
        // The suffix has no dot, so names look like s3_image_<random>tmp. Failures here throw
        // IOException, which the first stage catches.
        val tempFile = File.createTempFile("s3_image_", "tmp", context.cacheDir)
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("openInputStream returned null for $uri")
        // use closes both the okio sink and the okio source, including when writeAll throws.
        inputStream.source().buffer().use { source ->
            tempFile.sink().buffer().use { sink ->
                sink.writeAll(source)
            }
        }
        val uriFromFile = tempFile.toUri()
        // These values are read only for the debug log below.
        val exists = tempFile.exists()
        val isDirectory = tempFile.isDirectory
        val sizeBytes = tempFile.length()
        Timber.d("Saved temp file $uriFromFile, exists: $exists, directory: $isDirectory, size: $sizeBytes bytes")
        return uriFromFile
    }

    /**
     * Maps one AWS status to a one-element flow. On Success it first performs the API post, so
     * flatMapConcat holds back the next AWS status until the post finishes.
     */
    private suspend fun uploadAndPostPhoto(
        status: UploadStatus,
        imageToUpload: ImageToUpload
    ): Flow<ImageUploadStatus> {
        return when (status) {
            is UploadStatus.WaitingForNetwork -> flowOf(ImageUploadStatus.WaitingForNetwork)

            is UploadStatus.Progress -> flowOf(
                ImageUploadStatus.Progress(status.size, status.increment)
            )

            is UploadStatus.Failure -> {
                // ApiHttpException, IOException and HttpException count as retryable. Any other
                // error is non-retryable, and the caller then clears the persistent queue.
                val isRetryable = (status.error is ApiHttpException) ||
                    (status.error is IOException) || (status.error is HttpException)
                flowOf(
                    ImageUploadStatus.Failure(
                        isRetryable,
                        status.error
                    )
                )
            }

            is UploadStatus.Success -> {
                val postResult: Result<Any> = when (imageToUpload) {
                    is ImageToUpload.EventPhoto -> {
                        setEventPhotoToCsApi(status.url, imageToUpload)
                    }

                    is ImageToUpload.ProfilePhoto -> {
                        setProfilePhotoToCsApi(status.url, imageToUpload)
                    }

                    else -> throw IllegalStateException("Unknown upload data: $imageToUpload")
                }
                // exceptionOrNull is null on success, so the false default only matters on the
                // success path, where it is never used.
                val retryable = postResult.exceptionOrNull()?.let {
                    ((it is ApiHttpException) || (it is IOException) || (it is HttpException))
                } ?: false
                flowOf(
                    postResult.map { ImageUploadStatus.Success(status.url) }.getOrElse {
                        ImageUploadStatus.Failure(retryable, it)
                    }
                )
            }

            else -> throw IllegalStateException("Unknown upload status: $status")
        }
    }

    /**
     * Returns a cold flow: nothing runs until it is collected, and each collection reads both
     * queues afresh.
     */
    fun startUpload(): Flow<UploadsStatus> {

        val flow = flow {
            val imageStack = imageQueueProvider.getQueue()
            val persistentImageStack = persistentImageUploadQueue.getQueue()
            // For example, 2 new picks plus 1 entry left from an earlier run gives an initial
            // count of 3.
            val totalLocalUpload = imageStack.size() + persistentImageStack.size()
            emit(
                UploadsStatus(
                    totalLocalUpload
                )
            )
            if (processImageQueue(imageStack, persistentImageStack)) {
                processPersistentImageQueue(persistentImageStack)
            }
        }

        // The catch turns any IOException from upstream into a non-retryable failed status after
        // clearing both queues, and rethrows every other error. Because the emit reads the size
        // after clearing, the count is 0 unless that clear threw. After the buffer, onEach
        // forwards to the shared flow in the collector's coroutine, so slow subscribers delay only
        // that collector; once 5 statuses are waiting, the oldest is dropped.
        return flow
            .catch {
                if (it is IOException) {
                    Timber.e(it, "Upload failure: $it")
                    try {
                        imageQueueProvider.getQueue().clear()
                    } catch (e: IOException) {
                        Timber.e(e, "Upload failure: $e")
                    }
                    try {
                        persistentImageUploadQueue.getQueue().clear()
                    } catch (e: IOException) {
                        Timber.e(e, "Upload failure: $e")
                    }
                    emit(
                        UploadsStatus(
                            totalUploadRemaining = persistentImageUploadQueue.getQueue().size(),
                            failed = true
                        )
                    )
                } else throw it
            }
            // make sure that the upload does not block by buffering the up to five events
            .buffer(5, BufferOverflow.DROP_OLDEST)
            .onEach { uploadStatusEvents.emit(it) }
    }


    /**
     * Every field has a default, so the first emission from startUpload carries only the total
     * count, with no failure or progress set.
     */
    data class UploadsStatus(
        val totalUploadRemaining: Int = 0,
        val waitingForInternet: Boolean = false,
        val currentUploadSize: Long = 0,
        val currentUploadIncrement: Long = 0,
        val failed: Boolean = false,
        val canBeRetried: Boolean = false,
        val imageToUpload: ImageToUpload? = null
    )

    /**
     * The service's own status type, separate from AwsClientManager.UploadStatus. It reports the
     * combined result of the AWS upload and the API post.
     */
    sealed interface ImageUploadStatus {
        data object WaitingForNetwork : ImageUploadStatus
        data class Progress(val size: Long, val increment: Long) : ImageUploadStatus
        data class Success(val uri: String) : ImageUploadStatus
        data class Failure(val retryable: Boolean, val error: Throwable) : ImageUploadStatus
    }
}
