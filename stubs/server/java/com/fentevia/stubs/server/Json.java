// Stand-in for the app's API server (the real REST server can't be had): small JSON helpers over
// Gson's tree model, used by the in-memory store.
package com.fentevia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Map;

final class Json {
  private Json() {
  }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) {
      put(o, (String) kv[i], kv[i + 1]);
    }
    return o;
  }

  static JsonObject put(JsonObject o, String key, Object value) {
    if (value == null) {
      o.remove(key);
    } else {
      o.add(key, el(value));
    }
    return o;
  }

  static JsonElement el(Object v) {
    if (v == null) return null;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) {
      JsonArray a = new JsonArray();
      for (Object x : (Collection<?>) v) a.add(el(x));
      return a;
    }
    if (v instanceof Map) {
      JsonObject o = new JsonObject();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(o, String.valueOf(e.getKey()), e.getValue());
      return o;
    }
    throw new IllegalArgumentException("not JSON: " + v.getClass());
  }

  static JsonArray arr(Collection<?> items) {
    return (JsonArray) el(items);
  }

  static JsonObject o(JsonElement e, String key) {
    if (e == null || !e.isJsonObject()) return null;
    JsonElement v = e.getAsJsonObject().get(key);
    return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
  }

  static JsonArray a(JsonElement e, String key) {
    if (e == null || !e.isJsonObject()) return null;
    JsonElement v = e.getAsJsonObject().get(key);
    return v != null && v.isJsonArray() ? v.getAsJsonArray() : null;
  }

  static String s(JsonElement e, String key) {
    if (e == null || !e.isJsonObject()) return null;
    JsonElement v = e.getAsJsonObject().get(key);
    return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
  }

  static Boolean b(JsonElement e, String key) {
    if (e == null || !e.isJsonObject()) return null;
    JsonElement v = e.getAsJsonObject().get(key);
    if (v == null || !v.isJsonPrimitive()) return null;
    JsonPrimitive p = v.getAsJsonPrimitive();
    return p.isBoolean() ? p.getAsBoolean() : Boolean.valueOf(p.getAsString());
  }

  static boolean isTrue(JsonElement e, String key) {
    return Boolean.TRUE.equals(b(e, key));
  }

  static Double d(JsonElement e, String key) {
    if (e == null || !e.isJsonObject()) return null;
    JsonElement v = e.getAsJsonObject().get(key);
    if (v == null || !v.isJsonPrimitive()) return null;
    try {
      return v.getAsDouble();
    } catch (NumberFormatException ex) {
      return null;
    }
  }

  static Integer i(JsonElement e, String key) {
    Double v = d(e, key);
    return v == null ? null : v.intValue();
  }

  static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  /** Copies every member of src into dst, merging nested objects member by member. */
  static void merge(JsonObject dst, JsonObject src) {
    for (Map.Entry<String, JsonElement> e : src.entrySet()) {
      JsonElement cur = dst.get(e.getKey());
      if (e.getValue().isJsonNull()) {
        continue;
      }
      if (cur != null && cur.isJsonObject() && e.getValue().isJsonObject()) {
        merge(cur.getAsJsonObject(), e.getValue().getAsJsonObject());
      } else {
        dst.add(e.getKey(), e.getValue().deepCopy());
      }
    }
  }

  static JsonObject pick(JsonObject src, String... keys) {
    JsonObject o = new JsonObject();
    for (String k : keys) {
      JsonElement v = src.get(k);
      if (v != null && !v.isJsonNull()) o.add(k, v.deepCopy());
    }
    return o;
  }

  static String now() {
    return iso(Instant.now());
  }

  /** Always with milliseconds, so that stamps compare as strings in time order (ISO_INSTANT drops ".000"). */
  private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
      .withZone(ZoneOffset.UTC);

  static String iso(Instant t) {
    return STAMP.format(t);
  }

  static String today() {
    return LocalDate.now(ZoneOffset.UTC).toString();
  }

  /** The date part (yyyy-MM-dd) of a date or date-time string, or null. */
  static LocalDate date(String s) {
    if (blank(s) || s.length() < 10) return null;
    try {
      return LocalDate.parse(s.substring(0, 10));
    } catch (RuntimeException e) {
      return null;
    }
  }

  static Integer age(String birthday) {
    LocalDate b = date(birthday);
    return b == null ? null : Period.between(b, LocalDate.now(ZoneOffset.UTC)).getYears();
  }

  /** Great-circle distance in kilometres. */
  static double km(double lat1, double lng1, double lat2, double lng2) {
    double r = 6371.0;
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
        * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * r * Math.asin(Math.sqrt(h));
  }
}
