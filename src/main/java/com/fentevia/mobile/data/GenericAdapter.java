/*
 * Gson adapter that wraps each value as an object holding its runtime class name under "type" and
 * its fields under "instance", so a field declared as a supertype reads back as the concrete
 * class. Both directions use a private Gson rather than the caller's context.
 */
package com.fentevia.mobile.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.JsonTreeWriter;

import java.lang.reflect.Type;

/**
 * Gson serializer/deserializer that stores the concrete class name next to the serialized instance.
 *
 * @param <T> The actual type being serialized.
 */
public class GenericAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
    /**
     * Fresh Gson with no custom adapters, so nested calls never come back through this adapter;
     * nulls are written out.
     */
    public final Gson gson;

    public GenericAdapter() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        gson = builder.create();
    }

    @Override
    public final T deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asMap = jsonElement.getAsJsonObject();
        String typeString = asMap.get("type").getAsString();
        JsonElement element = asMap.get("instance");
        try {
            // Loads the class named in the JSON; an unknown name becomes a JsonParseException.
            Class<?> theClass = Class.forName(typeString);
            return gson.fromJson(element, (Class<T>) theClass);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException("Unknown element type: " + typeString, e);
        }
    }

    @Override
    public final JsonElement serialize(T jsonElement, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject element = new JsonObject();
        // Runtime class, not the declared type, so subclass fields are written and its name is
        // stored.
        Class<?> klass = jsonElement.getClass();
        element.addProperty("type", klass.getName());
        // Writes into a JSON tree instead of a string so the result can be nested under
        // "instance".
        JsonTreeWriter writer = new JsonTreeWriter();
        gson.toJson(jsonElement, klass, writer);
        element.add("instance", writer.get());
        return element;
    }
}
