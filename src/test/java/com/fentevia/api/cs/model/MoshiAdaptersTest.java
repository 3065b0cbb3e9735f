/*
 * Checks the FriendRequest adapter that Moshi finds, with dates read as RFC 3339, for round trips
 * and for required fields. JSON is left without its closing brace so that each test can append
 * fields or close it.
 */
package com.fentevia.api.cs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import org.junit.Test;

/** The checked-in Moshi adapters, found by Moshi for @JsonClass models: round trip and required fields. */
public class MoshiAdaptersTest {
  private final JsonAdapter<FriendRequest> adapter = new Moshi.Builder()
      .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build().adapter(FriendRequest.class);

  private static final String JSON = "{\"id\":\"r1\",\"from\":\"u1\",\"to\":\"u2\","
      + "\"createdAt\":\"2024-03-10T12:30:00.000Z\",\"updatedAt\":\"2024-03-11T08:00:00.000Z\",\"status\":\"pending\"";

  @Test public void friendRequestRoundTrips() throws Exception {
    // The unknown extra field is skipped, and the absent deleted field stays null.
    FriendRequest request = adapter.fromJson(JSON + ",\"extra\":[1,2]}");
    assertEquals(FriendRequest.RequestStatus.PENDING, request.getStatus());
    assertNull(request.isDeleted());
    // Writing the object and reading it back gives an equal object.
    assertEquals(request, adapter.fromJson(adapter.toJson(request)));
  }

  @Test public void missingOrNullRequiredFieldsFail() throws Exception {
    // The first value lacks status and the second has a null from; both must throw
    // JsonDataException.
    for (String bad : new String[] {
        "{\"id\":\"r1\",\"from\":\"u1\",\"to\":\"u2\",\"createdAt\":\"2024-03-10T12:30:00Z\",\"updatedAt\":\"2024-03-10T12:30:00Z\"}",
        JSON.replace("\"from\":\"u1\"", "\"from\":null") + "}"}) {
      try {
        adapter.fromJson(bad);
        fail("accepted " + bad);
      } catch (JsonDataException expected) {
      }
    }
  }
}
