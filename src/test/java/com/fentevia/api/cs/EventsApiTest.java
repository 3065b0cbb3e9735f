/*
 * Checks event calls end to end against an in-process API server, which is started fresh before
 * each test and closed after it. Each test then creates an event, reads it back and pages its
 * comments, reads the explore result through Moshi, or has a bad token refused. logIn must run
 * first, because the Retrofit every test uses carries the session's user id and token. It opens
 * that session through a Retrofit with no session at all.
 */
package com.fentevia.api.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fentevia.api.cs.model.EventComment;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.ExploreResponse;
import com.fentevia.api.cs.model.Session;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.stubs.server.ApiServer;
import com.fentevia.stubs.server.Fixture;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * API jobs against the API server stand-in, built as the app's modules build Retrofit: an event
 * created, read back and commented on (paged by the Link header), the Moshi-routed explore call,
 * and a revoked token refused as ApiHttpException carrying the parsed ApiError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventsApiTest {
  private ApiServer server;
  private Retrofit retrofit;
  private FenteviaServiceAPI api;
  private String userId;

  @Before public void logIn() throws Exception {
    server = ApiServer.start(0);
    // The session is opened with a client that carries no user id or token, since there is none
    // yet.
    Session session = retrofit(null, null).create(FenteviaServiceAPI.class)
        .postSession(SessionRequest.Factory.create(Fixture.DEMO_EMAIL, Fixture.DEMO_PASSWORD))
        .blockingFirst();
    userId = session.getSessionUser().getId();
    // Replaces the field so that api and the responseTransformer calls below use the signed-in
    // client.
    retrofit = retrofit(userId, session.getSessionUser().getAccessToken());
    api = retrofit.create(FenteviaServiceAPI.class);
  }

  @After public void stop() {
    server.close();
  }

  /**
   * Reads server.url(), so it works only after logIn has set server.
   */
  private Retrofit retrofit(String userId, String token) {
    return AppRetrofit.create(server.url(), userId, token);
  }

  @Test public void createEventReadItBackAndPageItsComments() {
    EventDetails event = new EventDetails();
    event.setTitle("Picnic in the park");
    // The start is three days ahead and the end two hours after it, both written as ISO-8601
    // instants by Instant.toString.
    Instant start = Instant.now().plus(3, ChronoUnit.DAYS);
    event.setStartTime(start.toString());
    event.setEndTime(start.plus(2, ChronoUnit.HOURS).toString());
    event.setMapbox("place.berlin");
    String id = api.createEvent(event).blockingFirst().getId();

    // The response transformer turns a non-2xx response into an error, and it needs the retrofit
    // to parse the error body.
    Response<EventDetails> read = api.getEvent(id).compose(RetrofitUtils.<EventDetails>responseTransformer(retrofit))
        .blockingFirst();
    EventDetails details = read.body();
    ModelValidation.checkEventDetails(details);
    assertEquals("Picnic in the park", details.getTitle());
    assertTrue(details.isMeOrganizer());
    assertEquals("Berlin, Germany", details.getAddress().getDescription());

    // 26 comments fill one page of 25 plus one more: page one holds comment 26 first, newest
    // first, and page 2 starts with comment 1, so it has no next link.
    for (int i = 1; i <= 26; i++) {
      api.createEventComment(id, new EventComment.Request("comment " + i)).blockingFirst();
    }
    Response<List<EventComment>> first = api.getEventComments(id, null).blockingFirst();
    ModelValidation.checkEventComments(first.body());
    assertEquals(25, first.body().size());
    assertEquals("comment 26", first.body().get(0).getText());
    // getNextPageStr reads the page number from the rel=next Link header; null means this was the
    // last page.
    String next = FenteviaApiUtils.getNextPageStr(first);
    assertEquals("2", next);
    Response<List<EventComment>> second = api.getEventComments(id, next).blockingFirst();
    assertEquals("comment 1", second.body().get(0).getText());
    assertNull(FenteviaApiUtils.getNextPageStr(second));
  }

  @Test public void exploreIsReadThroughTheMoshiRoute() {
    // Coordinates go as one "lat,lng" string; explore is read with blockingGet, unlike the
    // blockingFirst calls elsewhere.
    ExploreResponse explore = api.explore("52.52,13.40", null).blockingGet().body();
    ModelValidation.checkExploreResult(explore);
    assertNotNull(explore.getLocation());
    assertEquals("Berlin, Germany", explore.getLocation().getName());
    assertEquals(0, explore.getHosts().getCount());
  }

  @Test public void aRevokedTokenIsRefusedWithItsApiError() {
    Response<User> ok = api.getUser(userId, null).blockingFirst();
    assertTrue(ok.isSuccessful());
    // A second client with the real user id but an unknown token, so only the token differs from
    // the signed-in client.
    FenteviaServiceAPI stale = retrofit(userId, "no-such-token").create(FenteviaServiceAPI.class);
    try {
      // The signed-in retrofit is passed only to parse the error body; the request itself goes
      // through stale.
      stale.getUser(userId, null).compose(RetrofitUtils.<User>responseTransformer(retrofit)).blockingFirst();
      fail("an unknown token must be refused");
    } catch (RuntimeException e) {
      // blockingFirst delivers the error wrapped in a RuntimeException, so the ApiHttpException is
      // read as its cause.
      ApiHttpException refused = (ApiHttpException) e.getCause();
      assertTrue(refused.isClientErrorWithApiError());
      assertEquals(401, refused.response.code());
      assertEquals("invalid_token", FenteviaApiUtils.getMainErrorCode(refused.getApiError()));
      // Only the token error is reported; bad_credentials is not among the entries.
      assertFalse(refused.getApiError().hasError("bad_credentials"));
    }
  }
}
