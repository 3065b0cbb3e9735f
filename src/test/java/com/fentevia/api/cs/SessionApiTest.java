/*
 * Checks sign-up, log-in, reading the user back, and refusal of a wrong password or a missing
 * token, against an in-process API server started fresh before each test and closed after it. Each
 * call builds its own client through api. It passes a null user id and token before log-in and the
 * session's values after it.
 */
package com.fentevia.api.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fentevia.api.cs.model.Session;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.stubs.server.ApiServer;


import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The API client against the API server stand-in: sign up, log in and read back, through Retrofit
 * built as the app builds it ({@link AppRetrofit}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionApiTest {
  private ApiServer server;

  @Before public void start() throws Exception {
    server = ApiServer.start(0);
  }

  @After public void stop() {
    server.close();
  }

  /**
   * Builds a new Retrofit on each call, so each request carries exactly the user id and token
   * given. Nulls give the headers of a client with no session: no token, and a signature keyed by
   * the bare name.
   */
  private FenteviaServiceAPI api(String userId, String accessToken) {
    return AppRetrofit.create(server.url(), userId, accessToken).create(FenteviaServiceAPI.class);
  }

  @Test public void signUpThenLogInAndReadBackTheUser() {
    // The six-argument factory builds a sign-up request, and isUserCreated tells its session apart
    // from one opened by a log-in.
    Session created = api(null, null).postSession(SessionRequest.Factory.create(
        "Ada", "Lovelace", "ada@example.org", "secret-pass", "1990-12-10", User.Gender.FEMALE)).blockingFirst();
    assertTrue(created.isUserCreated());

    Session session = api(null, null)
        .postSession(SessionRequest.Factory.create("ada@example.org", "secret-pass")).blockingFirst();
    String userId = session.getSessionUser().getId();
    // Logging in returns the same user id that sign-up created.
    assertEquals(created.getSessionUser().getId(), userId);
    assertNotNull(session.getSessionUser().getAccessToken());

    Response<User> user = api(userId, session.getSessionUser().getAccessToken())
        .getUser(userId, null).blockingFirst();
    assertEquals(200, user.code());
    assertEquals("Ada", user.body().getFirstName());
  }

  @Test public void wrongPasswordAndMissingTokenAreRefused() {
    try {
      // Without the response transformer, a non-2xx reply surfaces as Retrofit's HttpException,
      // here with code 400 for a wrong password.
      api(null, null).postSession(SessionRequest.Factory.create("demo.member@example.org", "nope")).blockingFirst();
      fail("a wrong password must not open a session");
    } catch (HttpException e) {
      assertEquals(400, e.code());
    }
    String demoId = server.userIdByEmail("demo.member@example.org");
    // getUser yields a Response, so the 401 comes back as a code to check rather than an
    // exception; the user id is sent but the token is null.
    assertEquals(401, api(demoId, null).getUser(demoId, null).blockingFirst().code());
  }
}
