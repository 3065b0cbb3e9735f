/*
 * Declares a suspending credentials wait alongside the TransferUtility that implementations expose
 * for S3 transfers.
 */
package com.fentevia.mobile.image_upload

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility

/**
 * Provides access to [TransferUtility].
 */
public interface AwsUtil {
  public suspend fun awaitCredentials()
  public val transferUtility: TransferUtility
}
