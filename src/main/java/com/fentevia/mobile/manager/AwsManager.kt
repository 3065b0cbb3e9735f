package com.fentevia.mobile.manager

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.data.UploadSubscriber
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.io.File
import javax.inject.Singleton

@Singleton
class AwsManager(
    val context: CsApp,
    val client: AWSMobileClient,
    val configuration: AWSConfiguration,
) {

    // Initializes the AWS client first, then uploads the file once it is ready
    fun uploadFile(data: UploadData, progress: PublishProcessor<Progress>) =
        Single.create(InitAwsSubscriber(0, this))
            .flatMap {
                // flatMap starts the upload only after initialization succeeds; an initialization
                // error ends the Single without uploading.
                Single.create(UploadSubscriber(1, data, this, progress))
            }

    data class UploadData(
        val userId: String,
        val albumId: String?,
        val isEvent: Boolean,
        val file: File,
        val isTempFile: Boolean,
    )

    /**
     * size is the total byte count and increment is the percent done (0 to 100), not a delta.
     */
    data class Progress(
        val size: Long,
        val increment: Long
    )

    /**
     * Error for an AWS client state that cannot upload.
     */
    open class AwsException(message: String) : Exception(message)
}
