/*
 * Uploads a file to S3 under a random key in the user's folder and reports progress, network
 * waits, success or failure as a Flow. uploadFile wraps doUpload: before collection starts it
 * waits for credentials and increments a shared AtomicInteger, starting TransferService for the
 * first active upload and stopping it when the count returns to zero on completion. doUpload
 * bridges TransferUtility listener callbacks into a callbackFlow and ends that flow right after
 * the first Success or Failure.
 */
package com.fentevia.mobile.image_upload

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.fentevia.mobile.CsApp
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile
import timber.log.Timber

class AwsClientManager @Inject constructor(
  csApp: CsApp,
  realAwsUtils: RealAwsUtils
) {
  private val context: Context = csApp
  private val awsUtil: AwsUtil = realAwsUtils
  /**
   * Shared by every flow from this instance; two overlapping uploads move it 0, 1, 2, 1, 0, so the
   * service is started once and stopped once.
   */
  private val activeUploads = AtomicInteger(0)

  /**
   * The flow is cold: nothing is uploaded and no counter changes until it is collected, and each
   * collection starts a new upload.
   */
  fun uploadFile(uploadData: UploadData): Flow<UploadStatus> {
    return flow {
      // Set only after the increment, so a flow cancelled or failing inside awaitCredentials does
      // not decrement a count it never raised.
      var counted = false
      emitAll(doUpload(uploadData)
      .onStart {
        // Runs before the upload is created, so the transfer never starts until credentials are
        // available.
        awsUtil.awaitCredentials()

        val count = activeUploads.incrementAndGet()
        counted = true
        // Only the upload that raises the count from zero starts the service; later concurrent
        // uploads reuse it.
        if (count == 1) {
          Timber.i("Starting TransferService")
          context.startService(
            Intent(
              context,
              TransferService::class.java
            )
          )
        }
      }
      .onCompletion {
        // Runs on success, failure and cancellation alike, so the count is released however the
        // collector stops.
        if (counted && activeUploads.decrementAndGet() == 0) {
          Timber.i("Stopping TransferService")
          context.stopService(
            Intent(
              context,
              TransferService::class.java
            )
          )
        }
      })
    }
  }

  /**
   * Emits an initial zero Progress, starts the transfer, then relays listener callbacks; states
   * other than COMPLETED and WAITING_FOR_NETWORK are ignored.
   */
  private fun doUpload(uploadData: UploadData): Flow<UploadStatus> {
    return callbackFlow<UploadStatus> {
      // Make sure initial state is updated
      send(
        UploadStatus.Progress(
          size = 0,
          increment = 0
        )
      )
      // The Success status carries this object key, not a full URL, in its url field.
      val key = "u/${uploadData.userId}/${UUID.randomUUID()}"
      val objectMetadata = ObjectMetadata()
      // User metadata is set only when entries exist; an empty map leaves the object metadata at
      // its defaults.
      if (uploadData.metadata.isNotEmpty()) objectMetadata.userMetadata = uploadData.metadata as Map<String, String>
      val transferUtility = awsUtil.transferUtility
      Timber.i("Upload to AWS starting")
      val observer = transferUtility.upload(
        key,
        uploadData.file,
        objectMetadata,
        CannedAccessControlList.PublicRead
      )
      val listener = object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
          Timber.d("Transfer State: %s", state)
          when (state) {
            TransferState.COMPLETED -> {
              Timber.i("Upload to AWS done")
              trySendBlocking(
                UploadStatus.Success(
                  url = key
                )
              )
            }
            TransferState.WAITING_FOR_NETWORK -> {
              Timber.i("Upload to AWS waiting for network")
              trySendBlocking(UploadStatus.WaitingForNetwork)
            }
            else -> {
            }
          }
        }

        override fun onProgressChanged(
          id: Int,
          bytesCurrent: Long,
          bytesTotal: Long
        ) {
          // The percentage is used only in the log; a zero total gives 0 instead of dividing by
          // zero, and 512 of 2048 bytes logs 25%.
          val percentTransferred = if (bytesTotal != 0L) {
            bytesCurrent.times(100).div(bytesTotal)
          } else {
            0
          }
          Timber.d(
            "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal $percentTransferred%"
          )
          trySendBlocking(
            UploadStatus.Progress(
              size = bytesTotal,
              increment = bytesCurrent
            )
          )
        }

        override fun onError(
          id: Int,
          ex: Exception
        ) {
          // The failure is sent as a value rather than thrown, so collectors see it as a terminal
          // Failure status.
          trySendBlocking(
            UploadStatus.Failure(
              error = ex
            )
          )
        }
      }
      observer.setTransferListener(listener)
      // Keeps the callback flow open until the collector stops, then detaches the listener from
      // the transfer.
      awaitClose { observer.cleanTransferListener() }
    }.transformWhile { status ->
      emit(status)

      // Stop once the upload has either succeeded or failed
      when (status) {
        is UploadStatus.Success,
        is UploadStatus.Failure -> false
        else -> true
      }
    }
  }

  /**
   * Progress reports bytes sent so far in increment out of size; Success and Failure are terminal
   * because doUpload stops right after emitting either.
   */
  sealed interface UploadStatus {
    data class Progress(
      val size: Long,
      val increment: Long
    ) : UploadStatus

    data object WaitingForNetwork : UploadStatus

    data class Success(
      val url: String
    ) : UploadStatus

    data class Failure(
      val error: Throwable
    ) : UploadStatus
  }
}
