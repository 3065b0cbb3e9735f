/*
 * Holds a user id, an untyped metadata map and the file to upload.
 */
package com.fentevia.mobile.image_upload

import java.io.File

data class UploadData(
  val userId: String,
  val metadata: Map<*, *>,
  val file: File
)
