/*
 * Converts ImageToUpload values to and from JSON bytes with a Moshi adapter, so the tape2
 * ObjectQueue can store each entry as one byte record.
 */
package com.fentevia.mobile.image_upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.tape2.ObjectQueue
import java.io.OutputStream
import okio.Buffer
import okio.buffer
import okio.sink

class MoshiConverter(moshi: Moshi) : ObjectQueue.Converter<ImageToUpload> {

  private val adapter: JsonAdapter<ImageToUpload> = moshi.adapter(ImageToUpload::class.java)

  override fun from(bytes: ByteArray): ImageToUpload? {
    val buffer = Buffer().write(bytes)
    return adapter.fromJson(buffer)
  }

  /**
   * Closing the buffered sink via use flushes the JSON to os.
   */
  override fun toStream(o: ImageToUpload?, os: OutputStream) {
    os.sink().buffer().use { sink ->
      adapter.toJson(sink, o)
    }
  }
}
