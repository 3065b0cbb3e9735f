/*
 * Maps between a labelled JSON object and a registered subclass. registerSubtype fills two mirror
 * maps. create checks whether the requested type is a supertype shared by the subtypes and builds
 * a delegate adapter for each label. The adapter it returns reads the label to pick a delegate, or
 * writes the runtime class's label in front of that class's fields. Registration should finish
 * before Gson first asks for a type, because each adapter's delegate tables are filled when create
 * runs.
 */
package com.fentevia.api.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic type: each JSON object carries a label under the type field
 * ("type" unless given) that picks the registered subtype. The factory answers for every common
 * supertype of the registered subtypes (a field declared as the base class or as a list of it);
 * a registered subtype itself is left to Gson's own adapters.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
  private final String typeFieldName;
  /**
   * The two maps mirror each other one to one, and LinkedHashMap keeps registration order for the
   * subtype check and the delegate tables.
   */
  private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
  private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

  public RuntimeTypeAdapterFactory() {
    this("type");
  }

  public RuntimeTypeAdapterFactory(String typeFieldName) {
    if (typeFieldName == null) {
      throw new NullPointerException("typeFieldName");
    }
    this.typeFieldName = typeFieldName;
  }

  /**
   * Registers {@code type} under {@code label}; both must be unique in this factory.
   */
  public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
    if (type == null || label == null) {
      throw new NullPointerException();
    }
    // Checking both maps before writing keeps them in step; a duplicate type or label leaves both
    // maps unchanged.
    if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
      throw new IllegalArgumentException("types and labels must be unique");
    }
    labelToSubtype.put(label, type);
    subtypeToLabel.put(type, label);
    return this;
  }

  /**
   * Registers {@code type} under its simple name.
   */
  public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
    // A null type fails here on getSimpleName, before the null check in the other overload runs.
    return registerSubtype(type, type.getSimpleName());
  }

  @Override
  public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> typeToken) {
    final Class<? super R> rawType = typeToken.getRawType();
    // Returning null for a registered subtype lets Gson use its own adapter, so a field declared
    // as UpcomingVisit is read without needing a label.
    if (rawType == Object.class || subtypeToLabel.containsKey(rawType)) {
      return null;
    }
    // Only a supertype shared by all registered subtypes is decoded through the label.
    if (subtypeToLabel.isEmpty()) {
      return null;
    }
    // With UpcomingVisit and UpcomingUserVisit registered, UpcomingTravelItem is assignable from
    // both and gets this adapter, while an unrelated type fails the check and is left to other
    // factories.
    for (Class<?> subtype : subtypeToLabel.keySet()) {
      if (!rawType.isAssignableFrom(subtype)) {
        return null;
      }
    }

    final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
    final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
    for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
      // getDelegateAdapter skips this factory, so each subtype gets Gson's next adapter for it
      // instead of coming back here and recursing.
      TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
      labelToDelegate.put(entry.getKey(), delegate);
      subtypeToDelegate.put(entry.getValue(), delegate);
    }

    return new TypeAdapter<R>() {
      @Override
      public R read(JsonReader in) throws IOException {
        // The whole object is parsed into a tree first because the label may come after other
        // fields; a non-object element makes getAsJsonObject throw.
        JsonElement jsonElement = Streams.parse(in);
        if (jsonElement.isJsonNull()) {
          return null;
        }
        JsonElement labelElement = jsonElement.getAsJsonObject().get(typeFieldName);
        if (labelElement == null || labelElement.isJsonNull()) {
          throw new JsonParseException("cannot deserialize " + rawType
              + " because it does not define a field named " + typeFieldName);
        }
        String label = labelElement.getAsString();
        @SuppressWarnings("unchecked")
        TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
        if (delegate == null) {
          throw new JsonParseException("cannot deserialize " + rawType + " subtype named "
              + label + "; did you forget to register a subtype?");
        }
        // The delegate receives the full tree, label field included.
        return delegate.fromJsonTree(jsonElement);
      }

      @Override
      public void write(JsonWriter out, R value) throws IOException {
        if (value == null) {
          out.nullValue();
          return;
        }
        // The lookup uses the exact runtime class, so an instance of an unregistered subclass of a
        // registered type is rejected.
        Class<?> srcType = value.getClass();
        String label = subtypeToLabel.get(srcType);
        @SuppressWarnings("unchecked")
        TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
        if (delegate == null) {
          throw new JsonParseException("cannot serialize " + srcType.getName()
              + "; did you forget to register a subtype?");
        }
        JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
        if (jsonObject.has(typeFieldName)) {
          throw new JsonParseException("cannot serialize " + srcType.getName()
              + " because it already defines a field named " + typeFieldName);
        }
        // Building a new object puts the label first, followed by the delegate's fields in their
        // original order.
        JsonObject clone = new JsonObject();
        clone.add(typeFieldName, new JsonPrimitive(label));
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
          clone.add(e.getKey(), e.getValue());
        }
        Streams.write(clone, out);
      }
    }.nullSafe();
  }
}
