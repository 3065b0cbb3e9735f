/*
 * Connects S3 transfer events to RxJava. Byte progress becomes percentage updates on the
 * processor, COMPLETED resolves the Single with the object key, and transfer errors fail it. Other
 * states are only logged.
 */
package com.fentevia.mobile.manager

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.fentevia.mobile.manager.AwsManager.Progress
import io.reactivex.SingleEmitter
import io.reactivex.processors.FlowableProcessor
import timber.log.Timber

class TransferProgressListener(
    private val processor: FlowableProcessor<Progress>,
    private val emitter: SingleEmitter<String>,
    private val key: String
) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState) {
        Timber.d("Transfer State: %s", state)
        when (state) {
            TransferState.COMPLETED -> {
                Timber.i("Upload to AWS done")
                emitter.onSuccess(key)
            }

            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25. A zero total yields 0
        // instead of dividing by zero.
        val increment = (if (bytesTotal == 0L) 0L else bytesCurrent * 100 / bytesTotal)
        Timber.d("ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal ${increment}%")
        val progress = Progress(bytesTotal, increment)
        processor.onNext(progress)
    }

    override fun onError(id: Int, ex: Exception) {
        emitter.onError(ex)
    }

}
