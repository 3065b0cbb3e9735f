/*
 * Converts CancelEvent to and from JSON for Gson as an object with a single cancelAll field. Both
 * write and read fetch Gson's Boolean adapter on first use and cache it in one volatile field
 * shared by both directions, so later calls skip the lookup.
 */
package com.fentevia.api.cs.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CancelEvent$GsonTypeAdapter extends TypeAdapter<CancelEvent> {

  private final Gson gson;
  /**
   * Filled lazily. A race between threads only repeats the lookup, and volatile makes the stored
   * reference visible to other threads.
   */
  private volatile TypeAdapter<Boolean> booleanAdapter;

  public AutoValue_CancelEvent$GsonTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter jsonWriter, CancelEvent object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("cancelAll");
    // A null cancelAll is still written, as "cancelAll": null, rather than omitted.
    if (object.cancelAll() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.cancelAll());
    }
    jsonWriter.endObject();
  }

  @Override
  public CancelEvent read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    Boolean cancelAll = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values and unknown keys are both skipped, so {"cancelAll": null, "x": 1} yields a
      // CancelEvent whose cancelAll is null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "cancelAll": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            booleanAdapter = gson.getAdapter(Boolean.class);
            this.booleanAdapter = booleanAdapter;
          }
          cancelAll = booleanAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CancelEvent(
        cancelAll);
  }
}
