package com.ixsafen.api.client

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

abstract class MultiPartRequestCreator {

    /**
     * Adds the name field and the file part for a single file to [builder].
     * Returns the same [builder].
     */
    fun addFilePart(
        builder: MultipartBody.Builder,
        fileName: String,
        mimeType: String,
        bytes: ByteArray
    ): MultipartBody.Builder {

        val body = RequestBody.create(mimeType.toMediaTypeOrNull(), bytes)
        builder.addFormDataPart("name", fileName)
        // The file name is sent twice: as the "name" field above and as this part's filename,
        // after it.
        builder.addPart(MultipartBody.Part.createFormData("file", fileName, body))
        return builder
    }

}
