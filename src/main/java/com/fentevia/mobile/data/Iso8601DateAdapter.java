/*
 * Converts between JSON strings and Date values. Reading parses any ISO 8601 text and can return a
 * plain Date, a Timestamp or an sql Date. Writing always formats in UTC to second precision,
 * ending in "Z".
 */
package com.fentevia.mobile.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson TypeAdapter for Date classes that will serialize/parse ISO 8601 date strings.
 * Serialized dates are written in UTC.
 */
public class Iso8601DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

  @Override
  public final Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    // Only a JSON primitive is accepted; objects and arrays fail at once.
    if (!(json instanceof JsonPrimitive)) {
      throw new JsonParseException("The date should be a string value");
    }

    // Delegate and just convert to the required concrete class as needed
    Date date = null;
    try {
      // Parses from position 0; a malformed string becomes a JsonSyntaxException carrying the raw
      // text.
      date = ISO8601Utils.parse(json.getAsString(), new ParsePosition(0));
    } catch (ParseException e) {
      throw new JsonSyntaxException(json.getAsString(), e);
    }
    // The sql subtypes are rebuilt from the same epoch milliseconds; any other requested type is
    // rejected.
    if (type != Date.class) {
      if (type == Timestamp.class) {
        date = new Timestamp(date.getTime());
      } else if (type == java.sql.Date.class) {
        date = new java.sql.Date(date.getTime());
      } else {
        throw new IllegalArgumentException(getClass() + " cannot deserialize to " + type);
      }
    }
    return date;
  }

  @Override
  public final JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
    // The zone is fixed to UTC, so the offset is always 0 and every output ends in "Z".
    TimeZone timeZone = TimeZone.getTimeZone("UTC");
    Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
    calendar.setTime(src);
    // "Z" for a zero raw offset, "+hh:mm" otherwise
    int zoneLength = timeZone.getRawOffset() == 0 ? 1 : 6;
    StringBuilder builder = new StringBuilder(19 + zoneLength);
    padInt(builder, calendar.get(Calendar.YEAR), 4);
    builder.append('-');
    // Calendar months start at 0, so 1 is added to write January as "01".
    padInt(builder, calendar.get(Calendar.MONTH) + 1, 2);
    builder.append('-');
    padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
    builder.append('T');
    padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
    builder.append(':');
    padInt(builder, calendar.get(Calendar.MINUTE), 2);
    builder.append(':');
    // Milliseconds are not written, so a round trip loses sub-second precision.
    padInt(builder, calendar.get(Calendar.SECOND), 2);
    int offset = timeZone.getOffset(calendar.getTimeInMillis());
    if (offset != 0) {
      // Offset in minutes, split into hours and minutes; 19800000 ms gives 330 minutes, written as
      // "+05:30". Unreachable while the zone is UTC.
      int offsetMinutes = offset / 60000;
      int hours = Math.abs(offsetMinutes / 60);
      int minutes = Math.abs(offsetMinutes % 60);
      builder.append(offset >= 0 ? '+' : '-');
      padInt(builder, hours, 2);
      builder.append(':');
      padInt(builder, minutes, 2);
    } else {
      builder.append('Z');
    }
    return new JsonPrimitive(builder.toString());
  }

  /**
   * Appends the value left-padded with zeros to the given number of digits.
   */
  private static void padInt(StringBuilder buffer, int value, int length) {
    // Zeros fill up to length and longer values are kept whole: 7 with length 2 gives "07", 12345
    // with length 4 gives "12345".
    String strValue = Integer.toString(value);
    for (int i = length - strValue.length(); i > 0; i--) {
      buffer.append('0');
    }
    buffer.append(strValue);
  }

  @Override
  public final String toString() {
    return (Iso8601DateAdapter.class.getSimpleName());
  }
}
