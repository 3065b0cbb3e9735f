/*
 * Drives ApplicantPresenter against an HTTP server on a free local port, with a RecordingView that
 * logs each view call as a short string. The presenter reads the applicant from
 * RepositoryInjector's shared repository. The first onNextClicked checks the names and birth date
 * and shows the address step; the second checks the address and posts the applicant. The server
 * records each Authorization header and answers 201 with the body plus an id, or 422 with an error
 * body when the first name is "Reject". The repository is a shared singleton, so each test writes
 * its applicant there before clicking.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.api.client.ApplicantAPI;
import com.ixsafen.api.client.ErrorParserImpl;
import com.ixsafen.api.client.IxsafenAPIImpl;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.client.IxsafenService;
import com.ixsafen.api.client.data.Address;
import com.ixsafen.api.client.data.Applicant;
import com.ixsafen.api.client.data.ErrorData;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ID-verification applicant form: names and date of birth, then the address, then the
 * applicant created at the verification API (a local HTTP server here), with its errors parsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApplicantPresenterTest {
  private HttpServer server;
  /**
   * One entry per request that reached the server; an empty list proves no request was made.
   */
  private final List<String> authorizations = new ArrayList<>();
  private ApplicantPresenter presenter;
  private final RecordingView view = new RecordingView();

  static final class RecordingView implements ApplicantView {
    final List<String> calls = new ArrayList<>();
    /**
     * Opened by whichever of the three ending calls comes first, so tests can wait for the
     * asynchronous request.
     */
    final CountDownLatch done = new CountDownLatch(1);

    @Override public void showNameScreen() { calls.add("name"); }
    @Override public void showAddressScreen() { calls.add("address"); }
    @Override public void showLoading(boolean loading) { calls.add("loading " + loading); }
    @Override public void showInputError() { calls.add("inputError"); }
    @Override public void showCreateApplicantError() { calls.add("createError"); done.countDown(); }
    @Override public void showConnectionError() { calls.add("connectionError"); done.countDown(); }
    @Override public void finishWithResult() { calls.add("finish"); done.countDown(); }
  }

  @Before public void start() throws Exception {
    // Port 0 lets the system pick a free port; the base URL reads it back below.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/v2/applicants", exchange -> {
      authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
      JsonObject body = new Gson().fromJson(
          new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
      int status = 201;
      // The first name alone decides the answer; any other name is echoed back with the id app-1.
      if ("Reject".equals(body.get("first_name").getAsString())) {
        status = 422;
        body = new Gson().fromJson("{\"error\":{\"type\":\"validation_error\",\"message\":\"bad name\"}}",
            JsonObject.class);
      } else {
        body.addProperty("id", "app-1");
      }
      byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      // The length is the UTF-8 byte count, not the character count: "Zoë" is 3 characters but 4
      // bytes.
      exchange.sendResponseHeaders(status, out.length);
      try (OutputStream o = exchange.getResponseBody()) {
        o.write(out);
      }
    });
    server.start();
    // The base ends in /v2/, so the service's relative path resolves to the /v2/applicants
    // context.
    String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
    // The token here is what the server sees as "Token token=sdk-token" in the Authorization
    // header.
    IxsafenService service = new IxsafenFetcher("sdk-token", base, null).service.create(IxsafenService.class);
    // Only the applicant API and the error parser are given, which is all the presenter uses in
    // these tests.
    presenter = ApplicantPresenter.create(new IxsafenAPIImpl(null, null, null, null,
        new ApplicantAPI(service), null, new ErrorParserImpl(new Gson())));
    presenter.attachView(view);
  }

  @After public void stop() {
    server.stop(0);
  }

  private static Applicant applicant(String first, int birthYear) {
    Applicant a = Applicant.builder().build();
    a.firstName = first;
    a.lastName = "O'Neil-Smith";
    Calendar c = Calendar.getInstance();
    // Sets 4 May of birthYear; the time of day stays that of the current moment.
    c.set(birthYear, Calendar.MAY, 4);
    a.dateOfBirth = c.getTime();
    Address address = Address.builder().build();
    address.street = "12 Main St.";
    address.town = "Berlin";
    address.postCode = "10115";
    address.country = Locale.GERMANY;
    a.addresses.add(address);
    return a;
  }

  private void submitBothSections(Applicant applicant) throws InterruptedException {
    // The presenter reads the applicant from this shared field, so it must be set before the first
    // click.
    RepositoryInjector.INSTANCE.applicantRepository.applicant = applicant;
    presenter.onNextClicked();
    presenter.onNextClicked();
    // Waits at most 10 seconds; the assertion fails if no ending view call came.
    assertTrue(view.done.await(10, TimeUnit.SECONDS));
  }

  @Test public void validApplicantIsCreatedAndReplacesTheLocalCopy() throws Exception {
    submitBothSections(applicant("Zo\u00eb", 1990));
    assertEquals(List.of("address", "loading true", "loading false", "finish"), view.calls);
    assertEquals("app-1", RepositoryInjector.INSTANCE.applicantRepository.applicant.getId());
    // Exactly one request was made, carrying the token header.
    assertEquals(List.of("Token token=sdk-token"), authorizations);
  }

  @Test public void badInputStaysOnTheFormAndBackReturnsToNames() {
    // "R2D2" fails the name check, so the first click records inputError and stays on names.
    RepositoryInjector.INSTANCE.applicantRepository.applicant = applicant("R2D2", 1990);
    presenter.onNextClicked();
    // A birth date next year fails too: a second inputError.
    RepositoryInjector.INSTANCE.applicantRepository.applicant = applicant("Ada", Calendar.getInstance().get(Calendar.YEAR) + 1);
    presenter.onNextClicked();
    Applicant noTown = applicant("Ada", 1990);
    noTown.addresses.get(0).town = " ";
    RepositoryInjector.INSTANCE.applicantRepository.applicant = noTown;
    // Valid names move to the address step; the second click then fails on the blank town,
    // recording a third inputError.
    presenter.onNextClicked();
    presenter.onNextClicked();
    // Back from the address step shows the names again and reports the press as handled.
    assertTrue(presenter.onBackPressed());
    assertEquals(List.of("inputError", "inputError", "address", "inputError", "name"), view.calls);
    assertTrue(authorizations.isEmpty());
  }

  @Test public void refusedApplicantShowsTheCreateError() throws Exception {
    submitBothSections(applicant("Reject", 1990));
    // Only the last call is checked, since loading calls come before it.
    assertEquals("createError", view.calls.get(view.calls.size() - 1));
  }

  @Test public void errorParserReadsTheApiShapeElseTheStatus() {
    ErrorParserImpl parser = new ErrorParserImpl(new Gson());
    ErrorData api = parser.parse(Response.error(422, ResponseBody.create(MediaType.get("application/json"),
        "{\"error\":{\"type\":\"validation_error\",\"message\":\"bad name\"}}")));
    // A body in the API's error shape supplies both type and message.
    assertEquals("validation_error", api.type);
    assertEquals("bad name", api.message);
    ErrorData other = parser.parse(Response.error(502, ResponseBody.create(MediaType.get("text/html"), "Bad gateway")));
    // Any other body gives the status code as the type and the raw body as the message.
    assertEquals("502", other.type);
    assertEquals("Bad gateway", other.message);
  }
}
