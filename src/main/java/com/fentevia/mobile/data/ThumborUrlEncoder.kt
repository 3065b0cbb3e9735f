/*
 * Signs a URI by prefixing its path, minus the first eight characters, with a base64url HMAC-SHA1
 * of that remainder.
 */
package com.fentevia.mobile.data

import android.net.Uri
import okio.ByteString.Companion.encodeUtf8

fun signThumborUrl(
  key: String,
  uri: Uri
): Uri {
  val path = uri.path!!.substring(8)
  val encodedKey = path.encodeUtf8().hmacSha1(key.encodeUtf8()).base64Url()
  return uri.buildUpon().encodedPath("$encodedKey/$path").build()
}
