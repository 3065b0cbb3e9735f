/*
 * Uploads a file to S3 as a lazy RxJava Single. The chain first initializes the mobile client, and
 * InitAwsCallback lets it continue only in a guest or signed-out state. It then builds a
 * TransferUtility and starts a public-read upload under a random per-user key.
 * TransferProgressListener pushes progress into the caller's PublishProcessor and completes the
 * Single with the object key when the transfer finishes. Nothing runs until the returned Single is
 * subscribed.
 */
package com.fentevia.mobile.manager

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.fentevia.mobile.CsApp
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import java.util.UUID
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
        Single.create<com.amazonaws.mobile.client.UserStateDetails> {
            // Any error raised by InitAwsCallback ends the chain here, so the upload is never
            // started.
            client.initialize(context, configuration, InitAwsCallback(it))
        }
            .flatMap {
                // Runs only after initialization succeeds; the emitter is handed on so the
                // transfer listener can resolve it.
                Single.create<String> { emitter -> upload(data, progress, emitter) }
            }

    // Same key and metadata scheme as the image upload service; event photos carry no metadata.
    private fun upload(data: UploadData, progress: PublishProcessor<Progress>, emitter: io.reactivex.SingleEmitter<String>) {
        // The key looks like "u/42/<uuid>", so repeated uploads of the same file never share a
        // key.
        val key = "u/${data.userId}/${UUID.randomUUID()}"
        val metadata = ObjectMetadata()
        // Album uploads get user metadata; event photos and uploads with a null album id are sent
        // with empty metadata.
        if (!data.isEvent && data.albumId != null) {
            metadata.userMetadata = mapOf("user_id" to data.userId, "album_id" to data.albumId, "uploaded_via" to "mobile")
        }
        // A new TransferUtility and S3 client are built for every upload, and the S3 client is
        // fixed to the US_EAST_1 region.
        val transferUtility = TransferUtility.builder()
            .context(context)
            .awsConfiguration(client.configuration)
            .s3Client(AmazonS3Client(client, RegionUtils.getRegion(Regions.US_EAST_1.getName())))
            .build()
        val observer = transferUtility.upload(key, data.file, metadata, CannedAccessControlList.PublicRead)
        observer.setTransferListener(TransferProgressListener(progress, emitter, key))
    }

    data class UploadData(
        val userId: String,
        val albumId: String?,
        val isEvent: Boolean,
        val file: File,
        val isTempFile: Boolean,
    )

    /**
     * TransferProgressListener fills size with the total byte count and increment with a whole
     * percentage from 0 to 100.
     */
    data class Progress(
        val size: Long,
        val increment: Long
    )

    /**
     * InitAwsCallback raises this when the client reports any state other than guest or signed
     * out.
     */
    open class AwsException(message: String) : Exception(message)
}
