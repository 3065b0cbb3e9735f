/*
 * Gives access to AWS: awaitCredentials suspends until the mobile client has initialized with a
 * guest or signed-out user, and transferUtility builds an S3 transfer helper from that same
 * client.
 */
package com.fentevia.mobile.image_upload

import javax.inject.Inject
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.fentevia.mobile.CsApp
import kotlin.coroutines.suspendCoroutine

class RealAwsUtils @Inject constructor(
  private val context: CsApp,
  private val awsMobileClient: AWSMobileClient,
  private val configuration: AWSConfiguration
) : AwsUtil {
  override suspend fun awaitCredentials() {
    // Suspends until the callback resumes. An AwsException from the callback is thrown here, and
    // the returned state details are discarded.
    suspendCoroutine<UserStateDetails> { continuation ->
      val callback = InitializeAwsCallback(continuation)
      awsMobileClient.initialize(context, configuration, callback)
    }
  }

  override val transferUtility: TransferUtility
    get() =
      TransferUtility.builder()
        .context(context)
        .awsConfiguration(awsMobileClient.configuration)
        .s3Client(
          AmazonS3Client(
            awsMobileClient,
            RegionUtils.getRegion(Regions.US_EAST_1.getName())
          )
        )
        .build()
}
