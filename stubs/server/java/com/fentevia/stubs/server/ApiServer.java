// Stand-in for the app's API server (the real REST server can't be had). Serves, on 127.0.0.1, the
// endpoints that the app's Retrofit interfaces declare (FenteviaServiceAPI, EventServiceApi,
// ProfileServiceApi, PaywallService, ManageAccountService), keeps its state in memory (Store) and
// computes every answer from the requests it got. Seed data: Fixture only.
//
// Start: main(String[]) (port from -Dapiserver.port, the APISERVER_PORT variable or the first
// argument; default 8089), or in a test: try (ApiServer s = ApiServer.start(0)) { s.url() ... }.
package com.fentevia.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer implements AutoCloseable {
  public static final int DEFAULT_PORT = 8089;
  /** Header that carries the session's access token (SessionInterceptor, FenteviaApiUtils). */
  public static final String ACCESS_TOKEN_HEADER = "X-Access-Token";

  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  /** One request as the handlers see it. */
  static final class Req {
    String method;
    String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    JsonElement body;
    String me;
    String rawQuery;

    String p(String name) {
      return params.get(name);
    }

    String q(String name) {
      String v = query.get(name);
      return v == null || v.isEmpty() ? null : v;
    }

    Integer qi(String name) {
      String v = q(name);
      try {
        return v == null ? null : Integer.valueOf(v);
      } catch (NumberFormatException e) {
        return null;
      }
    }

    Double qd(String name) {
      String v = q(name);
      try {
        return v == null ? null : Double.valueOf(v);
      } catch (NumberFormatException e) {
        return null;
      }
    }

    Boolean qb(String name) {
      String v = q(name);
      return v == null ? null : Boolean.valueOf(v);
    }

    JsonObject bodyObj() {
      return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** This request's URL with the page parameter set to the given value. */
    String urlWithPage(String base, Object page) {
      return urlWith(base, "page", page);
    }

    /** This request's URL with the named parameter set to the given value. */
    String urlWith(String base, String name, Object value) {
      StringBuilder sb = new StringBuilder(base).append(path.substring(1)).append('?');
      boolean first = true;
      boolean done = false;
      for (Map.Entry<String, String> e : query.entrySet()) {
        String v = e.getValue();
        if (e.getKey().equals(name)) {
          v = String.valueOf(value);
          done = true;
        }
        if (!first) sb.append('&');
        sb.append(enc(e.getKey())).append('=').append(enc(v));
        first = false;
      }
      if (!done) sb.append(first ? "" : "&").append(enc(name)).append('=').append(enc(String.valueOf(value)));
      return sb.toString();
    }
  }

  /** One answer: status, JSON body (null for none) and extra headers. */
  static final class Reply {
    final int status;
    final JsonElement body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }

    static Reply ok(JsonElement body) {
      return new Reply(200, body);
    }

    static Reply created(JsonElement body) {
      return new Reply(201, body);
    }

    static Reply empty() {
      return new Reply(204, null);
    }

    Reply header(String name, String value) {
      if (value != null) headers.put(name, value);
      return this;
    }
  }

  interface Handler {
    Reply handle(Req r);
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names;
    final boolean open;
    final Handler handler;

    Route(String method, String template, boolean open, Handler handler) {
      this.method = method;
      this.open = open;
      this.handler = handler;
      this.names = new ArrayList<>();
      Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
      StringBuilder re = new StringBuilder("^/");
      int last = 0;
      while (m.find()) {
        re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
        names.add(m.group(1));
        last = m.end();
      }
      re.append(Pattern.quote(template.substring(last))).append('$');
      this.pattern = Pattern.compile(re.toString());
    }
  }

  private final HttpServer http;
  private final ExecutorService executor;
  private final List<Route> routes = new ArrayList<>();
  private final Store store;
  private final String url;
  private AwsStandIn aws;
  private final WebPages pages;

  private ApiServer(int port) throws IOException {
    this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    this.store = new Store(url);
    Fixture.load(store);
    Endpoints.register(this, store);
    this.executor = Executors.newFixedThreadPool(8);
    http.setExecutor(executor);
    http.createContext("/", this::serve);
    IxsafenServer.mount(http, store); // the ID-verification SDK's service
    this.pages = WebPages.mount(http, store); // the web pages the app opens, under pages/
    http.start();
  }

  /** Starts a server on 127.0.0.1 at the port (0 picks a free one) with the fixture loaded. */
  public static ApiServer start(int port) throws IOException {
    return new ApiServer(port);
  }

  /** Base URL with a trailing slash, e.g. http://127.0.0.1:8089/ (the app's base URL). */
  public String url() {
    return url;
  }

  public int port() {
    return http.getAddress().getPort();
  }

  @Override public void close() {
    http.stop(0);
    if (aws != null) aws.stop();
    executor.shutdownNow();
  }

  // ---- test-only controls (the billing and SMS services that the server stands for) ----

  /** Sets a member's paid membership (type "plus", "basic", ... ; null or "none" removes it). */
  public void setMembership(String userId, String type) {
    store.setMembership(userId, type);
  }

  /** Puts a member in or out of the plus experiment, a group that the server keeps on the membership. */
  public void setPlusExperiment(String userId, boolean inExperiment) {
    synchronized (store) {
      Json.o(store.users.get(userId), "membership").addProperty("isPartOfPlusExperiment", inExperiment);
    }
  }

  /** Suspends a member, as the server's staff do: the member's next log-in is refused. */
  public void suspend(String userId) {
    synchronized (store) {
      store.suspended.add(userId);
    }
  }

  /** Lets one store purchase token through the checkout endpoint (a test's own billing answer). */
  public void approvePurchaseToken(String pspToken, String membershipType) {
    store.approvePurchaseToken(pspToken, membershipType);
  }

  // what the server holds for a member (membership, account fields, notification settings)

  /** The member's user record as the server holds it (a copy), or null. */
  public com.google.gson.JsonObject user(String userId) {
    synchronized (store) {
      JsonObject u = store.users.get(userId);
      return u == null ? null : u.deepCopy();
    }
  }

  /** The membership type the server holds for a member ("none" without one). */
  public String membershipOf(String userId) {
    JsonObject u = user(userId);
    JsonObject m = u == null ? null : Json.o(u, "membership");
    return m != null && Json.isTrue(m, "isMember") ? Json.s(m, "type") : "none";
  }

  /** Whether the member deactivated the account (POST .../deactivate). */
  public boolean isDeactivated(String userId) {
    synchronized (store) {
      return store.deactivated.contains(userId);
    }
  }

  /** The notification settings a member saved, by category ({"email": ..., "push": ...}); empty before any save. */
  public Map<String, JsonObject> notificationSettings(String userId) {
    synchronized (store) {
      Map<String, JsonObject> out = new LinkedHashMap<>();
      store.notificationSettings.getOrDefault(userId, Map.of()).forEach((k, v) -> out.put(k, v.deepCopy()));
      return out;
    }
  }

  /** The last SMS code the server "sent" to this member, or null. */
  public String lastSmsCode(String userId) {
    return store.lastSmsCode(userId);
  }

  // -- settings --
  /** A member whose account is linked to Facebook (the sign-in service that the stand-in doesn't rebuild). */
  public void linkFacebook(String userId) {
    synchronized (store) {
      store.users.get(userId).addProperty("isFacebookLinked", true);
    }
  }

  /** A verified member whose phone number the SMS check verified. */
  public void verifyPhone(String userId, String number) {
    synchronized (store) {
      JsonObject u = store.users.get(userId);
      u.addProperty("isVerified", true);
      u.addProperty("phoneNumber", number);
      u.getAsJsonObject("verification").addProperty("phoneNumberStatus", "yes");
    }
  }

  // -- verification --
  /** A field of a member's verification record ("phoneNumberStatus", "identityStatus", "isPaid"...). */
  public String verificationStatus(String userId, String field) {
    return store.verificationStatus(userId, field);
  }

  /** The safety reports members sent after a stay (copies, with "_author" and "_feedback"). */
  public List<JsonObject> safetyReports() {
    synchronized (store) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject r : store.safetyReports) out.add(r.deepCopy());
      return out;
    }
  }

  /** The password resets asked for on the forgot-password page (copies, with "_user" and "email"). */
  public List<JsonObject> passwordResets() {
    synchronized (store) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject r : pages.passwordResets) out.add(r.deepCopy());
      return out;
    }
  }

  /** The reports sent on the flag page (copies, with "_author", "type", "itemId", "reason", "text"). */
  public List<JsonObject> flags() {
    synchronized (store) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject f : pages.flags) out.add(f.deepCopy());
      return out;
    }
  }

  /** The member's applicant at the ID-verification service (names, "_documents"), or null. */
  public JsonObject idApplicant(String userId) {
    synchronized (store) {
      JsonObject a = store.ixApplicants.get(Json.s(store.users.get(userId), "_applicantId"));
      return a == null ? null : a.deepCopy();
    }
  }

  /** Id of the member with this email, or null. */
  public String userIdByEmail(String email) {
    return store.userIdByEmail(email);
  }

  // ---- test-only controls of search: other members, trips, the requests got,
  // a forced server error ----

  /** Signs up another member at a fixture place, with a couch status ("yes", "maybe", "no"). */
  public String addMember(String email, String firstName, String placeId, String couchStatus) {
    synchronized (store) {
      JsonObject u = store.createUser(Json.obj("firstName", firstName, "lastName", "Tester", "email", email,
          "birthday", "1992-03-04", "gender", "male", "mapbox", placeId), "password-1");
      u.addProperty("status", couchStatus);
      u.getAsJsonObject("guestPreferences").addProperty("maxSurfers", 2);
      return Json.s(u, "id");
    }
  }

  /** Sets a member's couch status ("yes", "maybe", "no", "hang"), as the profile edit does. */
  public void setCouchStatus(String userId, String couchStatus) {
    synchronized (store) {
      store.users.get(userId).addProperty("status", couchStatus);
    }
  }

  /** Marks a reference as one written after a stay (a post-trip reference), which its receiver may answer. */
  public void markPostTrip(String referenceId) {
    synchronized (store) {
      store.references.get(referenceId).addProperty("isPostTrip", true);
    }
  }

  /** Adds a public trip of a member to a fixture place, dates as yyyy-MM-dd. */
  public String addVisit(String userId, String placeId, String startDate, String endDate, String text) {
    synchronized (store) {
      JsonObject pc = Json.o(store.placeById(placeId), "coordinates");
      String id = store.nextId();
      store.visits.put(id, Json.obj("id", id, "isDeleted", false, "createdAt", Json.now(), "_author", userId,
          "text", text, "startDate", startDate, "endDate", endDate, "numberOfSurfers", 1,
          "location", Json.obj("id", placeId, "description", Json.s(store.placeById(placeId), "name"),
              "lat", Json.d(pc, "lat"), "lng", Json.d(pc, "lng"))));
      return id;
    }
  }

  /** Adds an event at a fixture place, organised by a member; start as an ISO instant. */
  public String addEvent(String organizerId, String placeId, String title, String startTime) {
    synchronized (store) {
      String id = store.nextId();
      store.events.put(id, Json.obj("id", id, "title", title, "startTime", startTime, "isFeatured", false,
          "isCanceled", false, "isDeleted", false, "shareLink", url + "events/" + id,
          "address", Json.o(store.placeById(placeId), "address").deepCopy(),
          "_organizers", Json.arr(List.of(organizerId)), "_attendees", Json.arr(List.of(organizerId)),
          "_comments", new com.google.gson.JsonArray()));
      return id;
    }
  }

  /** The member's trips that are not deleted, as the server holds them (copies). */
  public List<JsonObject> visitsOf(String userId) {
    synchronized (store) {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject v : store.visits.values()) {
        if (userId.equals(Json.s(v, "_author")) && !Json.isTrue(v, "isDeleted")) out.add(v.deepCopy());
      }
      return out;
    }
  }

  /** The push registration ids the member's devices registered, in order. */
  public List<String> devicesOf(String userId) {
    synchronized (store) {
      return new ArrayList<>(store.devices.getOrDefault(userId, java.util.Set.of()));
    }
  }

  /** The requests got so far, each as "METHOD path?query" (no leading slash, query decoded). */
  public List<String> requests() {
    synchronized (requestLog) {
      return new ArrayList<>(requestLog);
    }
  }

  /** The AWS SDK's regions file (RegionUtils.fileOverride) naming this server for S3 and Cognito. */
  public String awsRegionsXml() {
    return aws().regionsXml();
  }

  /** The AWS stand-in, started on first use (it makes a certificate, which takes a moment). */
  private synchronized AwsStandIn aws() {
    if (aws == null) {
      try {
        aws = new AwsStandIn();
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
    return aws;
  }

  /** What a client trusts to reach the AWS stand-in (its certificate is made for this run). */
  public javax.net.ssl.SSLContext awsSslContext() {
    return aws().ssl;
  }

  /** The objects the S3 stand-in holds, by "bucket/key". */
  public Map<String, byte[]> s3Objects() {
    return new LinkedHashMap<>(aws().objects);
  }

  /** From now on answers requests whose path starts with the prefix with this error status. */
  public void failRequests(String pathPrefix, int status) {
    failures.put(pathPrefix, status);
  }

  /**
   * From now on keeps requests whose path starts with the prefix waiting, as a slow network does,
   * until release(prefix) (at most 30 s); they are in requests() meanwhile.
   */
  public void hold(String pathPrefix) {
    holds.put(pathPrefix, new java.util.concurrent.CountDownLatch(1));
  }

  /** Lets the requests held for the prefix be answered, and later ones pass at once. */
  public void release(String pathPrefix) {
    java.util.concurrent.CountDownLatch held = holds.remove(pathPrefix);
    if (held != null) held.countDown();
  }

  /**
   * While true, closes every connection unanswered, as a phone off the network gets no answer
   * (the app's call fails with an IOException); false serves again.
   */
  public void setOffline(boolean offline) {
    this.offline = offline;
  }

  private volatile boolean offline;
  private final List<String> requestLog = new ArrayList<>();
  private final Map<String, Integer> failures = new java.util.concurrent.ConcurrentHashMap<>();
  private final Map<String, java.util.concurrent.CountDownLatch> holds = new java.util.concurrent.ConcurrentHashMap<>();
  // ---- what the server holds of events and hangouts, read by tests ----

  /** A copy of the stored event with this title (attendees, organizers, comments), or null. */
  public JsonObject eventByTitle(String title) {
    for (JsonObject e : store.events.values()) if (title.equals(Json.s(e, "title"))) return e.deepCopy();
    return null;
  }

  /** A copy of the stored member (with hangoutStatus), or null. */
  public JsonObject userById(String userId) {
    JsonObject u = store.users.get(userId);
    return u == null ? null : u.deepCopy();
  }

  /** Adds a member who is out for a hangout with this title near the place (the other side of a test). */
  public String addHangingOutMember(String firstName, String title, String mapbox) {
    String id = addMember(firstName, mapbox);
    setHangingOut(id, title, mapbox);
    return id;
  }

  /** Puts the member out for a hangout with this title at the place for the next hour. */
  public void setHangingOut(String userId, String title, String mapbox) {
    JsonObject u = store.users.get(userId);
    placeMemberAt(userId, mapbox);
    u.add("hangoutStatus", Json.obj("enabled", true, "title", title, "isDefaultTitle", false, "hasExpired", false,
        "expirationDate", Json.iso(java.time.Instant.now().plusSeconds(3600))));
  }

  /** Adds a member living at the place; returns the id. */
  public String addMember(String firstName, String mapbox) {
    return Json.s(store.createUser(Json.obj("firstName", firstName, "lastName", "Tester",
        "email", firstName.toLowerCase() + "@example.org", "birthday", "1991-05-01", "gender", "male",
        "mapbox", mapbox), firstName + "-password-1"), "id");
  }

  /** Adds an event that the member organizes at the place, [days] days from today; returns the id. */
  public String addEvent(String title, String organizerId, String mapbox, int days) {
    String id = store.nextId();
    JsonObject e = Json.obj("id", id, "title", title, "startTime", java.time.LocalDate.now().plusDays(days) + "T18:00:00",
        "isFeatured", false, "isCanceled", false, "isDeleted", false, "shareLink", store.baseUrl + "events/" + id);
    e.add("address", Json.o(store.placeById(mapbox), "address").deepCopy());
    e.add("_organizers", Json.arr(List.of(organizerId)));
    e.add("_attendees", Json.arr(List.of(organizerId)));
    e.add("_comments", new com.google.gson.JsonArray());
    store.events.put(id, e);
    return id;
  }

  /** Adds a hangout of these members (the first one's title and place), as an accepted request makes it; returns the id. */
  public String addHangout(String title, String... memberIds) {
    JsonObject h = Json.obj("id", store.nextId(), "title", title, "inputTitle", title,
        "_participants", Json.arr(List.of(memberIds)), "_comments", new com.google.gson.JsonArray(), "_createdAt", Json.now());
    JsonObject loc = Json.o(store.users.get(memberIds[0]), "lastKnownLocation");
    if (loc != null) h.add("address", Json.obj("lat", Json.d(loc, "lat"), "lng", Json.d(loc, "lng")));
    store.hangouts.put(Json.s(h, "id"), h);
    return Json.s(h, "id");
  }

  /** A copy of the stored hangout with this title (participants, comments), or null. */
  public JsonObject hangoutByTitle(String title) {
    for (JsonObject h : store.hangouts.values()) if (title.equals(Json.s(h, "title"))) return h.deepCopy();
    return null;
  }

  /** Copies of the stored hangout requests. */
  public List<JsonObject> hangoutRequests() {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject q : store.hangoutRequests.values()) out.add(q.deepCopy());
    return out;
  }

  /** The member's pending request to join the hangout, as the member's app makes it; returns the id. */
  public String askToJoin(String userId, String hangoutId) {
    JsonObject q = Json.obj("id", store.nextId(), "status", "pending", "type", "hangout", "typeId", hangoutId, "_author", userId);
    store.hangoutRequests.put(Json.s(q, "id"), q);
    return Json.s(q, "id");
  }

  /** A message of the member in the hangout's chat, as the member's app sends it. */
  public void say(String userId, String hangoutId, String text) {
    store.hangouts.get(hangoutId).getAsJsonArray("_comments").add(
        Json.obj("id", store.nextId(), "text", text, "createdAt", Json.now(), "_author", userId));
  }

  /** The member's last known location: the place. */
  public void placeMemberAt(String userId, String mapbox) {
    JsonObject a = Json.o(store.placeById(mapbox), "address");
    store.users.get(userId).add("lastKnownLocation", Json.obj("lat", Json.d(a, "lat"), "lng", Json.d(a, "lng")));
  }

  // ---- routing ----

  void route(String method, String template, Handler handler) {
    routes.add(new Route(method, template, false, handler));
  }

  void openRoute(String method, String template, Handler handler) {
    routes.add(new Route(method, template, true, handler));
  }

  private void serve(HttpExchange ex) throws IOException {
    if (offline) {
      ex.close();
      return;
    }
    Reply reply;
    try {
      reply = dispatch(ex);
    } catch (ApiException e) {
      reply = error(e.status, e.code, e.getMessage());
    } catch (RuntimeException e) {
      reply = error(500, "server_error", String.valueOf(e));
    }
    byte[] bytes = reply.body == null ? new byte[0]
        : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
    for (Map.Entry<String, String> h : reply.headers.entrySet()) {
      ex.getResponseHeaders().add(h.getKey(), h.getValue());
    }
    if (reply.body != null) {
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    }
    ex.getResponseHeaders().set("Cache-Control", "no-cache");
    boolean noBody = reply.body == null || "HEAD".equals(ex.getRequestMethod());
    ex.sendResponseHeaders(reply.status, noBody ? -1 : bytes.length);
    if (!noBody) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(bytes);
      }
    }
    ex.close();
  }

  static Reply error(int status, String code, String message) {
    JsonObject detail = Json.obj("code", code, "message", message);
    JsonObject body = Json.obj("message", message);
    com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
    errors.add(detail);
    body.add("errors", errors);
    return new Reply(status, body);
  }

  private Reply dispatch(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod();
    String path = ex.getRequestURI().getRawPath();
    synchronized (requestLog) { // request log, forced errors
      requestLog.add(method + " " + path.substring(1)
          + (ex.getRequestURI().getQuery() == null ? "" : "?" + ex.getRequestURI().getQuery()));
    }
    for (Map.Entry<String, java.util.concurrent.CountDownLatch> h : holds.entrySet()) {
      if (!path.substring(1).startsWith(h.getKey())) continue;
      try {
        h.getValue().await(30, java.util.concurrent.TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    for (Map.Entry<String, Integer> f : failures.entrySet()) {
      if (path.substring(1).startsWith(f.getKey())) return error(f.getValue(), "server_error", "Forced error");
    }
    boolean pathFound = false;
    for (Route route : routes) {
      Matcher m = route.pattern.matcher(path);
      if (!m.matches()) continue;
      pathFound = true;
      if (!route.method.equals(method)) continue;
      Req r = new Req();
      r.method = method;
      r.path = path;
      for (int i = 0; i < route.names.size(); i++) {
        r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
      }
      r.rawQuery = ex.getRequestURI().getRawQuery();
      if (r.rawQuery != null) {
        for (String part : r.rawQuery.split("&")) {
          if (part.isEmpty()) continue;
          int eq = part.indexOf('=');
          String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
          String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
          r.query.putIfAbsent(k, v);
        }
      }
      String token = ex.getRequestHeaders().getFirst(ACCESS_TOKEN_HEADER);
      r.me = store.userForToken(token);
      if (!route.open && r.me == null) {
        return error(401, "invalid_token", token == null ? "Missing access token" : "Invalid token");
      }
      try (InputStream in = ex.getRequestBody()) {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (!text.isBlank()) {
          try {
            r.body = JsonParser.parseString(text);
          } catch (RuntimeException e) {
            return error(400, "invalid_json", "Body is not JSON");
          }
        }
      }
      synchronized (store) {
        return route.handler.handle(r);
      }
    }
    return pathFound ? error(405, "method_not_allowed", method + " not allowed")
        : error(404, "not found", "No such endpoint: " + path);
  }

  static String enc(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
  }

  /** Starts the server and blocks. Port: first argument, -Dapiserver.port, APISERVER_PORT, 8089. */
  public static void main(String[] args) throws Exception {
    String port = args.length > 0 ? args[0] : System.getProperty("apiserver.port");
    if (port == null || port.isEmpty()) port = System.getenv("APISERVER_PORT");
    int p = port == null || port.isEmpty() ? DEFAULT_PORT : Integer.parseInt(port.trim());
    ApiServer server = start(p);
    System.out.println("API server (stand-in) listening at " + server.url());
    Runtime.getRuntime().addShutdownHook(new Thread(server::close));
    Thread.currentThread().join();
  }
}
