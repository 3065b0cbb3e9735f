package com.ixsafen.android.sdk.capture.ui.camera

import android.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.IOException

/** Reads EXIF data out of JPEG bytes. */
internal object Exif {

    /**
     * The EXIF orientation tag of the JPEG, or ORIENTATION_UNDEFINED when it has none or can't be
     * read.
     */
    @JvmStatic
    fun exifOrientationIdentifier(jpegData: ByteArray): Int = try {
        ExifInterface(ByteArrayInputStream(jpegData))
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    } catch (e: IOException) {
        ExifInterface.ORIENTATION_UNDEFINED
    }
}
