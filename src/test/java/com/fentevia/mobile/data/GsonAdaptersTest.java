/*
 * Checks the app's Gson adapters and one parcel adapter on their own. A single Gson registers the
 * ISO 8601 adapter for both Date and Timestamp. The tests parse dates with a zone and print them
 * in UTC, send malformed input, rebuild a subclass through the class-tagged generic adapter, and
 * write a Date set into a Parcel and read it back.
 */
package com.fentevia.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's own Gson adapters (ISO 8601 dates, class-tagged values) and its parcel date sets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonAdaptersTest {
  /**
   * The same adapter is registered for Timestamp so the test can check that a Timestamp request
   * yields a Timestamp and not a plain Date.
   */
  private final Gson dates = new GsonBuilder()
      .registerTypeAdapter(Date.class, new Iso8601DateAdapter())
      .registerTypeAdapter(Timestamp.class, new Iso8601DateAdapter())
      .create();

  @Test public void isoDatesAreReadWithTheirZoneAndWrittenInUtc() {
    // The +02:00 offset is taken off when parsing, so 14:30 local becomes 12:30 UTC. That is the
    // 1710073800000 ms asserted next and the Z form printed after it.
    Date date = dates.fromJson("\"2024-03-10T14:30:00+02:00\"", Date.class);
    assertEquals(1710073800000L, date.getTime());
    assertEquals("\"2024-03-10T12:30:00Z\"", dates.toJson(date, Date.class));
    assertEquals(Timestamp.class, dates.fromJson("\"2024-03-10T12:30:00Z\"", Timestamp.class).getClass());
  }

  @Test public void badDatesAreRejected() {
    // One date in another layout and one JSON object in place of a string; each must end in a
    // JsonParseException.
    for (String bad : new String[] {"\"10/03/2024\"", "{\"d\":1}"}) {
      try {
        dates.fromJson(bad, Date.class);
        fail("accepted " + bad);
      } catch (JsonParseException expected) {
        // Only the malformed date string has to surface as a JsonSyntaxException; for the object,
        // any JsonParseException passes.
        assertTrue(bad.startsWith("{") || expected instanceof JsonSyntaxException);
      }
    }
  }

  @Test public void genericAdapterRestoresTheConcreteClass() {
    Gson gson = new GsonBuilder().registerTypeAdapter(Shape.class, new GenericAdapter<Shape>()).create();
    // The value is written as a Shape, so fromJson can rebuild a Circle with radius 3 only from
    // the class the adapter recorded.
    String json = gson.toJson(new Circle(), Shape.class);
    Shape back = gson.fromJson(json, Shape.class);
    assertEquals(Circle.class, back.getClass());
    assertEquals(3, ((Circle) back).radius);
    try {
      // A type name that no class answers to must fail as a parse error instead of producing an
      // object.
      gson.fromJson("{\"type\":\"no.such.Shape\",\"instance\":{}}", Shape.class);
      fail("an unknown class name must not be loaded");
    } catch (JsonParseException expected) {
    }
  }

  @Test public void dateSetRoundTripsThroughAParcel() {
    Set<Date> set = new HashSet<>();
    set.add(new Date(1000L));
    set.add(new Date(2000L));
    Parcel parcel = Parcel.obtain();
    new SetDateTypeAdapter().toParcel(set, parcel);
    // Rewind before reading, otherwise fromParcel starts after the written data.
    parcel.setDataPosition(0);
    assertEquals(set, new SetDateTypeAdapter().fromParcel(parcel));
    parcel.recycle();
  }
}

/** Top-level, as the queued tasks are: the adapter stores the canonical class name. */
class Shape {
  String color = "red";
}

final class Circle extends Shape {
  int radius = 3;
}
