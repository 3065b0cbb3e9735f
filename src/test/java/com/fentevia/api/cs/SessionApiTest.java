package com.fentevia.api.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fentevia.api.cs.interceptors.SessionInterceptor;
import com.fentevia.api.cs.model.Session;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.api.util.AnnotatedConverters;
import com.fentevia.stubs.server.ApiServer;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The API client against the API server stand-in: sign up, log in and read back, built the way
 * the app's modules build Retrofit (annotated Moshi/Gson converters, Rx call adapter, the session
 * interceptor carrying the access token, Moshi with the app's date adapter).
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

  private FenteviaServiceAPI api(String userId, String accessToken) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addNetworkInterceptor(new SessionInterceptor("cs", "X-CS-Url-Signature", userId, accessToken))
        .build();
    AnnotatedConverters.AnnotatedConverterFactory.Builder converters =
        new AnnotatedConverters.AnnotatedConverterFactory.Builder();
    converters.add(com.fentevia.api.util.Moshi.class, MoshiConverterFactory.create(
        new Moshi.Builder().add(Date.class, new Rfc3339DateJsonAdapter().nullSafe()).build()));
    converters.add(com.fentevia.api.util.Gson.class, GsonConverterFactory.create(new Gson()));
    return new Retrofit.Builder()
        .baseUrl(server.url())
        .client(client)
        .addConverterFactory(new AnnotatedConverters.AnnotatedConverterFactory(converters.factories))
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(FenteviaServiceAPI.class);
  }

  @Test public void signUpThenLogInAndReadBackTheUser() {
    Session created = api(null, null).postSession(SessionRequest.Factory.create(
        "Ada", "Lovelace", "ada@example.org", "secret-pass", "1990-12-10", User.Gender.FEMALE)).blockingFirst();
    assertTrue(created.isUserCreated());

    Session session = api(null, null)
        .postSession(SessionRequest.Factory.create("ada@example.org", "secret-pass")).blockingFirst();
    String userId = session.getSessionUser().getId();
    assertEquals(created.getSessionUser().getId(), userId);
    assertNotNull(session.getSessionUser().getAccessToken());

    Response<User> user = api(userId, session.getSessionUser().getAccessToken())
        .getUser(userId, null).blockingFirst();
    assertEquals(200, user.code());
    assertEquals("Ada", user.body().getFirstName());
  }

  @Test public void wrongPasswordAndMissingTokenAreRefused() {
    try {
      api(null, null).postSession(SessionRequest.Factory.create("demo.member@example.org", "nope")).blockingFirst();
      fail("a wrong password must not open a session");
    } catch (HttpException e) {
      assertEquals(400, e.code());
    }
    String demoId = server.userIdByEmail("demo.member@example.org");
    assertEquals(401, api(demoId, null).getUser(demoId, null).blockingFirst().code());
  }
}
