package com.fentevia.mobile.ui

import android.net.Uri

/**
 * Thrown for a link whose Uri is not supported.
 */
class UnsupportedFenteviaLinkException(
  val isFenteviaHost: Boolean,
  val uri: Uri
) : Exception("Unsupported uri: $uri")
