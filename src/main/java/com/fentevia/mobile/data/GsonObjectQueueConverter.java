/*
 * Serialises queue items to JSON bytes with Gson for a tape FileObjectQueue and parses them back.
 * Writing uses each object's runtime class, but reading always builds an ImageUploadTask. So the
 * queue round-trips only that type, whatever T is declared as.
 */
package com.fentevia.mobile.data;

import com.fentevia.mobile.data.upload.ImageUploadTask;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.squareup.tape.FileObjectQueue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class GsonObjectQueueConverter<T> implements FileObjectQueue.Converter<T> {

  public final Gson gson;
  public final Class itemClass;

  public GsonObjectQueueConverter(Gson gson) {
    this.gson = gson;
    // Fixed whatever T is; from casts the parsed ImageUploadTask to T without a check.
    this.itemClass = ImageUploadTask.class;
  }

  @Override public final void toStream(T object, OutputStream bytes) throws IOException {
    Writer writer = new OutputStreamWriter(bytes, PlatformUtils.CHARSET);
    Gson gson = this.gson;
    Class<?> type = object.getClass();
    try {
      gson.toJson(object, type, gson.newJsonWriter(writer));
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    // Closing flushes the writer's buffered characters into the stream and also closes the stream
    // that was passed in.
    writer.close();
  }

  @Override public final T from(byte[] bytes) {
    InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), PlatformUtils.CHARSET);
    return (T) gson.fromJson(reader, itemClass);
  }
}
