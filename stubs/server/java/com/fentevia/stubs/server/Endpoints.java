// Stand-in for the app's API server (the real REST server can't be had): the endpoints that the
// app's Retrofit interfaces declare, each computing its answer from the in-memory Store.
package com.fentevia.stubs.server;

import com.fentevia.stubs.server.ApiServer.Reply;
import com.fentevia.stubs.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Builds the request handlers and registers each on the given ApiServer under an HTTP method and
 * path, all working on the one shared Store. A handler reads the caller's id, path parts, query
 * and JSON body from Req. It checks rights with self or by looking the caller up in the stored
 * lists, then changes the stored JSON in place. It answers with a Reply, or throws ApiException to
 * give an error answer. Lists are cut into pages by page and perPage, with a Link rel="next"
 * header or a next field when more remain. The handlers share two fields: lastInstant keeps every
 * stamp later than the one before, and rev is raised by touch on each conversation change so that
 * a sync with since returns only conversations changed after that number.
 */
final class Endpoints {
  private final Store st;
  private final ApiServer server;
  private Instant lastInstant = Instant.EPOCH;
  private long rev = 0;

  private Endpoints(ApiServer server, Store store) {
    this.server = server;
    this.st = store;
  }

  static void register(ApiServer server, Store store) {
    new Endpoints(server, store).registerAll();
  }

  /** A strictly increasing time stamp, so "until"/"since" cursors never tie. */
  private String stamp() {
    Instant n = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
    if (!n.isAfter(lastInstant)) n = lastInstant.plusMillis(1);
    lastInstant = n;
    return Json.iso(n);
  }

  private static void self(Req r, String userId) {
    if (!r.me.equals(userId)) throw ApiException.forbidden();
  }

  // ---- paging ----

  private static int pageNo(String page) {
    try {
      return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  private static <T> List<T> slice(List<T> all, int page, int perPage) {
    int from = Math.min(all.size(), (page - 1) * perPage);
    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
  }

  private static String nextPage(List<?> all, int page, int perPage) {
    return page * perPage < all.size() ? String.valueOf(page + 1) : null;
  }

  /** The request's perPage, else the route's default. */
  private static int perPage(Req r, int defaultPerPage) {
    Integer pp = r.qi("perPage");
    return pp == null || pp < 1 ? defaultPerPage : pp;
  }

  /** A JSON array answer, with a Link rel="next" header when a later page exists. */
  private Reply paged(Req r, List<? extends JsonElement> all, int defaultPerPage) {
    int perPage = perPage(r, defaultPerPage);
    int page = pageNo(r.q("page"));
    Reply reply = Reply.ok(Json.arr(slice(all, page, perPage)));
    String next = nextPage(all, page, perPage);
    if (next != null) reply.header("Link", "<" + r.urlWithPage(st.baseUrl, next) + ">; rel=\"next\"");
    return reply;
  }

  // ---- geography ----

  /** Box from "lat1,lng1,lat2,lng2" (corners in either order). */
  private static double[] bbox(String s) {
    if (s == null) return null;
    String[] p = s.split(",");
    if (p.length != 4) throw ApiException.badRequest("invalid_bbox", "bbox needs 4 numbers");
    double a = Double.parseDouble(p[0].trim()), b = Double.parseDouble(p[1].trim());
    double c = Double.parseDouble(p[2].trim()), d = Double.parseDouble(p[3].trim());
    return new double[] {Math.min(a, c), Math.min(b, d), Math.max(a, c), Math.max(b, d)};
  }

  private static double[] latLng(String s) {
    if (s == null) return null;
    String[] p = s.split(",");
    if (p.length != 2) throw ApiException.badRequest("invalid_latlng", "latLng needs lat,lng");
    return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
  }

  /** Whether a point lies in the request's bbox, or within radius km (default 50) of latLng. */
  private static boolean near(Req r, Double lat, Double lng) {
    double[] box = bbox(r.q("bbox"));
    double[] c = latLng(r.q("latLng"));
    if (box == null && c == null) return true;
    if (lat == null || lng == null) return false;
    if (box != null) return lat >= box[0] && lat <= box[2] && lng >= box[1] && lng <= box[3];
    Double radius = r.qd("radius");
    return Json.km(c[0], c[1], lat, lng) <= (radius == null ? 50 : radius);
  }

  private static boolean keyword(String kw, String... texts) {
    if (Json.blank(kw)) return true;
    String k = kw.toLowerCase(Locale.ROOT).trim();
    for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
    return false;
  }

  private static Set<String> csv(String s) {
    Set<String> out = new LinkedHashSet<>();
    if (s != null) for (String x : s.split(",")) if (!x.isBlank()) out.add(x.trim().toLowerCase(Locale.ROOT));
    return out;
  }

  private boolean visible(String viewer, String id) {
    JsonObject u = st.users.get(id);
    return u != null && !Json.isTrue(u, "isDeleted") && !st.deactivated.contains(id)
        && !id.equals(viewer) && !st.blocked(viewer, id);
  }

  /** Member filters shared by the host and traveler searches. */
  private boolean memberFilters(Req r, String id) {
    JsonObject u = st.users.get(id);
    Integer age = Json.age(Json.s(u, "birthday"));
    Integer minAge = r.qi("minAge"), maxAge = r.qi("maxAge");
    if (minAge != null && (age == null || age < minAge)) return false;
    if (maxAge != null && (age == null || age > maxAge)) return false;
    Set<String> genders = csv(r.q("gender"));
    if (!genders.isEmpty() && !genders.contains("any") && !genders.contains(String.valueOf(Json.s(u, "gender")))) return false;
    if (Boolean.TRUE.equals(r.qb("isVerified")) && !Json.isTrue(u, "isVerified")) return false;
    if (Boolean.TRUE.equals(r.qb("hasReferences")) && st.referencesTo(id).isEmpty()) return false;
    Set<String> langs = csv(r.q("fluentLanguages"));
    if (!langs.isEmpty()) {
      JsonArray fluent = Json.a(Json.o(Json.o(u, "about"), "languages"), "fluent");
      boolean any = false;
      if (fluent != null) {
        for (JsonElement l : fluent) {
          if (langs.contains(String.valueOf(Json.s(l, "code")).toLowerCase(Locale.ROOT))
              || langs.contains(String.valueOf(Json.s(l, "name")).toLowerCase(Locale.ROOT))) any = true;
        }
      }
      if (!any) return false;
    }
    JsonObject about = Json.o(u, "about");
    return keyword(r.q("keyword"), Json.s(u, "publicName"), Json.s(u, "firstName"), Json.s(u, "lastName"),
        Json.s(Json.o(u, "publicAddress"), "description"), Json.s(about, "description"), Json.s(about, "interests"));
  }

  private void registerAll() {
    sessions();
    users();
    search();
    profileParts();
    albumsAndPhotos();
    events();
    hangouts();
    friends();
    conversations();
    visitsAndTrips();
    references();
    verification();
    paywall();
    account();
  }

  // ==== sessions: sign-up and log-in ====

  private void sessions() {
    server.openRoute("POST", "api/v4/sessions", r -> {
      JsonObject body = r.bodyObj();
      String action = Json.s(body, "actionType");
      JsonObject c = Json.o(body, "credentials");
      if (c == null) throw ApiException.badRequest("invalid_credentials", "credentials missing");
      String password = Json.s(c, "authToken");
      String userId;
      boolean created = false;
      if ("manual_signup".equals(action)) {
        String email = Json.s(c, "email");
        if (Json.blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
          throw ApiException.badRequest("email_is_invalid", "Email is invalid");
        }
        if (st.userIdByEmail(email) != null) {
          throw ApiException.badRequest("email_has_already_been_taken", "Email has already been taken");
        }
        if (password == null || password.length() < 6) {
          throw ApiException.badRequest("password_too_short", "Password is too short");
        }
        if (Boolean.FALSE.equals(Json.b(c, "agreedWithTOSAndPP"))) {
          throw ApiException.badRequest("user_agreement_needed", "Terms must be accepted");
        }
        Integer age = Json.age(Json.s(c, "birthday"));
        if (age != null && age < 18) throw ApiException.badRequest("user_too_young", "Too young");
        userId = Json.s(st.createUser(c, password), "id");
        created = true;
      } else if ("manual_login".equals(action)) {
        String login = Json.s(c, "email") != null ? Json.s(c, "email") : Json.s(c, "username");
        userId = st.userIdByEmail(login);
        if (userId == null || Json.isTrue(st.users.get(userId), "isDeleted")
            || password == null || !password.equals(st.passwords.get(userId))) {
          throw ApiException.badRequest("bad_credentials", "Wrong email or password");
        }
        if (st.deactivated.contains(userId)) {
          throw ApiException.badRequest("user_deactivated", "Account is deactivated");
        }
        if (st.suspended.contains(userId)) throw ApiException.badRequest("you_suspended", "Account is suspended");
      } else if ("facebook_connect".equals(action)) {
        // The Facebook access token stands for the person; Facebook itself (their email, place,
        // birthday and gender) can't be asked, so a new member gives each field in the request.
        if (Json.blank(password)) throw ApiException.badRequest("invalid_credentials", "authToken missing");
        userId = st.facebookMembers.get(password);
        if (userId == null) {
          List<String> missing = new ArrayList<>();
          if (Json.blank(Json.s(c, "email"))) missing.add("facebook_no_email");
          if (Json.blank(Json.s(c, "mapbox"))) missing.add("facebook_no_location");
          if (Json.blank(Json.s(c, "birthday"))) missing.add("facebook_no_birthday");
          if (Json.blank(Json.s(c, "gender"))) missing.add("facebook_no_gender");
          if (!missing.isEmpty()) {
            Reply reply = ApiServer.error(400, missing.get(0), "Facebook gave no " + missing);
            for (String code : missing.subList(1, missing.size())) {
              reply.body.getAsJsonObject().getAsJsonArray("errors").add(Json.obj("code", code, "message", code));
            }
            return reply;
          }
          if (st.userIdByEmail(Json.s(c, "email")) != null) {
            throw ApiException.badRequest("email_has_already_been_taken", "Email has already been taken");
          }
          if (!Boolean.TRUE.equals(Json.b(c, "agreedWithTOSAndPP"))) {
            throw ApiException.badRequest("user_agreement_needed", "Terms must be accepted");
          }
          Integer age = Json.age(Json.s(c, "birthday"));
          if (age != null && age < 18) throw ApiException.badRequest("user_too_young", "Too young");
          JsonObject u = st.createUser(c, null);
          u.addProperty("isFacebookLinked", true);
          userId = Json.s(u, "id");
          st.facebookMembers.put(password, userId);
          created = true;
        }
      } else {
        // Google sign-in is an outside service that this stand-in does not rebuild.
        throw ApiException.badRequest("unsupported_action", "Sign-in with " + action + " is not available");
      }
      String token = st.openSession(userId);
      JsonObject sessionUser = st.userView(userId, userId);
      sessionUser.addProperty("accessToken", token);
      return Reply.ok(Json.obj("actionType", action, "isUserCreated", created, "sessionUser", sessionUser));
    });
  }

  // ==== users and profiles ====

  private static final Set<String> SERVER_FIELDS = Set.of("id", "membership", "verification",
      "referenceCount", "friendCount", "photoCount", "memberSince", "isVerified", "isDeleted",
      "friendStatus", "blockedBy", "existingConversationId", "existingReferenceId", "albumList",
      "completeness", "isBookmarked", "publicAge", "email", "username", "hasActiveCouchVisit",
      "isEarnedMembershipPeriod", "accessToken", "responseRate", "daysSinceLastActivity");

  private void users() {
    ApiServer.Handler getUser = r -> Reply.ok(profileExtras(st.userView(r.p("id"), r.me), r));
    server.route("GET", "api/v3/users/{id}", getUser);
    server.route("PUT", "api/v4/users/{id}", r -> {
      self(r, r.p("id"));
      JsonObject u = st.user(r.p("id"));
      JsonObject body = r.bodyObj();
      String oldPhone = Json.s(u, "phoneNumber");
      for (Map.Entry<String, JsonElement> e : body.entrySet()) {
        if (SERVER_FIELDS.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
        JsonElement cur = u.get(e.getKey());
        if (cur != null && cur.isJsonObject() && e.getValue().isJsonObject()) {
          Json.merge(cur.getAsJsonObject(), e.getValue().getAsJsonObject());
        } else {
          u.add(e.getKey(), e.getValue().deepCopy());
        }
      }
      String phone = Json.s(body, "phoneNumber");
      if (phone != null && !phone.isEmpty() && !phone.matches("\\+?[0-9 ()-]{6,20}")) {
        throw ApiException.badRequest("edit_profile_invalid_phone", "Invalid phone number");
      }
      // A number verified by SMS stays verified only while it is the member's number.
      if (phone != null && !phone.equals(oldPhone) && Json.o(u, "verification") != null) {
        Json.o(u, "verification").addProperty("phoneNumberStatus", "no");
      }
      if (body.has("firstName") || body.has("lastName")) {
        String first = Json.s(u, "firstName"), last = Json.s(u, "lastName");
        u.addProperty("publicName", (first == null ? "" : first)
            + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + "."));
      }
      JsonObject hs = Json.o(u, "hangoutStatus");
      if (hs != null && Json.s(hs, "expirationDate") == null && Json.isTrue(hs, "enabled")) {
        hs.addProperty("expirationDate", Json.iso(Instant.now().plusSeconds(6 * 3600)));
      }
      return Reply.ok(st.userView(r.p("id"), r.me));
    });
    server.route("POST", "api/v3/users/{id}/bookmark", r -> {
      st.user(r.p("id"));
      st.bookmarks.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).add(r.p("id"));
      return Reply.ok(profileExtras(st.userView(r.p("id"), r.me), r));
    });
    server.route("DELETE", "api/v3/users/{id}/bookmark", r -> {
      st.user(r.p("id"));
      st.bookmarks.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).remove(r.p("id"));
      return Reply.ok(profileExtras(st.userView(r.p("id"), r.me), r));
    });
    server.route("POST", "api/v3/users/{id}/block", r -> {
      String other = r.p("id");
      st.user(other);
      if (other.equals(r.me)) throw ApiException.badRequest("user_blocked", "Cannot block yourself");
      if (!st.blocks.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).add(other)) {
        throw ApiException.badRequest("user_already_blocked", "Already blocked");
      }
      st.friendLinks.remove(Store.pairKey(r.me, other));
      return Reply.ok(profileExtras(st.userView(other, r.me), r));
    });
    server.route("DELETE", "api/v3/users/{id}/block", r -> {
      String other = r.p("id");
      st.user(other);
      if (!st.blocks.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).remove(other)) {
        throw ApiException.badRequest("not_blocked", "Not blocked");
      }
      return Reply.ok(profileExtras(st.userView(other, r.me), r));
    });
    server.route("GET", "api/v3.1/bookmarks", r -> {
      List<JsonObject> items = new ArrayList<>();
      for (String id : st.bookmarks.getOrDefault(r.me, Set.of())) {
        if (st.users.containsKey(id) && !Json.isTrue(st.users.get(id), "isDeleted")) items.add(st.baseUser(id, r.me));
      }
      int page = pageNo(r.q("page"));
      int perPage = r.qi("perPage") == null ? 25 : r.qi("perPage");
      return Reply.ok(Json.obj("items", slice(items, page, perPage),
          "paging", Json.obj("next", nextPage(items, page, perPage))));
    });
    server.route("POST", "api/v2.1/users/{userId}/registerDevice", r -> {
      self(r, r.p("userId"));
      String reg = Json.s(r.bodyObj(), "registrationId");
      if (Json.blank(reg)) throw ApiException.badRequest("invalid_registration", "registrationId missing");
      st.devices.computeIfAbsent(r.me, k -> new LinkedHashSet<>()).add(reg);
      return Reply.empty();
    });
    server.route("POST", "api/v2.1/users/{userId}/linkFacebook", r -> {
      self(r, r.p("userId"));
      // Facebook is an outside sign-in service that this stand-in does not rebuild.
      throw ApiException.badRequest("facebook_no_email", "Facebook is not available");
    });
  }

  // ==== search ====

  private void search() {
    server.route("GET", "api/v2.1/users/search", r -> {
      List<JsonObject> out = new ArrayList<>();
      for (String id : st.users.keySet()) {
        if (!visible(r.me, id)) continue;
        JsonObject u = st.users.get(id);
        if (!keyword(r.q("keyword"), Json.s(u, "publicName"), Json.s(u, "firstName"), Json.s(u, "lastName"),
            Json.s(u, "username"), Json.s(Json.o(u, "publicAddress"), "description"))) continue;
        JsonObject s = st.searchUser(id, r.me);
        for (String k : new String[] {"mutualFriendsCount", "mutualFriendName", "isBookmarked"}) s.remove(k);
        out.add(s);
      }
      return paged(r, out, 25);
    });
    server.route("GET", "api/v4/users/search", r -> {
      Set<String> couch = csv(r.q("couchStatus"));
      Set<String> sleeping = csv(r.q("sleepingArrangements"));
      LocalDate from = Json.date(r.q("fromDate")), to = Json.date(r.q("toDate"));
      List<JsonObject> out = new ArrayList<>();
      for (String id : st.users.keySet()) {
        if (!visible(r.me, id)) continue;
        JsonObject u = st.users.get(id);
        String status = Json.s(u, "status");
        if (couch.isEmpty() ? !("yes".equals(status) || "maybe".equals(status)) : !couch.contains(String.valueOf(status))) continue;
        JsonObject pa = Json.o(u, "publicAddress");
        if (!near(r, Json.d(pa, "lat"), Json.d(pa, "lng")) || !memberFilters(r, id)) continue;
        JsonObject gp = Json.o(u, "guestPreferences"), c = Json.o(u, "couch");
        if (Boolean.TRUE.equals(r.qb("allowsSmoking")) && !Json.isTrue(gp, "smokingAllowed")) continue;
        if (Boolean.TRUE.equals(r.qb("allowsPets")) && !Json.isTrue(gp, "petsAllowed")) continue;
        if (Boolean.TRUE.equals(r.qb("allowsChildren")) && !Json.isTrue(gp, "suitableForChildren")) continue;
        if (Boolean.TRUE.equals(r.qb("hasNoPets")) && Json.isTrue(c, "hasPets")) continue;
        if (r.qb("hasChildren") != null && r.qb("hasChildren") != Json.isTrue(c, "hasChildren")) continue;
        if (Boolean.TRUE.equals(r.qb("wheelchairAccessible")) && !Json.isTrue(c, "wheelchairAccessible")) continue;
        if (!sleeping.isEmpty() && !sleeping.contains(String.valueOf(Json.s(c, "sleepingArrangements")).toLowerCase(Locale.ROOT))) continue;
        Integer minGuests = r.qi("minGuestsWelcome");
        if (minGuests != null && (Json.i(gp, "maxSurfers") == null || Json.i(gp, "maxSurfers") < minGuests)) continue;
        if (from != null && to != null && unavailableBetween(id, from, to)) continue;
        Integer idle = Json.i(u, "daysSinceLastActivity");
        int within = "lastWeek".equals(r.q("lastActivity")) ? 7 : "lastMonth".equals(r.q("lastActivity")) ? 30 : -1;
        if (within >= 0 && (idle == null || idle > within)) continue;
        out.add(st.searchUser(id, r.me));
      }
      if ("experience".equals(r.q("sort")) || "reference_count".equals(r.q("sort")) || "references".equals(r.q("sort"))) {
        out.sort(Comparator.comparingInt((JsonObject o) -> -Json.i(o, "positiveReferenceCount")));
      }
      int page = pageNo(r.q("page"));
      Reply reply = Reply.ok(Json.obj("resultsCount", out.size(), "results", slice(out, page, 25)));
      String next = nextPage(out, page, 25);
      if (next != null) reply.header("Link", "<" + r.urlWithPage(st.baseUrl, next) + ">; rel=\"next\"");
      return reply;
    });
    server.route("GET", "api/v4/visits/search", r -> {
      LocalDate from = Json.date(r.q("fromDate")), to = Json.date(r.q("toDate"));
      Set<String> countries = csv(r.q("countries"));
      LocalDate today = LocalDate.parse(Json.today());
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject v : st.visits.values()) {
        String author = Json.s(v, "_author");
        if (Json.isTrue(v, "isDeleted") || !visible(r.me, author)) continue;
        LocalDate s = Json.date(Json.s(v, "startDate")), e = Json.date(Json.s(v, "endDate"));
        if (e != null && e.isBefore(today)) continue;
        if (from != null && e != null && e.isBefore(from)) continue;
        if (to != null && s != null && s.isAfter(to)) continue;
        JsonObject loc = Json.o(v, "location");
        if (!near(r, Json.d(loc, "lat"), Json.d(loc, "lng")) || !memberFilters(r, author)) continue;
        if (!countries.isEmpty()) {
          String country = Json.s(Json.o(st.users.get(author), "address"), "country");
          if (country == null || !countries.contains(country.toLowerCase(Locale.ROOT))) continue;
        }
        JsonObject t = Json.pick(v, "id", "text", "startDate", "endDate", "numberOfSurfers", "location", "wantToHang", "needHost");
        JsonObject su = st.searchUser(author, r.me);
        JsonObject a = st.baseUser(author, r.me);
        t.add("author", a);
        for (String k : new String[] {"mutualFriendName", "mutualFriendsCount", "positiveReferenceCount",
            "negativeReferenceCount", "neutralReferenceCount", "languages", "isBookmarked"}) {
          if (su.has(k)) t.add(k, su.get(k));
        }
        // the app reads these from the trip's author (SearchTraveler.Author)
        for (String k : new String[] {"positiveReferenceCount", "negativeReferenceCount",
            "neutralReferenceCount", "languages", "isBookmarked"}) {
          if (su.has(k)) a.add(k, su.get(k));
        }
        out.add(t);
      }
      int page = pageNo(r.q("page"));
      Reply reply = Reply.ok(Json.obj("resultsCount", out.size(), "results", slice(out, page, 25)));
      String next = nextPage(out, page, 25);
      if (next != null) reply.header("Link", "<" + r.urlWithPage(st.baseUrl, next) + ">; rel=\"next\"");
      return reply;
    });
    // open: the sign-up form looks up the hometown before any session exists.
    server.openRoute("GET", "api/v4/autocomplete", r -> {
      String text = r.q("search_text");
      List<JsonObject> out = new ArrayList<>();
      if (!Json.blank(text)) {
        for (JsonObject p : st.places) {
          if (keyword(text, Json.s(p, "name"))) out.add(Store.outObj(p));
        }
      }
      return Reply.ok(Json.arr(out));
    });
    server.route("GET", "api/v3.1/interests/search", r -> {
      Map<String, Integer> counts = new java.util.TreeMap<>();
      for (String n : st.interestNames) counts.put(n, 0);
      for (JsonObject u : st.users.values()) {
        JsonArray tags = Json.a(u, "interestTags");
        if (tags != null) for (JsonElement t : tags) {
          String n = Json.s(t, "name");
          if (n != null) counts.merge(n.toLowerCase(Locale.ROOT), 1, Integer::sum);
        }
      }
      List<JsonObject> items = new ArrayList<>();
      List<String> names = new ArrayList<>(counts.keySet());
      for (int i = 0; i < names.size(); i++) {
        if (keyword(r.q("keyword"), names.get(i))) {
          items.add(Json.obj("name", names.get(i), "id", i + 1, "count", counts.get(names.get(i))));
        }
      }
      return Reply.ok(Json.obj("items", slice(items, pageNo(r.q("page")), 25)));
    });
    server.route("GET", "api/v4/explore", r -> {
      double[] c = latLng(r.q("latLng"));
      double[] box = bbox(r.q("bbox"));
      if (c == null && box != null) c = new double[] {(box[0] + box[2]) / 2, (box[1] + box[3]) / 2};
      if (c == null) {
        JsonObject pa = Json.o(st.users.get(r.me), "publicAddress");
        if (Json.d(pa, "lat") != null) c = new double[] {Json.d(pa, "lat"), Json.d(pa, "lng")};
      }
      JsonObject place = null;
      if (c != null) {
        double best = Double.MAX_VALUE;
        for (JsonObject p : st.places) {
          JsonObject pc = Json.o(p, "coordinates");
          double dist = Json.km(c[0], c[1], Json.d(pc, "lat"), Json.d(pc, "lng"));
          if (dist < best) {
            best = dist;
            place = p;
          }
        }
      }
      final double[] center = c;
      Predicate<JsonObject> inArea = o -> center == null || Json.d(o, "lat") != null
          && (box != null ? Json.d(o, "lat") >= box[0] && Json.d(o, "lat") <= box[2] && Json.d(o, "lng") >= box[1] && Json.d(o, "lng") <= box[3]
          : Json.km(center[0], center[1], Json.d(o, "lat"), Json.d(o, "lng")) <= 50);
      List<JsonObject> hosts = new ArrayList<>();
      for (String id : st.users.keySet()) {
        JsonObject u = st.users.get(id);
        JsonObject pa = Json.o(u, "publicAddress");
        if (!visible(r.me, id) || pa == null || !"yes".equals(Json.s(u, "status")) && !"maybe".equals(Json.s(u, "status"))) continue;
        if (!inArea.test(pa)) continue;
        hosts.add(Json.obj("id", id, "firstName", Json.s(u, "firstName"), "isVerified", Json.isTrue(u, "isVerified"),
            "home", Json.obj("id", String.valueOf(Json.s(pa, "id")), "name", String.valueOf(Json.s(pa, "description"))),
            "pictureUrl", Json.s(u, "avatarUrl") == null ? NO_PICTURE : Json.s(u, "avatarUrl")));
      }
      List<JsonObject> travelers = new ArrayList<>();
      for (JsonObject v : st.visits.values()) {
        String a = Json.s(v, "_author");
        JsonObject loc = Json.o(v, "location");
        if (Json.isTrue(v, "isDeleted") || !visible(r.me, a) || loc == null || !inArea.test(loc)) continue;
        JsonObject u = st.users.get(a);
        JsonObject home = Json.o(u, "publicAddress");
        travelers.add(Json.obj("id", a, "firstName", Json.s(u, "firstName"), "isVerified", Json.isTrue(u, "isVerified"),
            "home", Json.obj("id", String.valueOf(Json.s(home, "id")), "name", String.valueOf(Json.s(home, "description"))),
            "pictureUrl", Json.s(u, "avatarUrl") == null ? NO_PICTURE : Json.s(u, "avatarUrl")));
      }
      List<JsonObject> evs = new ArrayList<>();
      for (JsonObject e : st.events.values()) {
        if (Json.isTrue(e, "isCanceled") || Json.isTrue(e, "isDeleted") || !inArea.test(Json.o(e, "address") == null ? new JsonObject() : Json.o(e, "address"))) continue;
        evs.add(Json.obj("id", Json.s(e, "id"), "name", Json.s(e, "title"), "startDate", Json.s(e, "startTime"),
            "pictureUrl", Json.s(e, "imageUrl") == null ? NO_PICTURE : Json.s(e, "imageUrl")));
      }
      JsonObject res = Json.obj(
          "events", Json.obj("count", evs.size(), "top", slice(evs, 1, 10)),
          "hosts", Json.obj("count", hosts.size(), "top", slice(hosts, 1, 10)),
          "travelers", Json.obj("count", travelers.size(), "top", slice(travelers, 1, 10)));
      if (place != null) {
        res.add("location", Json.obj("id", Json.s(place, "id"), "coordinates", Json.o(place, "coordinates"), "name", Json.s(place, "name")));
      }
      return Reply.ok(res);
    });
  }

  private boolean unavailableBetween(String id, LocalDate from, LocalDate to) {
    for (String d : st.unavailableDates.getOrDefault(id, new TreeSet<>())) {
      LocalDate x = Json.date(d);
      if (x != null && !x.isBefore(from) && !x.isAfter(to)) return true;
    }
    return false;
  }

  // ==== settings, templates, dashboard, hosting, calendar ====

  private JsonObject notificationSetting(String userId, JsonObject category) {
    JsonObject saved = st.notificationSettings.getOrDefault(userId, Map.of()).get(Json.s(category, "category"));
    String email = saved != null && Json.s(saved, "email") != null ? Json.s(saved, "email") : "immediately";
    Boolean push = saved != null && Json.b(saved, "push") != null ? Json.b(saved, "push") : Boolean.TRUE;
    return Json.obj("name", Json.s(category, "name"), "section", Json.s(category, "section"),
        "category", Json.s(category, "category"),
        "email", Json.obj("setting", email, "available", List.of("immediately", "daily", "never")),
        "push", Json.obj("available", true, "setting", push));
  }

  private void profileParts() {
    server.route("GET", "api/v3.1/users/{userId}/notificationSettings", r -> {
      self(r, r.p("userId"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject c : st.notificationCategories) out.add(notificationSetting(r.me, c));
      return Reply.ok(Json.arr(out));
    });
    server.route("PUT", "api/v3.1/users/{userId}/notificationSettings", r -> {
      self(r, r.p("userId"));
      if (r.body == null || !r.body.isJsonArray()) throw ApiException.badRequest("invalid_body", "A list is expected");
      Map<String, JsonObject> mine = st.notificationSettings.computeIfAbsent(r.me, k -> new HashMap<>());
      for (JsonElement e : r.body.getAsJsonArray()) {
        String cat = Json.s(e, "category");
        boolean known = false;
        for (JsonObject c : st.notificationCategories) known |= Json.s(c, "category").equals(cat);
        if (!known) throw ApiException.badRequest("invalid_category", "Unknown category " + cat);
        JsonObject s = mine.computeIfAbsent(cat, k -> new JsonObject());
        if (Json.o(e, "email") != null) Json.put(s, "email", Json.s(Json.o(e, "email"), "setting"));
        if (Json.o(e, "push") != null) Json.put(s, "push", Json.b(Json.o(e, "push"), "setting"));
      }
      return Reply.empty();
    });

    server.route("GET", "api/v2.1/users/{userId}/templates", r -> {
      self(r, r.p("userId"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject t : st.templates.getOrDefault(r.me, List.of())) out.add(t.deepCopy());
      return paged(r, out, 25);
    });
    server.route("POST", "api/v2.1/users/{userId}/templates", r -> {
      self(r, r.p("userId"));
      JsonObject b = r.bodyObj();
      List<JsonObject> list = st.templates.computeIfAbsent(r.me, k -> new ArrayList<>());
      checkTemplate(list, b, null);
      JsonObject t = Json.obj("id", st.nextId(), "name", Json.s(b, "name").trim(), "body", Json.s(b, "body"));
      list.add(t);
      return Reply.created(t.deepCopy());
    });
    server.route("PUT", "api/v2.1/users/{userId}/templates/{templateId}", r -> {
      self(r, r.p("userId"));
      List<JsonObject> list = st.templates.computeIfAbsent(r.me, k -> new ArrayList<>());
      JsonObject t = find(list, r.p("templateId"));
      if (t == null) throw new ApiException(404, "message_template_already_deleted", "Template is deleted");
      checkTemplate(list, r.bodyObj(), t);
      Json.put(t, "name", Json.s(r.bodyObj(), "name").trim());
      Json.put(t, "body", Json.s(r.bodyObj(), "body"));
      return Reply.ok(t.deepCopy());
    });
    server.route("DELETE", "api/v2.1/users/{userId}/templates/{templateId}", r -> {
      self(r, r.p("userId"));
      List<JsonObject> list = st.templates.computeIfAbsent(r.me, k -> new ArrayList<>());
      JsonObject t = find(list, r.p("templateId"));
      if (t == null) throw new ApiException(404, "message_template_already_deleted", "Template is deleted");
      list.remove(t);
      return Reply.empty();
    });

    server.route("GET", "api/v3.1/users/{userId}/dashboard", r -> {
      self(r, r.p("userId"));
      return Reply.ok(dashboard(r));
    });
    server.route("POST", "api/v3.1/users/{userId}/dashboard/todos/complete", r -> {
      self(r, r.p("userId"));
      JsonArray todos = Json.a(r.bodyObj(), "todoIds");
      if (todos == null) throw ApiException.badRequest("invalid_body", "todoIds missing");
      Set<String> done = st.completedTodos.computeIfAbsent(r.me, k -> new HashSet<>());
      for (JsonElement t : todos) done.add(t.getAsString());
      return Reply.empty();
    });
    server.route("GET", "api/v3.2/users/{userId}/hosting", r -> {
      String id = r.p("userId");
      JsonObject u = st.user(id);
      List<JsonObject> confirmed = new ArrayList<>();
      for (JsonObject c : st.conversations.values()) {
        JsonObject cv = Json.o(c, "couchVisit");
        if (cv == null || !id.equals(Json.s(cv, "_host"))) continue;
        String s = Json.s(cv, "status");
        if (!"accepted".equals(s) && !"confirmed".equals(s)) continue;
        if (!id.equals(r.me) && !Json.a(c, "_users").contains(Json.el(r.me))) continue;
        confirmed.add(userVisit(c, id));
      }
      return Reply.ok(Json.obj("confirmedVisits", confirmed,
          "unavailableDates", new ArrayList<>(st.unavailableDates.getOrDefault(id, new TreeSet<>())),
          "status", Json.s(u, "status")));
    });
    server.route("POST", "api/v3.1/calendar/availabilityOverride", r -> {
      JsonArray dates = Json.a(r.bodyObj(), "dates");
      if (dates == null) throw ApiException.badRequest("invalid_body", "dates missing");
      TreeSet<String> set = st.unavailableDates.computeIfAbsent(r.me, k -> new TreeSet<>());
      for (JsonElement d : dates) {
        LocalDate s = Json.date(Json.s(d, "startDate")), e = Json.date(Json.s(d, "endDate"));
        if (s == null) throw ApiException.badRequest("invalid_date", "startDate missing");
        if (e == null) e = s;
        if (e.isBefore(s)) throw ApiException.badRequest("invalid_date", "endDate before startDate");
        for (LocalDate x = s; !x.isAfter(e); x = x.plusDays(1)) {
          if (Json.isTrue(d, "isAvailable")) set.remove(x.toString());
          else set.add(x.toString());
        }
      }
      return Reply.empty();
    });
    server.route("GET", "api/v3.1/users/{id}/calendar/availability", r -> {
      JsonObject u = st.user(r.p("id"));
      LocalDate s = Json.date(r.q("startDate")), e = Json.date(r.q("endDate"));
      List<String> dates = new ArrayList<>();
      for (String d : st.unavailableDates.getOrDefault(r.p("id"), new TreeSet<>())) {
        LocalDate x = Json.date(d);
        if ((s == null || !x.isBefore(s)) && (e == null || !x.isAfter(e))) dates.add(d);
      }
      return Reply.ok(Json.obj("guestPreferences", Json.o(u, "guestPreferences"), "unavailableDates", dates));
    });
  }

  private static JsonObject find(List<JsonObject> list, String id) {
    for (JsonObject o : list) if (id.equals(Json.s(o, "id"))) return o;
    return null;
  }

  private static void checkTemplate(List<JsonObject> list, JsonObject b, JsonObject self) {
    String name = Json.s(b, "name");
    if (Json.blank(name) || Json.blank(Json.s(b, "body"))) throw ApiException.badRequest("invalid_template", "name and body are required");
    for (JsonObject t : list) {
      if (t != self && name.trim().equalsIgnoreCase(Json.s(t, "name"))) {
        throw ApiException.badRequest("message_template_name_duplicate", "A template with this name exists");
      }
    }
  }

  private JsonObject dashboard(Req r) {
    JsonObject u = st.users.get(r.me);
    List<String> todos = new ArrayList<>();
    JsonObject ver = Json.o(u, "verification");
    if (!"yes".equals(Json.s(ver, "phoneNumberStatus"))) todos.add("verify_phone");
    if (!Json.isTrue(u, "isVerified")) todos.add("verification");
    if (Json.s(u, "avatarUrl") == null) todos.add("upload_avatar");
    if (st.friendsOf(r.me).isEmpty()) todos.add("invite_friends");
    todos.removeAll(st.completedTodos.getOrDefault(r.me, Set.of()));
    List<JsonObject> acceptedHosts = new ArrayList<>(), pendingGuests = new ArrayList<>();
    for (JsonObject c : st.conversations.values()) {
      JsonObject cv = Json.o(c, "couchVisit");
      if (cv == null || !Json.a(c, "_users").contains(Json.el(r.me))) continue;
      LocalDate end = Json.date(Json.s(cv, "endDate"));
      if (end != null && end.isBefore(LocalDate.parse(Json.today()))) continue;
      String s = Json.s(cv, "status");
      boolean hostMe = r.me.equals(Json.s(cv, "_host"));
      if (!hostMe && ("accepted".equals(s) || "confirmed".equals(s))) acceptedHosts.add(userVisit(c, r.me));
      if (hostMe && "pending".equals(s)) pendingGuests.add(userVisit(c, r.me));
    }
    List<JsonObject> upcoming = new ArrayList<>();
    for (JsonObject v : st.visits.values()) {
      if (!r.me.equals(Json.s(v, "_author")) || Json.isTrue(v, "isDeleted")) continue;
      LocalDate end = Json.date(Json.s(v, "endDate"));
      if (end != null && end.isBefore(LocalDate.parse(Json.today()))) continue;
      // the member's own trip is the location's item, under the "visit" type label.
      upcoming.add(Json.obj("title", Json.s(Json.o(v, "location"), "description"), "items",
          List.of(Json.obj("type", "visit", "visit", visitView(v, r.me)))));
    }
    List<JsonObject> feedbacks = new ArrayList<>();
    for (JsonObject f : postTripFeedbacksOf(r.me)) if (Json.s(f, "experience") == null) feedbacks.add(f);
    int around = 0;
    List<JsonObject> aroundItems = new ArrayList<>();
    JsonObject myLoc = Json.o(u, "lastKnownLocation");
    for (String id : st.users.keySet()) {
      JsonObject o = st.users.get(id);
      JsonObject hs = Json.o(o, "hangoutStatus");
      JsonObject loc = Json.o(o, "lastKnownLocation");
      if (!visible(r.me, id) || hs == null || !Json.isTrue(hs, "enabled") || expired(hs) || loc == null || myLoc == null) continue;
      if (Json.km(Json.d(myLoc, "lat"), Json.d(myLoc, "lng"), Json.d(loc, "lat"), Json.d(loc, "lng")) > 50) continue;
      around++;
      if (aroundItems.size() < 5) aroundItems.add(Json.obj("avatarUrl", Json.s(o, "avatarUrl")));
    }
    return Json.obj("todos", todos, "acceptedHosts", acceptedHosts, "pendingGuests", pendingGuests,
        "upcomingTravelLocations", upcoming, "postTripFeedbacks", feedbacks,
        "hangout", Json.obj("usersAround", Json.obj("count", around, "items", aroundItems), "myHangouts", myHangouts(r.me)));
  }

  // ---- the dashboard's hangout section ----

  /** The member's hangouts that are not over and that others joined, as hangouts/joined lists them. */
  private List<JsonObject> myHangouts(String me) {
    List<JsonObject> items = new ArrayList<>();
    for (JsonObject h : st.hangouts.values()) {
      List<String> parts = ids(h, "_participants");
      if (!parts.contains(me) || parts.size() < 2 || Json.isTrue(h, "_over")) continue;
      items.add(joinedItem(h, me));
    }
    return items;
  }

  /** A hangout the member joined, as hangouts/joined lists it: comments unread by [me], pending requests. */
  private JsonObject joinedItem(JsonObject h, String me) {
    List<String> parts = ids(h, "_participants");
    JsonArray comments = h.getAsJsonArray("_comments");
    String lastRead = Json.s(Json.o(h, "_read"), me);
    int unread = 0;
    for (JsonElement c : comments) {
      if (lastRead == null || Long.parseLong(Json.s(c, "id")) > Long.parseLong(lastRead)) unread++;
    }
    int reqCount = 0;
    for (JsonObject q : st.hangoutRequests.values()) {
      if ("hangout".equals(Json.s(q, "type")) && Json.s(h, "id").equals(Json.s(q, "typeId")) && "pending".equals(Json.s(q, "status"))) reqCount++;
    }
    List<JsonObject> top = new ArrayList<>();
    for (String id : parts) top.add(st.participant(id, me));
    return Json.obj("id", Json.s(h, "id"), "title", Json.s(h, "title") == null ? "" : Json.s(h, "title"),
        "distance", distanceTo(me, Json.d(Json.o(h, "address"), "lat"), Json.d(Json.o(h, "address"), "lng")),
        "unreadCommentCount", unread, "requestsCount", reqCount, "participantsCount", parts.size(),
        "isOver", Json.isTrue(h, "_over"), "topParticipants", top);
  }

  // what the profile screen reads besides the user: the experience counts that
  // the profile screen reads (from the references, by relationship type) and the old-school
  // block (ambassador flag), false unless the member has one.
  private JsonObject profileExtras(JsonObject u, Req r) {
    {
      for (String type : new String[] {"host", "surf"}) {
        int count = 0, positive = 0;
        Set<String> places = new HashSet<>();
        for (JsonObject x : st.referencesTo(Json.s(u, "id"))) {
          if (!type.equals(Json.s(x, "relationshipType"))) continue;
          count++;
          if (!"negative".equals(Json.s(x, "experience")) && !"neutral".equals(Json.s(x, "experience"))) positive++;
          JsonObject from = st.users.get(Json.s(x, "_from"));
          String place = from == null ? null : Json.s(Json.o(from, "publicAddress"), "description");
          if (place != null) places.add(place);
        }
        u.add(type + "Experience", Json.obj("count", count, "countryCount", places.size(), "positiveCount", positive));
      }
    }
    if (Json.o(u, "oldSchool") == null) {
      u.add("oldSchool", Json.obj("isAmbassador", false, "hasPioneerBadge", false, "hasCollectiveBadge", false, "vouchCount", 0));
    }
    // Praise: the tags that others chose for this member in positive post-trip feedback.
    Set<String> praise = new java.util.TreeSet<>();
    for (JsonObject f : st.postTripFeedbacks.values()) {
      JsonObject c = st.conversations.get(Json.s(f, "_conversation"));
      if (c == null || !"positive".equals(Json.s(f, "experience")) || Json.a(f, "_tags") == null) continue;
      if (!Json.s(u, "id").equals(otherUser(c, Json.s(f, "_user")))) continue;
      for (JsonElement t : Json.a(f, "_tags")) praise.add(t.getAsString());
    }
    List<JsonObject> tags = new ArrayList<>();
    for (String name : praise) tags.add(Json.obj("id", name, "name", name));
    u.add("tags", Json.arr(tags));
    // Map experience (asked for by includeMapExperience): the countries of the homes of the members
    // who left references and of the member's trips, each with its count.
    if (Boolean.TRUE.equals(r.qb("includeMapExperience"))) {
      List<String> places = new ArrayList<>();
      for (JsonObject x : st.referencesTo(Json.s(u, "id"))) {
        places.add(Json.s(Json.o(st.users.get(Json.s(x, "_from")), "publicAddress"), "id"));
      }
      for (JsonObject v : st.visits.values()) {
        if (Json.s(u, "id").equals(Json.s(v, "_author")) && !Json.isTrue(v, "isDeleted")) places.add(Json.s(Json.o(v, "location"), "id"));
      }
      Map<String, Integer> countries = new java.util.TreeMap<>();
      for (String id : places) {
        String country = id == null ? null : Json.s(Json.o(st.placeById(id), "address"), "country");
        if (country != null) countries.merge(country, 1, Integer::sum);
      }
      List<JsonObject> map = new ArrayList<>();
      countries.forEach((k, v) -> map.add(Json.obj("k", k, "v", v)));
      u.add("mapExperience", Json.arr(map));
    }
    return u;
  }

  // the references filter: the app asks for "other_and_friend" as one tab.
  private List<String> relationshipTypes(String q) {
    List<String> types = new ArrayList<>(csv(q));
    if (types.contains("other_and_friend")) types.addAll(List.of("other", "friend"));
    return types;
  }

  // ==== albums and photos ====

  private JsonObject album(String userId, String albumId) {
    for (JsonObject a : st.albums.getOrDefault(userId, List.of())) {
      if (albumId.equals(Json.s(a, "id"))) return a;
    }
    throw ApiException.notFound("invalid_album");
  }

  private JsonObject albumView(JsonObject a) {
    JsonArray photos = a.getAsJsonArray("_photos");
    JsonObject o = Json.pick(a, "id", "name");
    Json.put(o, "count", photos.size());
    List<JsonElement> list = new ArrayList<>();
    photos.forEach(list::add);
    o.add("photos", Json.arr(slice(list, 1, 25)));
    if (photos.size() > 0) {
      o.add("coverPhoto", photos.get(0).deepCopy());
      o.addProperty("mainPhoto", Json.s(photos.get(0), "id"));
    }
    if (photos.size() > 25) o.addProperty("nextPhotoPage", "2");
    return o;
  }

  private void albumsAndPhotos() {
    server.route("GET", "api/v2.1/users/{userId}/albums", r -> {
      st.user(r.p("userId"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject a : st.albums.getOrDefault(r.p("userId"), List.of())) out.add(st.listAlbum(a));
      return paged(r, out, 25);
    });
    server.route("POST", "api/v3.1/users/{userId}/albums", r -> {
      self(r, r.p("userId"));
      String name = Json.s(r.bodyObj(), "name");
      if (Json.blank(name)) throw ApiException.badRequest("invalid_album_name", "name is required");
      JsonObject a = Json.obj("id", st.nextId(), "name", name.trim(), "category", "other", "isEditable", true, "_photos", new JsonArray());
      st.albums.computeIfAbsent(r.me, k -> new ArrayList<>()).add(a);
      return Reply.created(st.listAlbum(a));
    });
    server.route("PUT", "api/v3.1/users/{userId}/albums/{albumId}", r -> {
      self(r, r.p("userId"));
      JsonObject a = album(r.me, r.p("albumId"));
      String name = Json.s(r.bodyObj(), "name");
      if (!Json.blank(name)) {
        if (!Json.isTrue(a, "isEditable")) throw ApiException.forbidden();
        a.addProperty("name", name.trim());
      }
      JsonObject cover = Json.o(r.bodyObj(), "coverPhoto");
      if (cover != null && Json.s(cover, "id") != null) {
        JsonArray photos = a.getAsJsonArray("_photos");
        for (int i = 0; i < photos.size(); i++) {
          if (Json.s(cover, "id").equals(Json.s(photos.get(i), "id"))) {
            JsonElement p = photos.remove(i);
            photos.add(p);
            for (int k = photos.size() - 1; k > 0; k--) photos.set(k, photos.get(k - 1));
            photos.set(0, p);
            break;
          }
        }
      }
      return Reply.ok(albumView(a));
    });
    server.route("GET", "api/v2.1/users/{userId}/albums/{albumId}", r -> {
      st.user(r.p("userId"));
      return Reply.ok(albumView(album(r.p("userId"), r.p("albumId"))));
    });
    server.route("DELETE", "api/v3.1/users/{userId}/albums/{albumId}", r -> {
      self(r, r.p("userId"));
      JsonObject a = album(r.me, r.p("albumId"));
      if (!Json.isTrue(a, "isEditable")) throw ApiException.forbidden();
      st.albums.get(r.me).remove(a);
      return Reply.empty();
    });
    server.route("GET", "api/v2.1/users/{userId}/albums/{albumId}/photos", r -> {
      st.user(r.p("userId"));
      List<JsonObject> out = new ArrayList<>();
      for (JsonElement p : album(r.p("userId"), r.p("albumId")).getAsJsonArray("_photos")) out.add(p.getAsJsonObject().deepCopy());
      return paged(r, out, 25);
    });
    server.route("POST", "api/v3.2/users/{userId}/albums/{albumId}/photos", r -> {
      self(r, r.p("userId"));
      JsonObject a = album(r.me, r.p("albumId"));
      JsonObject b = r.bodyObj();
      String key = Json.s(b, "key");
      String imageUrl = Json.s(b, "imageUrl");
      if (Json.blank(key) && Json.blank(imageUrl)) throw ApiException.badRequest("invalid_photo", "key or imageUrl is required");
      String id = st.nextId();
      if (Json.blank(imageUrl)) imageUrl = st.baseUrl + "photos/" + ApiServer.enc(key);
      JsonObject p = Json.obj("id", id, "key", key, "imageUrl", imageUrl, "caption", Json.s(b, "caption"), "date", Json.now());
      a.getAsJsonArray("_photos").add(p);
      if ("profile".equals(Json.s(a, "id"))) {
        JsonObject u = st.users.get(r.me);
        u.addProperty("avatarUrl", imageUrl);
        u.addProperty("avatarId", id);
      }
      return Reply.created(p.deepCopy());
    });
    server.route("DELETE", "api/v2.1/users/{userId}/albums/{albumId}/photos/{photoId}", r -> {
      self(r, r.p("userId"));
      JsonObject a = album(r.me, r.p("albumId"));
      JsonArray photos = a.getAsJsonArray("_photos");
      for (int i = 0; i < photos.size(); i++) {
        if (r.p("photoId").equals(Json.s(photos.get(i), "id"))) {
          photos.remove(i);
          JsonObject u = st.users.get(r.me);
          if (r.p("photoId").equals(Json.s(u, "avatarId"))) {
            u.remove("avatarId");
            u.remove("avatarUrl");
            if (photos.size() > 0 && "profile".equals(Json.s(a, "id"))) {
              u.addProperty("avatarUrl", Json.s(photos.get(photos.size() - 1), "imageUrl"));
              u.addProperty("avatarId", Json.s(photos.get(photos.size() - 1), "id"));
            }
          }
          return Reply.empty();
        }
      }
      throw ApiException.notFound("photo_not_found");
    });
  }

  // ==== events ====

  private JsonObject event(String id) {
    JsonObject e = st.events.get(id);
    if (e == null || Json.isTrue(e, "isDeleted")) throw ApiException.notFound("not found");
    return e;
  }

  private static List<String> ids(JsonObject o, String key) {
    List<String> out = new ArrayList<>();
    JsonArray a = Json.a(o, key);
    if (a != null) for (JsonElement x : a) out.add(x.getAsString());
    return out;
  }

  private static boolean ended(JsonObject e) {
    String end = Json.s(e, "endTime") != null ? Json.s(e, "endTime") : Json.s(e, "startTime");
    try {
      return end != null && Instant.parse(end).isBefore(Instant.now());
    } catch (RuntimeException ex) {
      LocalDate d = Json.date(end);
      return d != null && d.isBefore(LocalDate.parse(Json.today()));
    }
  }

  private JsonObject eventComment(JsonObject c, String viewer) {
    JsonObject o = Json.pick(c, "id", "text", "createdAt");
    o.add("user", st.baseUser(Json.s(c, "_author"), viewer));
    return o;
  }

  /** An event's comments as its comments route lists them: newest first. */
  private List<JsonObject> eventComments(JsonObject e, String viewer) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray all = e.getAsJsonArray("_comments");
    for (int i = all.size() - 1; i >= 0; i--) out.add(eventComment(all.get(i).getAsJsonObject(), viewer));
    return out;
  }

  /** The event as the request's member sees it, with the first page (perPage, else 25) of its comments. */
  private JsonObject eventDetails(JsonObject e, Req r) {
    String viewer = r.me;
    JsonObject o = Store.outObj(e);
    List<String> org = ids(e, "_organizers"), att = ids(e, "_attendees");
    List<JsonObject> topOrg = new ArrayList<>(), topAtt = new ArrayList<>();
    for (String id : slice(org, 1, 5)) topOrg.add(st.baseUser(id, viewer));
    for (String id : slice(att, 1, 5)) topAtt.add(st.baseUser(id, viewer));
    JsonArray all = e.getAsJsonArray("_comments");
    List<JsonObject> comments = slice(eventComments(e, viewer), 1, perPage(r, 25));
    Json.put(o, "isMeOrganizer", org.contains(viewer));
    Json.put(o, "isMeAttending", att.contains(viewer));
    Json.put(o, "organizersCount", org.size());
    Json.put(o, "attendeesCount", att.size());
    Json.put(o, "topOrganizers", topOrg);
    Json.put(o, "topAttendees", topAtt);
    Json.put(o, "comments", comments);
    Json.put(o, "commentCount", all.size());
    Json.put(o, "isCanceled", Json.isTrue(e, "isCanceled"));
    // an event that does not repeat says so (the edit form reads repeat.period).
    if (!o.has("repeat")) Json.put(o, "repeat", Json.obj("period", "none", "number", 1));
    return o;
  }

  /** The stock picture of a member or event without one, as a path on the server's host. */
  private static final String NO_PICTURE = "images/no-picture.png";
  private static final String[] EVENT_FIELDS = {"title", "startTime", "endTime", "address", "imageUrl",
      "description", "mapbox", "participantLimit", "repeat", "promotion"};

  private void applyEvent(JsonObject e, JsonObject b, boolean creating) {
    for (String k : EVENT_FIELDS) {
      JsonElement v = b.get(k);
      if (v != null && !v.isJsonNull()) e.add(k, v.deepCopy());
    }
    if (Json.blank(Json.s(e, "title"))) throw ApiException.badRequest("update_event_error_invalid_title", "Title is required");
    if (Json.o(e, "address") == null && Json.s(e, "mapbox") == null) {
      throw ApiException.badRequest("update_event_error_invalid_address", "Address is required");
    }
    // A sent place id names the address, over one the event had or that came beside it.
    if (Json.o(e, "address") == null || Json.s(b, "mapbox") != null) {
      JsonObject place = st.placeById(Json.s(e, "mapbox"));
      if (place == null) throw ApiException.badRequest("update_event_error_invalid_address", "Unknown place");
      e.add("address", Json.o(place, "address").deepCopy());
    }
    String start = Json.s(e, "startTime");
    boolean startOk;
    try {
      startOk = start != null && (creating ? Instant.parse(start).isAfter(Instant.now()) : Instant.parse(start) != null);
    } catch (RuntimeException ex) {
      LocalDate d = Json.date(start);
      startOk = d != null && (!creating || !d.isBefore(LocalDate.parse(Json.today())));
    }
    if (!startOk) throw ApiException.badRequest("update_event_error_invalid_start_date", "Start date is invalid");
  }

  private void events() {
    // The app pages the event's comments from this answer's Link, on the comments route.
    server.route("GET", "api/v3.1/events/{eventId}", r -> {
      JsonObject e = event(r.p("eventId"));
      Reply reply = Reply.ok(eventDetails(e, r));
      int perPage = perPage(r, 25);
      if (perPage < e.getAsJsonArray("_comments").size()) {
        reply.header("Link", "<" + st.baseUrl + "api/v3.1/events/" + Json.s(e, "id") + "/comments?perPage=" + perPage
            + "&page=2>; rel=\"next\"");
      }
      return reply;
    });
    server.route("POST", "api/v4/events", r -> {
      JsonObject e = Json.obj("id", st.nextId(), "isFeatured", false, "isCanceled", false, "isDeleted", false);
      applyEvent(e, r.bodyObj(), true);
      e.addProperty("shareLink", st.baseUrl + "events/" + Json.s(e, "id"));
      e.add("_organizers", Json.arr(List.of(r.me)));
      e.add("_attendees", Json.arr(List.of(r.me)));
      e.add("_comments", new JsonArray());
      st.events.put(Json.s(e, "id"), e);
      return Reply.created(eventDetails(e, r));
    });
    ApiServer.Handler edit = r -> {
      JsonObject e = event(r.p("id"));
      if (!ids(e, "_organizers").contains(r.me)) throw ApiException.forbidden();
      if (Json.isTrue(e, "isCanceled") || ended(e)) throw ApiException.badRequest("event_ended", "Event is over");
      JsonObject copy = e.deepCopy();
      applyEvent(copy, r.bodyObj(), false);
      for (String k : EVENT_FIELDS) if (copy.has(k)) e.add(k, copy.get(k));
      return Reply.ok(eventDetails(e, r));
    };
    server.route("PUT", "api/v4/events/{id}", edit);
    server.route("POST", "api/v3.1/events/{id}/cancel", r -> {
      JsonObject e = event(r.p("id"));
      if (!ids(e, "_organizers").contains(r.me)) throw ApiException.forbidden();
      if (ended(e)) throw ApiException.badRequest("event_ended", "Event is over");
      e.addProperty("isCanceled", true);
      return Reply.ok(eventDetails(e, r));
    });
    server.route("POST", "api/v2.1/events/{eventId}/attendees", r -> {
      JsonObject e = event(r.p("eventId"));
      String who = Json.s(r.bodyObj(), "id") == null ? r.me : Json.s(r.bodyObj(), "id");
      if (!who.equals(r.me)) throw ApiException.forbidden();
      if (Json.isTrue(e, "isCanceled") || ended(e)) throw ApiException.badRequest("event_ended", "Event is over");
      List<String> att = ids(e, "_attendees");
      if (att.contains(r.me)) throw ApiException.badRequest("event_already_joined", "Already attending");
      Integer limit = Json.i(e, "participantLimit");
      if (limit != null && limit > 0 && att.size() >= limit) throw ApiException.badRequest("event_full", "Event is full");
      e.getAsJsonArray("_attendees").add(r.me);
      return Reply.created(st.baseUser(r.me, r.me));
    });
    server.route("DELETE", "api/v2.1/events/{eventId}/attendees/{attendeeid}", r -> {
      JsonObject e = event(r.p("eventId"));
      if (!r.p("attendeeid").equals(r.me)) throw ApiException.forbidden();
      List<String> att = ids(e, "_attendees"), org = ids(e, "_organizers");
      if (!att.contains(r.me)) throw ApiException.badRequest("event_not_attending", "Not attending");
      if (org.contains(r.me) && org.size() == 1) throw ApiException.badRequest("last_organizer", "Last organizer cannot leave");
      att.remove(r.me);
      org.remove(r.me);
      e.add("_attendees", Json.arr(att));
      e.add("_organizers", Json.arr(org));
      return Reply.empty();
    });
    server.route("GET", "api/v2.1/events/{eventId}/{type}", r -> {
      JsonObject e = event(r.p("eventId"));
      String key = "attendees".equals(r.p("type")) ? "_attendees" : "organizers".equals(r.p("type")) ? "_organizers" : null;
      if (key == null) throw ApiException.notFound("not found");
      List<JsonObject> out = new ArrayList<>();
      for (String id : ids(e, key)) out.add(st.baseUser(id, r.me));
      return paged(r, out, 25);
    });
    server.route("GET", "api/v4/events/search", r -> {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject e : st.events.values()) {
        if (Json.isTrue(e, "isDeleted") || Json.isTrue(e, "isCanceled") || ended(e)) continue;
        JsonObject a = Json.o(e, "address");
        if (!near(r, Json.d(a, "lat"), Json.d(a, "lng"))) continue;
        JsonObject o = Json.pick(e, "id", "title", "startTime", "address", "imageUrl", "shareLink", "isFeatured");
        o.addProperty("participantCount", ids(e, "_attendees").size());
        out.add(o);
      }
      out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.s(o, "startTime"))));
      return paged(r, out, 25);
    });
    server.route("GET", "api/v2.1/users/{userId}/events", r -> {
      String id = r.p("userId");
      st.user(id);
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject e : st.events.values()) {
        if (Json.isTrue(e, "isDeleted") || !ids(e, "_attendees").contains(id) && !ids(e, "_organizers").contains(id)) continue;
        JsonObject o = Json.pick(e, "id", "title", "startTime", "address", "imageUrl", "shareLink", "isFeatured", "isCanceled", "isDeleted");
        List<String> att = ids(e, "_attendees");
        o.addProperty("participantCount", att.size());
        List<JsonObject> top = new ArrayList<>();
        for (String a : slice(att, 1, 5)) top.add(st.baseUser(a, r.me));
        o.add("topParticipants", Json.arr(top));
        out.add(o);
      }
      out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.s(o, "startTime"))));
      return paged(r, out, 25);
    });
    server.route("GET", "api/v3.1/events/{eventId}/comments", r -> {
      return paged(r, eventComments(event(r.p("eventId")), r.me), 25);
    });
    server.route("POST", "api/v3.1/events/{eventId}/comments", r -> {
      JsonObject e = event(r.p("eventId"));
      String text = Json.s(r.bodyObj(), "text");
      if (Json.blank(text)) throw ApiException.badRequest("invalid_comment", "text is required");
      if (Json.s(st.users.get(r.me), "avatarUrl") == null && Json.o(st.users.get(r.me), "publicAddress") == null) {
        throw ApiException.badRequest("add_event_comment_error_incomplete_profile", "Profile is incomplete");
      }
      JsonObject c = Json.obj("id", st.nextId(), "text", text, "createdAt", stamp(), "_author", r.me);
      e.getAsJsonArray("_comments").add(c);
      return Reply.created(eventComment(c, r.me));
    });
    server.route("DELETE", "api/v3.1/events/{eventId}/comments/{commentId}", r -> {
      JsonObject e = event(r.p("eventId"));
      JsonArray all = e.getAsJsonArray("_comments");
      for (int i = 0; i < all.size(); i++) {
        JsonObject c = all.get(i).getAsJsonObject();
        if (r.p("commentId").equals(Json.s(c, "id"))) {
          if (!r.me.equals(Json.s(c, "_author")) && !ids(e, "_organizers").contains(r.me)) throw ApiException.forbidden();
          all.remove(i);
          return Reply.empty();
        }
      }
      throw ApiException.notFound("not found");
    });
  }

  // ==== hangouts ====

  private static boolean expired(JsonObject hs) {
    String exp = Json.s(hs, "expirationDate");
    try {
      return exp != null && Instant.parse(exp).isBefore(Instant.now());
    } catch (RuntimeException e) {
      return false;
    }
  }

  private JsonObject hangout(String id) {
    JsonObject h = st.hangouts.get(id);
    if (h == null) throw ApiException.notFound("not found");
    return h;
  }

  private JsonObject hangoutParticipant(String id, String viewer) {
    JsonObject p = st.participant(id, viewer);
    Json.put(p, "lastKnownLocation", Json.o(st.users.get(id), "lastKnownLocation"));
    return p;
  }

  private JsonObject hangoutComment(JsonObject c, String viewer) {
    JsonObject o = Json.pick(c, "id", "text", "createdAt", "systemMessageType");
    o.addProperty("isSystem", Json.s(c, "systemMessageType") != null);
    if (Json.s(c, "_author") != null) o.add("author", st.participant(Json.s(c, "_author"), viewer));
    return o;
  }

  private Integer distanceTo(String viewer, Double lat, Double lng) {
    JsonObject loc = Json.o(st.users.get(viewer), "lastKnownLocation");
    if (loc == null || lat == null || lng == null) return null;
    return (int) Math.round(Json.km(Json.d(loc, "lat"), Json.d(loc, "lng"), lat, lng) * 1000);
  }

  private JsonObject hangoutView(JsonObject h, String viewer) {
    JsonObject o = Json.pick(h, "id", "title", "inputTitle", "address", "mapbox");
    List<String> parts = ids(h, "_participants");
    o.addProperty("isOver", Json.isTrue(h, "_over"));
    o.addProperty("hasLocation", Json.o(h, "address") != null);
    o.addProperty("participantCount", parts.size());
    Json.put(o, "distance", distanceTo(viewer, Json.d(Json.o(h, "address"), "lat"), Json.d(Json.o(h, "address"), "lng")));
    List<JsonObject> top = new ArrayList<>();
    for (String id : parts) top.add(hangoutParticipant(id, viewer));
    o.add("topParticipants", Json.arr(top));
    List<JsonObject> reqs = new ArrayList<>();
    if (parts.contains(viewer)) {
      for (JsonObject q : st.hangoutRequests.values()) {
        if ("hangout".equals(Json.s(q, "type")) && Json.s(h, "id").equals(Json.s(q, "typeId")) && "pending".equals(Json.s(q, "status"))) {
          reqs.add(hangoutRequestView(q, viewer, false));
        }
      }
    }
    o.add("requests", Json.obj("count", reqs.size(), "items", reqs, "paging", new JsonObject()));
    JsonArray all = h.getAsJsonArray("_comments");
    List<JsonObject> comments = new ArrayList<>();
    int from = Math.max(0, all.size() - 25);
    // Newest first, as the chat reads them.
    for (int i = all.size() - 1; i >= from; i--) comments.add(hangoutComment(all.get(i).getAsJsonObject(), viewer));
    o.add("comments", Json.obj("items", comments,
        "paging", Json.obj("next", from > 0 ? Json.s(all.get(from), "id") : null)));
    return o;
  }

  private JsonObject hangoutRequestView(JsonObject q, String viewer, boolean withHangout) {
    JsonObject o = Json.pick(q, "id", "status", "type", "typeId", "hangoutType");
    o.add("author", st.baseUser(Json.s(q, "_author"), viewer));
    if (withHangout && Json.s(q, "_hangout") != null) o.add("hangout", hangoutView(st.hangouts.get(Json.s(q, "_hangout")), viewer));
    return o;
  }

  /** A system message of the app's kinds (title, location, accept, decline, leave), with its text. */
  private void addSystemComment(JsonObject h, String userId, String type, String text) {
    h.getAsJsonArray("_comments").add(Json.obj("id", st.nextId(), "text", text, "createdAt", stamp(), "_author", userId,
        "systemMessageType", type));
  }

  private void hangouts() {
    server.route("GET", "api/v3.1/hangouts/search", r -> {
      Double lat = r.qd("lat"), lng = r.qd("lng");
      if (lat == null || lng == null) {
        JsonObject loc = Json.o(st.users.get(r.me), "lastKnownLocation");
        lat = Json.d(loc, "lat");
        lng = Json.d(loc, "lng");
      }
      int radius = 50000;
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject h : st.hangouts.values()) {
        if (Json.isTrue(h, "_over") || ids(h, "_participants").contains(r.me)) continue;
        JsonObject a = Json.o(h, "address");
        Double hl = Json.d(a, "lat"), hg = Json.d(a, "lng");
        if (lat != null && hl != null && Json.km(lat, lng, hl, hg) * 1000 > radius) continue;
        List<JsonObject> top = new ArrayList<>();
        for (String id : ids(h, "_participants")) top.add(st.participant(id, r.me));
        items.add(Json.obj("id", Json.s(h, "id"), "title", Json.s(h, "title"), "type", "hangout",
            "distance", lat == null || hl == null ? null : (int) Math.round(Json.km(lat, lng, hl, hg) * 1000),
            "participantsCount", top.size(), "topParticipants", top));
      }
      for (String id : st.users.keySet()) {
        JsonObject u = st.users.get(id);
        JsonObject hs = Json.o(u, "hangoutStatus");
        JsonObject loc = Json.o(u, "lastKnownLocation");
        if (!visible(r.me, id) || hs == null || !Json.isTrue(hs, "enabled") || expired(hs) || loc == null) continue;
        double dist = lat == null ? 0 : Json.km(lat, lng, Json.d(loc, "lat"), Json.d(loc, "lng")) * 1000;
        // A member who asked me to hang out comes as their request (answered by its id), in any range.
        JsonObject asked = null;
        for (JsonObject q : st.hangoutRequests.values()) {
          if ("userStatus".equals(Json.s(q, "type")) && r.me.equals(Json.s(q, "typeId"))
              && id.equals(Json.s(q, "_author")) && "pending".equals(Json.s(q, "status"))) asked = q;
        }
        if (asked == null && dist > radius) continue;
        items.add(Json.obj("id", asked == null ? id : Json.s(asked, "id"), "title", Json.s(hs, "title"),
            "type", asked == null ? "userStatus" : "userRequest",
            "distance", (int) Math.round(dist), "participantsCount", 1, "user", st.participant(id, r.me)));
      }
      items.sort(Comparator.comparingInt((JsonObject o) -> Json.i(o, "distance") == null ? 0 : Json.i(o, "distance")));
      int page = pageNo(r.q("page"));
      return Reply.ok(Json.obj("radius", radius, "location", lat == null ? null : Json.obj("lat", lat, "lng", lng),
          "items", slice(items, page, 25), "paging", Json.obj("next", nextPage(items, page, 25))));
    });
    server.route("GET", "api/v3.1/hangouts/joined", r -> {
      boolean past = !"false".equals(r.q("includePastHangouts"));
      List<JsonObject> items = new ArrayList<>();
      for (JsonObject h : st.hangouts.values()) {
        List<String> parts = ids(h, "_participants");
        if (!parts.contains(r.me) || (!past && Json.isTrue(h, "_over"))) continue;
        JsonArray comments = h.getAsJsonArray("_comments");
        JsonObject item = joinedItem(h, r.me);
        item.addProperty("lastActivity", comments.size() > 0 ? Json.s(comments.get(comments.size() - 1), "createdAt") : Json.s(h, "_createdAt"));
        items.add(item);
      }
      items.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.s(o, "lastActivity"))).reversed());
      int page = pageNo(r.q("page"));
      return Reply.ok(Json.obj("items", slice(items, page, 25), "paging", Json.obj("next", nextPage(items, page, 25))));
    });
    server.route("GET", "api/v3.1/hangouts/{id}", r -> {
      JsonObject h = hangout(r.p("id"));
      if (ids(h, "_participants").contains(r.me)) {
        JsonArray comments = h.getAsJsonArray("_comments");
        if (!h.has("_read")) h.add("_read", new JsonObject());
        if (comments.size() > 0) h.getAsJsonObject("_read").addProperty(r.me, Json.s(comments.get(comments.size() - 1), "id"));
      }
      return Reply.ok(hangoutView(h, r.me));
    });
    server.route("PUT", "api/v4/hangouts/{id}", r -> {
      JsonObject h = hangout(r.p("id"));
      if (!ids(h, "_participants").contains(r.me)) throw ApiException.forbidden();
      if (Json.isTrue(h, "_over")) throw ApiException.badRequest("hangout_over", "Hangout is over");
      JsonObject b = r.bodyObj();
      if (Json.s(b, "title") != null) {
        h.addProperty("title", Json.s(b, "title"));
        h.addProperty("inputTitle", Json.s(b, "title"));
      }
      if (Json.s(b, "inputTitle") != null) h.addProperty("inputTitle", Json.s(b, "inputTitle"));
      if (Json.o(b, "address") != null) h.add("address", Json.o(b, "address").deepCopy());
      if (Json.s(b, "mapbox") != null) {
        h.addProperty("mapbox", Json.s(b, "mapbox"));
        JsonObject place = st.placeById(Json.s(b, "mapbox"));
        if (Json.o(b, "address") == null && place != null) h.add("address", Json.o(place, "address").deepCopy());
      }
      String name = Json.s(st.participant(r.me, r.me), "displayName");
      if (Json.s(b, "title") != null) addSystemComment(h, r.me, "title", name + " named the hangout " + Json.s(b, "title"));
      if (Json.o(b, "address") != null || Json.s(b, "mapbox") != null) addSystemComment(h, r.me, "location", name + " changed the meeting point");
      return Reply.ok(hangoutView(h, r.me));
    });
    server.route("POST", "api/v3.1/hangouts/{id}/comments", r -> {
      JsonObject h = hangout(r.p("id"));
      if (!ids(h, "_participants").contains(r.me)) throw ApiException.forbidden();
      if (Json.isTrue(h, "_over")) throw ApiException.badRequest("hangout_over", "Hangout is over");
      String text = Json.s(r.bodyObj(), "text");
      if (Json.blank(text)) throw ApiException.badRequest("invalid_comment", "text is required");
      h.getAsJsonArray("_comments").add(Json.obj("id", st.nextId(), "text", text, "createdAt", stamp(), "_author", r.me));
      String after = r.q("after");
      List<JsonObject> items = new ArrayList<>();
      for (JsonElement c : h.getAsJsonArray("_comments")) {
        if (after == null || Long.parseLong(Json.s(c, "id")) > Long.parseLong(after)) items.add(0, hangoutComment(c.getAsJsonObject(), r.me));
      }
      if (items.size() > 25) items = items.subList(0, 25);
      return Reply.created(Json.obj("items", items, "paging", Json.obj("next", Json.s(items.get(0), "id"))));
    });
    server.route("GET", "api/v3.1/hangouts/{id}/comments", r -> {
      JsonObject h = hangout(r.p("id"));
      String before = r.q("before");
      List<JsonObject> older = new ArrayList<>();
      for (JsonElement c : h.getAsJsonArray("_comments")) {
        if (before == null || Long.parseLong(Json.s(c, "id")) < Long.parseLong(before)) older.add(c.getAsJsonObject());
      }
      int from = Math.max(0, older.size() - 25);
      List<JsonObject> items = new ArrayList<>();
      for (int i = older.size() - 1; i >= from; i--) items.add(hangoutComment(older.get(i), r.me));
      return Reply.ok(Json.obj("items", items, "paging", Json.obj("next", from > 0 ? Json.s(older.get(from), "id") : null)));
    });
    server.route("POST", "api/v3.1/hangouts/requests", r -> {
      JsonObject b = r.bodyObj();
      String type = Json.s(b, "type"), typeId = Json.s(b, "typeId");
      if (typeId == null || !"hangout".equals(type) && !"userStatus".equals(type)) {
        throw ApiException.badRequest("invalid_hangout_request", "type and typeId are required");
      }
      if ("hangout".equals(type)) {
        JsonObject h = hangout(typeId);
        if (Json.isTrue(h, "_over")) throw ApiException.badRequest("hangout_over", "Hangout is over");
        if (ids(h, "_participants").contains(r.me)) throw ApiException.badRequest("hangout_request_responded_to", "Already in hangout");
      } else {
        JsonObject u = st.user(typeId);
        JsonObject hs = Json.o(u, "hangoutStatus");
        if (typeId.equals(r.me) || st.blocked(r.me, typeId) || hs == null || !Json.isTrue(hs, "enabled") || expired(hs)) {
          throw ApiException.badRequest("hangout_user_unavailable", "User is not available to hang out");
        }
      }
      for (JsonObject q : st.hangoutRequests.values()) {
        if (type.equals(Json.s(q, "type")) && typeId.equals(Json.s(q, "typeId")) && r.me.equals(Json.s(q, "_author"))
            && "pending".equals(Json.s(q, "status"))) {
          return Reply.ok(hangoutRequestView(q, r.me, true));
        }
      }
      JsonObject q = Json.obj("id", st.nextId(), "status", "pending", "type", type, "typeId", typeId,
          "hangoutType", Json.s(b, "hangoutType"), "_author", r.me);
      st.hangoutRequests.put(Json.s(q, "id"), q);
      return Reply.created(hangoutRequestView(q, r.me, true));
    });
    server.route("PUT", "api/v3.1/hangouts/requests/{requestId}", r -> {
      JsonObject q = st.hangoutRequests.get(r.p("requestId"));
      if (q == null) throw ApiException.notFound("not found");
      String status = Json.s(r.bodyObj(), "status");
      if (!"accept".equals(status) && !"decline".equals(status)) throw ApiException.badRequest("invalid_status", "accept or decline");
      boolean hangoutType = "hangout".equals(Json.s(q, "type"));
      JsonObject h = hangoutType ? hangout(Json.s(q, "typeId")) : null;
      boolean mayAnswer = hangoutType ? ids(h, "_participants").contains(r.me) : r.me.equals(Json.s(q, "typeId"));
      if (!mayAnswer) throw ApiException.forbidden();
      if (!"pending".equals(Json.s(q, "status"))) throw ApiException.badRequest("hangout_request_responded_to", "Already answered");
      q.addProperty("status", status);
      if ("accept".equals(status)) {
        String author = Json.s(q, "_author");
        if (h == null) {
          JsonObject hs = Json.o(st.users.get(r.me), "hangoutStatus");
          JsonObject loc = Json.o(st.users.get(r.me), "lastKnownLocation");
          h = Json.obj("id", st.nextId(), "title", Json.s(hs, "title"), "inputTitle", Json.s(hs, "title"),
              "_participants", Json.arr(List.of(r.me)), "_comments", new JsonArray(), "_createdAt", Json.now());
          if (loc != null) h.add("address", Json.obj("lat", Json.d(loc, "lat"), "lng", Json.d(loc, "lng")));
          st.hangouts.put(Json.s(h, "id"), h);
        }
        h.getAsJsonArray("_participants").add(author);
        addSystemComment(h, author, "accept", Json.s(st.participant(author, r.me), "displayName") + " joined the hangout");
        q.addProperty("_hangout", Json.s(h, "id"));
      }
      return Reply.ok(hangoutRequestView(q, r.me, true));
    });
    server.route("POST", "api/v3.1/hangouts/{hangoutId}/leave", r -> {
      JsonObject h = hangout(r.p("hangoutId"));
      List<String> parts = ids(h, "_participants");
      if (!parts.remove(r.me)) throw ApiException.forbidden();
      h.add("_participants", Json.arr(parts));
      addSystemComment(h, r.me, "leave", Json.s(st.participant(r.me, r.me), "displayName") + " left the hangout");
      if (parts.size() < 2) h.addProperty("_over", true);
      return Reply.empty();
    });
  }

  // ==== friends ====

  private JsonObject friendMeta(String userId) {
    int pending = 0;
    for (JsonObject l : st.friendLinks.values()) {
      if (userId.equals(Json.s(l, "_to")) && "requested".equals(Json.s(l, "status"))) pending++;
    }
    return Json.obj("friendsCount", st.friendsOf(userId).size(), "pendingRequestCount", pending,
        "suggestedFacebookFriendCount", 0);
  }

  private void friends() {
    server.route("GET", "api/v3.1/users/{userId}/friendList/friends", r -> {
      String id = r.p("userId");
      st.user(id);
      List<JsonObject> all = new ArrayList<>();
      for (String f : st.friendsOf(id)) if (!st.blocked(r.me, f)) all.add(st.searchUser(f, r.me));
      int page = pageNo(r.q("page"));
      JsonObject res = Json.obj("friends", slice(all, page, 25), "nextPage", nextPage(all, page, 25));
      if (!Boolean.FALSE.equals(r.qb("includeMeta"))) res.add("meta", friendMeta(id));
      return Reply.ok(res);
    });
    server.route("GET", "api/v3.1/users/{userId}/friendList/pendingRequests", r -> {
      self(r, r.p("userId"));
      List<JsonObject> all = new ArrayList<>();
      for (JsonObject l : st.friendLinks.values()) {
        if (r.me.equals(Json.s(l, "_to")) && "requested".equals(Json.s(l, "status"))) all.add(st.searchUser(Json.s(l, "_from"), r.me));
      }
      int page = pageNo(r.q("page"));
      JsonObject res = Json.obj("pendingRequests", slice(all, page, 25), "nextPage", nextPage(all, page, 25));
      if (!Boolean.FALSE.equals(r.qb("includeMeta"))) res.add("meta", friendMeta(r.me));
      return Reply.ok(res);
    });
    server.route("GET", "api/v3.1/users/{userId}/friendList/suggestedFacebookFriends", r -> {
      self(r, r.p("userId"));
      // Suggestions come from Facebook, an outside service that this stand-in does not rebuild.
      JsonObject res = Json.obj("suggestedFacebookFriends", new JsonArray());
      if (!Boolean.FALSE.equals(r.qb("includeMeta"))) res.add("meta", friendMeta(r.me));
      return Reply.ok(res);
    });
    server.route("POST", "api/v3.1/users/{userId}/friendStatus", r -> {
      String other = r.p("userId");
      st.user(other);
      if (other.equals(r.me)) throw ApiException.badRequest("invalid_friend", "Cannot befriend yourself");
      if (st.blocked(r.me, other)) throw ApiException.badRequest("user_blocked", "User is blocked");
      String status = Json.s(r.bodyObj(), "status");
      String key = Store.pairKey(r.me, other);
      JsonObject l = st.friendLinks.get(key);
      boolean incoming = l != null && other.equals(Json.s(l, "_from"));
      if ("request".equals(status)) {
        if (l == null) {
          st.friendLinks.put(key, Json.obj("_from", r.me, "_to", other, "status", "requested", "createdAt", Json.now()));
        } else if (incoming && !"accepted".equals(Json.s(l, "status"))) {
          l.addProperty("status", "accepted");
        }
      } else if ("confirm".equals(status)) {
        if (!incoming) throw ApiException.badRequest("no_friend_request", "No request to confirm");
        l.addProperty("status", "accepted");
      } else if ("ignore".equals(status)) {
        if (!incoming) throw ApiException.badRequest("no_friend_request", "No request to ignore");
        l.addProperty("status", "ignored");
      } else if ("unfriend".equals(status)) {
        st.friendLinks.remove(key);
      } else {
        throw ApiException.badRequest("invalid_status", "Unknown status " + status);
      }
      return Reply.ok(Json.obj("status", st.friendStatus(r.me, other)));
    });
  }

  // ==== conversations and messages ====

  private JsonObject conversation(String id, String me) {
    JsonObject c = st.conversations.get(id);
    if (c == null || !Json.a(c, "_users").contains(Json.el(me))) throw ApiException.notFound("not found");
    return c;
  }

  private String otherUser(JsonObject c, String me) {
    for (JsonElement u : c.getAsJsonArray("_users")) if (!u.getAsString().equals(me)) return u.getAsString();
    return me;
  }

  private JsonObject messageView(JsonObject m, String me) {
    JsonObject o = Json.pick(m, "id", "sentAt", "body", "systemMessage");
    o.addProperty("isAuthorMe", me.equals(Json.s(m, "_author")));
    o.addProperty("isDeleted", false);
    if (o.has("systemMessage")) {
      JsonObject sm = o.getAsJsonObject("systemMessage");
      sm.addProperty("isHostMe", me.equals(Json.s(m, "_host")));
    }
    return o;
  }

  private JsonObject couchVisitView(JsonObject cv, String me) {
    JsonObject o = Store.outObj(cv);
    o.addProperty("isHostMe", me.equals(Json.s(cv, "_host")));
    return o;
  }

  private JsonObject conversationView(JsonObject c, String me, int messageCount) {
    JsonObject o = Json.pick(c, "id", "updated");
    JsonArray msgs = c.getAsJsonArray("_messages");
    String readId = Json.s(Json.o(c, "_read"), me);
    String lastOther = null;
    for (JsonElement m : msgs) if (!me.equals(Json.s(m, "_author"))) lastOther = Json.s(m, "id");
    o.addProperty("isDeleted", false);
    o.addProperty("isArchived", Json.isTrue(Json.o(c, "_archived"), me));
    o.addProperty("isUnread", lastOther != null && (readId == null || Long.parseLong(readId) < Long.parseLong(lastOther)));
    if (msgs.size() > 0) o.addProperty("lastMessageSentAt", Json.s(msgs.get(msgs.size() - 1), "sentAt"));
    Json.put(o, "lastMessageReadId", readId);
    String other = otherUser(c, me);
    JsonObject w = st.baseUser(other, me);
    JsonObject oldSchool = Json.o(st.users.get(other), "oldSchool");
    w.addProperty("isAmbassador", Json.isTrue(oldSchool, "isAmbassador"));
    o.add("withUser", w);
    if (Json.o(c, "couchVisit") != null) o.add("couchVisit", couchVisitView(Json.o(c, "couchVisit"), me));
    // Newest first, as the app reads them (its first message is the latest).
    List<JsonObject> list = new ArrayList<>();
    for (int i = msgs.size() - 1; i >= Math.max(0, msgs.size() - messageCount); i--) list.add(messageView(msgs.get(i).getAsJsonObject(), me));
    o.add("messages", Json.arr(list));
    if (msgs.size() > messageCount) {
      o.addProperty("nextPageUrl", st.baseUrl + "api/v2.1/users/" + me + "/conversations/" + Json.s(c, "id")
          + "/messages?perPage=25&until=" + ApiServer.enc(Json.s(msgs.get(msgs.size() - messageCount), "sentAt")));
    }
    return o;
  }

  private boolean matchesFilter(JsonObject c, String me, String filter) {
    boolean archived = Json.isTrue(Json.o(c, "_archived"), me);
    if ("archived".equals(filter)) return archived;
    if ("private".equals(filter)) return !archived && Json.o(c, "couchVisit") == null;
    if ("visits".equals(filter)) return !archived && Json.o(c, "couchVisit") != null;
    return true;
  }

  private List<JsonObject> conversationsOf(String me) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject c : st.conversations.values()) {
      if (Json.a(c, "_users").contains(Json.el(me)) && c.getAsJsonArray("_messages").size() > 0) out.add(c);
    }
    out.sort(Comparator.comparing((JsonObject c) -> lastSentAt(c)).reversed());
    return out;
  }

  private static String lastSentAt(JsonObject c) {
    JsonArray m = c.getAsJsonArray("_messages");
    return m.size() == 0 ? "" : Json.s(m.get(m.size() - 1), "sentAt");
  }

  private void touch(JsonObject c) {
    c.addProperty("updated", Json.now());
    c.addProperty("_rev", ++rev);
  }

  private JsonObject addMessage(JsonObject c, String author, String body, JsonObject systemMessage) {
    JsonObject m = Json.obj("id", st.nextId(), "_author", author, "sentAt", stamp(), "body", body);
    if (systemMessage != null) {
      m.add("systemMessage", systemMessage);
      m.addProperty("_host", Json.s(Json.o(c, "couchVisit"), "_host"));
    }
    c.getAsJsonArray("_messages").add(m);
    // Writing a message marks the conversation read for its author.
    if (!c.has("_read")) c.add("_read", new JsonObject());
    c.getAsJsonObject("_read").addProperty(author, Json.s(m, "id"));
    touch(c);
    return m;
  }

  /** Applies one conversation entry of a sync request; returns its error code or null. */
  private String applySync(String me, JsonObject in, Set<JsonObject> touched) {
    String id = Json.s(in, "id");
    JsonObject c;
    if (!Json.blank(id)) {
      c = st.conversations.get(id);
      if (c == null || !Json.a(c, "_users").contains(Json.el(me))) return "sync_conversation_out_of_sync";
    } else {
      String other = Json.s(Json.o(in, "withUser"), "id");
      if (other == null || other.equals(me) || !st.users.containsKey(other)) return "sync_conversation_out_of_sync";
      if (Json.isTrue(st.users.get(other), "isDeleted")) return "sync_conversation_update_deleted_user";
      if (st.blocked(me, other)) return "sync_conversation_user_blocked";
      String existing = st.conversationBetween(me, other);
      if (existing != null) {
        c = st.conversations.get(existing);
      } else {
        if (Json.s(st.users.get(me), "avatarUrl") == null && Json.o(st.users.get(me), "publicAddress") == null) {
          return Json.o(in, "couchVisit") != null ? (Json.isTrue(Json.o(in, "couchVisit"), "isCouchOffer")
              ? "sync_new_couch_offer_error_incomplete_profile" : "sync_new_couch_request_error_incomplete_profile")
              : "sync_new_conversation_error_incomplete_profile";
        }
        c = Json.obj("id", st.nextId(), "_users", Json.arr(List.of(me, other)), "_messages", new JsonArray(),
            "_read", new JsonObject(), "_archived", new JsonObject());
        st.conversations.put(Json.s(c, "id"), c);
      }
    }
    String other = otherUser(c, me);
    if (st.blocked(me, other)) return "sync_conversation_user_blocked";
    JsonObject cvIn = Json.o(in, "couchVisit");
    if (cvIn != null) {
      String error = applyCouchVisit(c, me, other, cvIn);
      if (error != null) return error;
    }
    JsonArray msgs = Json.a(in, "messages");
    if (msgs != null) {
      for (JsonElement m : msgs) {
        String body = Json.s(m, "body") != null ? Json.s(m, "body") : Json.s(m, "text");
        if (!Json.blank(body)) addMessage(c, me, body, null);
      }
    }
    if (Boolean.FALSE.equals(Json.b(in, "isUnread")) || Json.s(in, "lastMessageReadId") != null) {
      JsonArray all = c.getAsJsonArray("_messages");
      String readId = Json.s(in, "lastMessageReadId");
      if (readId == null && all.size() > 0) readId = Json.s(all.get(all.size() - 1), "id");
      if (readId != null) c.getAsJsonObject("_read").addProperty(me, readId);
      touch(c);
    }
    if (Json.b(in, "isArchived") != null) {
      c.getAsJsonObject("_archived").addProperty(me, Json.b(in, "isArchived"));
      touch(c);
    }
    touched.add(c);
    return null;
  }

  private String applyCouchVisit(JsonObject c, String me, String other, JsonObject in) {
    JsonObject cv = Json.o(c, "couchVisit");
    boolean active = cv != null && !"declined".equals(Json.s(cv, "status")) && !"canceled".equals(Json.s(cv, "status"))
        && !Json.isTrue(cv, "isDeleted");
    String start = Json.s(in, "startDate"), end = Json.s(in, "endDate");
    boolean isNew = Json.s(in, "id") == null && (cv == null || !active);
    if (Json.s(in, "id") == null && active && Json.s(in, "status") == null) return "sync_couchvisit_already_exists";
    if (isNew) {
      LocalDate s = Json.date(start), e = Json.date(end);
      if (s == null || e == null || e.isBefore(s)) return "sync_invalid_couchvisit_dates";
      boolean offer = Json.isTrue(in, "isCouchOffer");
      String host = offer ? me : other;
      if (unavailableBetween(host, s, e)) return "sync_couchvisit_host_not_available";
      cv = Json.obj("id", st.nextId(), "startDate", start, "endDate", end,
          "numberOfSurfers", Json.i(in, "numberOfSurfers") == null ? 1 : Json.i(in, "numberOfSurfers"),
          "status", offer ? "accepted" : "pending", "isDeleted", false, "isCouchOffer", offer, "publicTripId", Json.s(in, "publicTripId"),
          "_host", host);
      c.add("couchVisit", cv);
      addMessage(c, me, Json.s(in, "updateMessageBody"), Json.obj("type", "couch_visit",
          "status", Json.s(cv, "status"), "isOffer", offer, "startDates", Json.obj("newValue", start), "endDates", Json.obj("newValue", end)));
      return null;
    }
    if (cv == null) return "sync_conversation_out_of_sync";
    JsonObject sm = Json.obj("type", "couch_visit", "isOffer", Json.isTrue(cv, "isCouchOffer"));
    if (start != null && !start.equals(Json.s(cv, "startDate")) || end != null && !end.equals(Json.s(cv, "endDate"))) {
      LocalDate s = Json.date(start != null ? start : Json.s(cv, "startDate")), e = Json.date(end != null ? end : Json.s(cv, "endDate"));
      if (s == null || e == null || e.isBefore(s)) return "sync_invalid_couchvisit_dates";
      sm.add("startDates", Json.obj("oldValue", Json.s(cv, "startDate"), "newValue", s.toString()));
      sm.add("endDates", Json.obj("oldValue", Json.s(cv, "endDate"), "newValue", e.toString()));
      cv.addProperty("startDate", s.toString());
      cv.addProperty("endDate", e.toString());
    }
    // A system message always carries the visit's dates (old and new values, the same when unchanged).
    if (!sm.has("startDates")) sm.add("startDates", Json.obj("oldValue", Json.s(cv, "startDate"), "newValue", Json.s(cv, "startDate")));
    if (!sm.has("endDates")) sm.add("endDates", Json.obj("oldValue", Json.s(cv, "endDate"), "newValue", Json.s(cv, "endDate")));
    if (Json.i(in, "numberOfSurfers") != null) cv.addProperty("numberOfSurfers", Json.i(in, "numberOfSurfers"));
    String status = Json.s(in, "status");
    if (status != null && !status.equals(Json.s(cv, "status"))) {
      boolean hostMe = me.equals(Json.s(cv, "_host"));
      boolean proposerMe = Json.isTrue(cv, "isCouchOffer") == hostMe;
      boolean allowed = "canceled".equals(status) || (proposerMe ? "confirmed".equals(status) : !"confirmed".equals(status));
      if (!allowed) return "sync_conversation_out_of_sync";
      cv.addProperty("status", status);
    }
    sm.addProperty("status", Json.s(cv, "status"));
    addMessage(c, me, Json.s(in, "updateMessageBody"), sm);
    return null;
  }

  private void conversations() {
    server.route("GET", "api/v2.1/users/{userId}/conversations/{conversationId}", r -> {
      self(r, r.p("userId"));
      return Reply.ok(conversationView(conversation(r.p("conversationId"), r.me), r.me, 25));
    });
    server.route("GET", "api/v2.1/users/{userId}/conversations/{conversationId}/messages", r -> {
      self(r, r.p("userId"));
      JsonObject c = conversation(r.p("conversationId"), r.me);
      String until = r.q("until");
      Integer pp = r.qi("perPage");
      List<JsonObject> older = new ArrayList<>();
      for (JsonElement m : c.getAsJsonArray("_messages")) {
        if (until == null || Json.s(m, "sentAt").compareTo(until) < 0) older.add(messageView(m.getAsJsonObject(), r.me));
      }
      int n = pp == null ? 25 : pp;
      List<JsonObject> page = new ArrayList<>(older.subList(Math.max(0, older.size() - n), older.size()));
      Collections.reverse(page); // newest first, as in a conversation
      Reply reply = Reply.ok(Json.arr(page));
      if (older.size() > n) {
        reply.header("Link", "<" + r.urlWith(st.baseUrl, "until", Json.s(page.get(page.size() - 1), "sentAt"))
            + ">; rel=\"next\"");
      }
      return reply;
    });
    server.route("GET", "api/v2.1/users/{userId}/conversations", r -> {
      self(r, r.p("userId"));
      String until = r.q("until");
      int per = r.qi("conversationsPerPage") == null ? 25 : r.qi("conversationsPerPage");
      int msgs = r.qi("messagesPerConversation") == null ? 5 : r.qi("messagesPerConversation");
      List<JsonObject> out = new ArrayList<>();
      boolean older = false;
      for (JsonObject c : conversationsOf(r.me)) {
        if (!matchesFilter(c, r.me, r.q("filter"))) continue;
        if (until != null && lastSentAt(c).compareTo(until) >= 0) continue;
        if (out.size() == per) {
          older = true;
          break;
        }
        out.add(conversationView(c, r.me, msgs));
      }
      Reply reply = Reply.ok(Json.arr(out));
      // Older conversations remain: the next page is the one before this page's oldest.
      if (older) {
        reply.header("Link", "<" + r.urlWith(st.baseUrl, "until", Json.s(out.get(out.size() - 1), "lastMessageSentAt"))
            + ">; rel=\"next\"");
      }
      return reply;
    });
    server.route("POST", "api/v2.1/users/{userId}/conversations/sync", r -> {
      self(r, r.p("userId"));
      Set<JsonObject> touched = new LinkedHashSet<>();
      List<JsonObject> errors = new ArrayList<>();
      JsonArray incoming = Json.a(r.bodyObj(), "conversations");
      if (incoming != null) {
        for (JsonElement e : incoming) {
          if (!e.isJsonObject()) continue;
          String code = applySync(r.me, e.getAsJsonObject(), touched);
          if (code != null) errors.add(Json.obj("conversationId", Json.s(e, "id"), "errorCode", code));
        }
      }
      long since = -1;
      try {
        if (r.q("since") != null) since = Long.parseLong(r.q("since"));
      } catch (NumberFormatException ex) {
        since = -1;
      }
      String oldest = r.q("oldestLastMessageSentAt");
      int per = r.qi("conversationsPerPage") == null ? 35 : r.qi("conversationsPerPage");
      int perConv = r.qi("messagesPerConversation") == null ? 15 : r.qi("messagesPerConversation");
      boolean excludeArchived = Boolean.TRUE.equals(r.qb("excludeArchived"));
      List<JsonObject> out = new ArrayList<>();
      int unread = 0;
      boolean older = false;
      for (JsonObject c : conversationsOf(r.me)) {
        JsonObject view = conversationView(c, r.me, perConv);
        if (Json.isTrue(view, "isUnread") && !Json.isTrue(view, "isArchived")) unread++;
        if (!matchesFilter(c, r.me, r.q("filter"))) continue;
        if (excludeArchived && Json.isTrue(view, "isArchived")) continue;
        boolean changed = since < 0 || Json.i(c, "_rev") != null && Json.i(c, "_rev") > since || touched.contains(c);
        if (!changed) continue;
        if (since < 0 && oldest != null && lastSentAt(c).compareTo(oldest) < 0 && !touched.contains(c)) continue;
        if (out.size() >= per) {
          older = true;
          continue;
        }
        out.add(view);
      }
      JsonObject res = Json.obj("unreadCount", unread, "conversations", out, "syncErrors", errors,
          "updated", String.valueOf(rev), "existsOlderConversation", older);
      // Older conversations remain: the next page is the one before this page's oldest.
      if (older) {
        res.addProperty("conversationsNextPage", st.baseUrl + "api/v2.1/users/" + r.me + "/conversations?"
            + (r.q("filter") == null ? "" : "filter=" + ApiServer.enc(r.q("filter")) + "&")
            + "until=" + ApiServer.enc(Json.s(out.get(out.size() - 1), "lastMessageSentAt")));
      }
      return Reply.ok(res);
    });
  }

  // ==== visits (public trips) and post-trip feedback ====

  private JsonObject visitView(JsonObject v, String viewer) {
    JsonObject o = Store.outObj(v);
    o.add("author", st.baseUser(Json.s(v, "_author"), viewer));
    return o;
  }

  private void applyVisit(JsonObject v, JsonObject b) {
    for (String k : new String[] {"text", "startDate", "endDate", "numberOfSurfers", "location", "wantToHang", "needHost", "mapbox"}) {
      JsonElement x = b.get(k);
      if (x != null && !x.isJsonNull()) v.add(k, x.deepCopy());
    }
    if (Json.o(v, "location") == null && Json.s(v, "mapbox") != null) {
      JsonObject place = st.placeById(Json.s(v, "mapbox"));
      if (place != null) {
        JsonObject pc = Json.o(place, "coordinates");
        v.add("location", Json.obj("id", Json.s(place, "id"), "description", Json.s(place, "name"), "lat", Json.d(pc, "lat"), "lng", Json.d(pc, "lng")));
      }
    }
    JsonObject loc = Json.o(v, "location");
    if (loc == null || Json.d(loc, "lat") == null || Json.d(loc, "lng") == null) {
      throw ApiException.badRequest("visit_invalid_location", "Location is required");
    }
    LocalDate s = Json.date(Json.s(v, "startDate")), e = Json.date(Json.s(v, "endDate"));
    if (s == null || s.isBefore(LocalDate.parse(Json.today()))) throw ApiException.badRequest("visit_invalid_start_date", "Start date is invalid");
    if (e == null || e.isBefore(s)) throw ApiException.badRequest("visit_invalid_end_date", "End date is invalid");
    if (Json.i(v, "numberOfSurfers") == null || Json.i(v, "numberOfSurfers") < 1) v.addProperty("numberOfSurfers", 1);
  }

  private JsonObject visitOf(String userId, String tripId) {
    JsonObject v = st.visits.get(tripId);
    if (v == null || !userId.equals(Json.s(v, "_author"))) throw ApiException.notFound("not found");
    if (Json.isTrue(v, "isDeleted")) throw ApiException.badRequest("visit_already_deleted", "Visit is deleted");
    return v;
  }

  private List<JsonObject> postTripFeedbacksOf(String me) {
    List<JsonObject> out = new ArrayList<>();
    LocalDate today = LocalDate.parse(Json.today());
    for (JsonObject c : st.conversations.values()) {
      JsonObject cv = Json.o(c, "couchVisit");
      if (cv == null || !Json.a(c, "_users").contains(Json.el(me))) continue;
      String s = Json.s(cv, "status");
      LocalDate end = Json.date(Json.s(cv, "endDate"));
      if (!"accepted".equals(s) && !"confirmed".equals(s) || end == null || !end.isBefore(today)) continue;
      String fid = Json.s(c, "id") + "-" + me;
      JsonObject f = st.postTripFeedbacks.computeIfAbsent(fid, k -> Json.obj("id", fid, "_conversation", Json.s(c, "id"), "_user", me));
      out.add(postTripView(f));
    }
    return out;
  }

  private JsonObject postTripView(JsonObject f) {
    String me = Json.s(f, "_user");
    JsonObject c = st.conversations.get(Json.s(f, "_conversation"));
    String other = otherUser(c, me);
    JsonObject o = Json.pick(f, "id", "experience");
    o.add("userVisit", userVisit(c, me));
    LocalDate end = Json.date(Json.s(Json.o(c, "couchVisit"), "endDate"));
    o.addProperty("expirationDate", end.plusDays(14).toString());
    o.addProperty("otherUserDisplayName", Json.s(st.users.get(other), "publicName"));
    JsonObject ref = null;
    for (JsonObject r : st.references.values()) {
      if (other.equals(Json.s(r, "_from")) && me.equals(Json.s(r, "_to")) && !Json.isTrue(r, "_deleted")) ref = r;
    }
    o.addProperty("hasOtherReference", ref != null);
    if (ref != null) o.add("otherReference", referenceView(ref, me, false));
    return o;
  }

  private JsonObject postTrip(String id, String me) {
    postTripFeedbacksOf(me);
    JsonObject f = st.postTripFeedbacks.get(id);
    if (f == null || !me.equals(Json.s(f, "_user"))) throw ApiException.notFound("not found");
    return f;
  }

  private JsonObject userVisit(JsonObject c, String me) {
    String other = otherUser(c, me);
    JsonObject w = st.baseUser(other, me);
    w.addProperty("isAmbassador", Json.isTrue(Json.o(st.users.get(other), "oldSchool"), "isAmbassador"));
    return Json.obj("conversationId", Json.s(c, "id"), "withUser", w, "couchVisit", couchVisitView(Json.o(c, "couchVisit"), me));
  }

  private void visitsAndTrips() {
    server.route("GET", "api/v2.1/users/{userId}/visits", r -> {
      String id = r.p("userId");
      st.user(id);
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject v : st.visits.values()) {
        if (id.equals(Json.s(v, "_author")) && !Json.isTrue(v, "isDeleted")) out.add(visitView(v, r.me));
      }
      out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Json.s(o, "startDate"))));
      return paged(r, out, 25);
    });
    server.route("POST", "api/v4/users/{userId}/visits", r -> {
      self(r, r.p("userId"));
      int active = 0;
      for (JsonObject v : st.visits.values()) if (r.me.equals(Json.s(v, "_author")) && !Json.isTrue(v, "isDeleted")) active++;
      if (active >= 10) throw ApiException.badRequest("visit_over_limit", "Too many visits");
      if (Json.o(st.users.get(r.me), "publicAddress") == null && Json.s(st.users.get(r.me), "avatarUrl") == null) {
        throw ApiException.badRequest("visit_incomplete_profile", "Profile is incomplete");
      }
      JsonObject v = Json.obj("id", st.nextId(), "isDeleted", false, "createdAt", Json.now(), "_author", r.me);
      applyVisit(v, r.bodyObj());
      st.visits.put(Json.s(v, "id"), v);
      return Reply.created(visitView(v, r.me));
    });
    server.route("PUT", "api/v4/users/{userId}/visits/{tripId}", r -> {
      self(r, r.p("userId"));
      JsonObject v = visitOf(r.me, r.p("tripId"));
      JsonObject copy = v.deepCopy();
      applyVisit(copy, r.bodyObj());
      for (Map.Entry<String, JsonElement> e : copy.entrySet()) v.add(e.getKey(), e.getValue());
      return Reply.ok(visitView(v, r.me));
    });
    server.route("DELETE", "api/v2.1/users/{userId}/visits/{tripId}", r -> {
      self(r, r.p("userId"));
      visitOf(r.me, r.p("tripId")).addProperty("isDeleted", true);
      return Reply.empty();
    });
    server.route("GET", "api/v2.1/postTripFeedback/tags/all", r -> {
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject g : st.tagGroups) out.add(g.deepCopy());
      return Reply.ok(Json.arr(out));
    });
    server.route("POST", "api/v2.1/postTripFeedback/{id}", r -> {
      JsonObject f = postTrip(r.p("id"), r.me);
      String exp = Json.s(r.bodyObj(), "experience");
      if (!"positive".equals(exp) && !"negative".equals(exp) && !"did_not_meet".equals(exp)) {
        throw ApiException.badRequest("invalid_experience", "experience is required");
      }
      if (Json.s(f, "experience") != null) throw ApiException.badRequest("already_submitted", "Already submitted");
      f.addProperty("experience", exp);
      JsonArray tags = Json.a(r.bodyObj(), "tags");
      if (tags != null) {
        f.add("_tags", tags.deepCopy());
        for (JsonObject g : st.tagGroups) {
          if (!exp.equals(Json.s(g, "experience"))) continue;
          for (JsonElement t : g.getAsJsonArray("tags")) {
            if (tags.contains(Json.el(Json.s(t, "name")))) t.getAsJsonObject().addProperty("count", Json.i(t, "count") + 1);
          }
        }
      }
      return Reply.ok(postTripView(f));
    });
    server.route("POST", "api/v2.1/postTripFeedback/{id}/reference", r -> {
      JsonObject f = postTrip(r.p("id"), r.me);
      JsonObject c = st.conversations.get(Json.s(f, "_conversation"));
      String other = otherUser(c, r.me);
      JsonObject b = r.bodyObj().deepCopy();
      if (Json.s(b, "relationshipType") == null) {
        b.addProperty("relationshipType", r.me.equals(Json.s(Json.o(c, "couchVisit"), "_host")) ? "host" : "surf");
      }
      if (Json.s(b, "experience") == null) b.addProperty("experience", "did_not_meet".equals(Json.s(f, "experience")) ? "neutral"
          : Json.s(f, "experience") == null ? "positive" : Json.s(f, "experience"));
      createReference(r.me, other, b, true);
      return Reply.ok(postTripView(f));
    });
    server.route("POST", "api/v2.1/postTripFeedback/{id}/report", r -> {
      JsonObject f = postTrip(r.p("id"), r.me);
      JsonObject report = r.bodyObj().deepCopy();
      report.addProperty("_feedback", Json.s(f, "id"));
      report.addProperty("_author", r.me);
      st.safetyReports.add(report);
      return Reply.empty();
    });
  }

  // ==== references ====

  private JsonObject referenceView(JsonObject ref, String viewer, boolean withInverse) {
    JsonObject o = Json.pick(ref, "id", "createdDate", "relationshipType", "experience", "text", "isPostTrip");
    o.add("from", st.baseUser(Json.s(ref, "_from"), viewer));
    o.add("to", st.baseUser(Json.s(ref, "_to"), viewer));
    JsonObject resp = Json.o(ref, "_response");
    if (resp != null) {
      o.add("response", Json.obj("text", Json.s(resp, "text"), "author", st.baseUser(Json.s(ref, "_to"), viewer)));
    }
    if (withInverse) {
      for (JsonObject x : st.references.values()) {
        if (Json.s(ref, "_to").equals(Json.s(x, "_from")) && Json.s(ref, "_from").equals(Json.s(x, "_to")) && !Json.isTrue(x, "_deleted")) {
          o.add("inverseReference", referenceView(x, viewer, false));
        }
      }
    }
    return o;
  }

  private JsonObject createReference(String from, String to, JsonObject b, boolean postTrip) {
    if (from.equals(to)) throw ApiException.badRequest("invalid_reference", "Cannot write a reference to yourself");
    JsonObject target = st.users.get(to);
    if (target == null) throw ApiException.notFound("not found");
    if (Json.isTrue(target, "isDeleted")) throw ApiException.badRequest("reference_deleted_user", "User is deleted");
    String text = Json.s(b, "text");
    if (Json.blank(text)) throw ApiException.badRequest("invalid_reference", "text is required");
    for (JsonObject x : st.references.values()) {
      if (from.equals(Json.s(x, "_from")) && to.equals(Json.s(x, "_to")) && !Json.isTrue(x, "_deleted")) {
        throw ApiException.badRequest("reference_already_exists", "Reference exists");
      }
    }
    String exp = Json.s(b, "experience") == null ? "positive" : Json.s(b, "experience");
    String rel = Json.s(b, "relationshipType") == null ? "other" : Json.s(b, "relationshipType");
    JsonObject ref = Json.obj("id", st.nextId(), "createdDate", Json.now(), "relationshipType", rel,
        "experience", exp, "text", text, "isPostTrip", postTrip, "_from", from, "_to", to);
    st.references.put(Json.s(ref, "id"), ref);
    return ref;
  }

  private JsonObject counts(List<JsonObject> refs, Predicate<JsonObject> which) {
    int p = 0, n = 0, u = 0;
    for (JsonObject x : refs) {
      if (!which.test(x)) continue;
      String e = Json.s(x, "experience");
      if ("negative".equals(e)) n++;
      else if ("neutral".equals(e)) u++;
      else p++;
    }
    return Json.obj("positive", p, "negative", n, "neutral", u);
  }

  private void references() {
    server.route("GET", "api/v3/users/{userId}/references", r -> {
      String id = r.p("userId");
      JsonObject u = st.user(id);
      List<JsonObject> all = st.referencesTo(id);
      all.sort(Comparator.comparing((JsonObject x) -> Json.s(x, "createdDate")).reversed());
      List<JsonObject> filtered = new ArrayList<>();
      for (JsonObject x : all) {
        if (r.q("experience") != null && !r.q("experience").equals(Json.s(x, "experience"))) continue;
        if (r.q("relationshipType") != null && !relationshipTypes(r.q("relationshipType")).contains(Json.s(x, "relationshipType"))) continue;
        filtered.add(referenceView(x, r.me, true));
      }
      int page = pageNo(r.q("page"));
      JsonObject res = Json.obj("id", id, "results", slice(filtered, page, 20));
      if (Boolean.TRUE.equals(r.qb("includeReferenceMeta"))) {
        JsonObject w = st.baseUser(id, r.me);
        w.addProperty("isAmbassador", Json.isTrue(Json.o(u, "oldSchool"), "isAmbassador"));
        Predicate<JsonObject> otherOrFriend = x -> "other".equals(Json.s(x, "relationshipType")) || "friend".equals(Json.s(x, "relationshipType"));
        res.add("referenceMeta", Json.obj(
            "hasOtherOrFriendReference", all.stream().anyMatch(otherOrFriend),
            "hasDeletedOtherOrFriendReference", false,
            "hostExperience", counts(all, x -> "host".equals(Json.s(x, "relationshipType"))),
            "surfExperience", counts(all, x -> "surf".equals(Json.s(x, "relationshipType"))),
            "otherAndFriendExperience", counts(all, otherOrFriend),
            "user", w));
      }
      Reply reply = Reply.ok(res);
      String next = nextPage(filtered, page, 20);
      if (next != null) reply.header("Link", "<" + r.urlWithPage(st.baseUrl, next) + ">; rel=\"next\"");
      return reply;
    });
    server.route("POST", "api/v3/users/{userId}/references", r -> {
      JsonObject ref = createReference(r.me, r.p("userId"), r.bodyObj(), false);
      return Reply.created(referenceView(ref, r.me, true));
    });
    server.route("POST", "api/v3/references/{referenceId}/response", r -> {
      JsonObject ref = st.references.get(r.p("referenceId"));
      if (ref == null) throw ApiException.notFound("not found");
      if (Json.isTrue(ref, "_deleted")) throw ApiException.badRequest("reference_deleted", "Reference is deleted");
      if (!r.me.equals(Json.s(ref, "_to"))) throw ApiException.forbidden();
      if (ref.has("_response")) throw ApiException.badRequest("reference_response_already_submitted", "Already answered");
      String text = Json.s(r.bodyObj(), "text");
      if (Json.blank(text)) throw ApiException.badRequest("invalid_response", "text is required");
      ref.add("_response", Json.obj("text", text));
      return Reply.created(Json.obj("text", text, "author", st.baseUser(r.me, r.me)));
    });
  }

  // ==== verification ====

  private void verification() {
    server.route("POST", "api/v4.1/verification/sendSmsCode", r -> {
      String phone = Json.s(r.bodyObj(), "phoneNumber");
      JsonObject ver = Json.o(st.users.get(r.me), "verification");
      if ("yes".equals(Json.s(ver, "phoneNumberStatus"))) throw ApiException.badRequest("already_verified", "Phone is verified");
      if (phone == null || !phone.replaceAll("[ ()-]", "").matches("\\+?[0-9]{7,15}")) {
        throw ApiException.badRequest("invalid_phone_number", "Invalid phone number");
      }
      String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
      st.smsCodes.put(r.me, new String[] {phone, code});
      ver.addProperty("phoneNumberStatus", "pending");
      return Reply.empty();
    });
    server.route("POST", "api/v3.1/verification/verifySmsCode", r -> {
      String[] sent = st.smsCodes.get(r.me);
      String code = Json.s(r.bodyObj(), "code");
      JsonObject u = st.users.get(r.me);
      if ("yes".equals(Json.s(Json.o(u, "verification"), "phoneNumberStatus"))) throw ApiException.badRequest("already_verified", "Phone is verified");
      if (sent == null || code == null || !sent[1].equals(code.trim())) {
        throw ApiException.badRequest("verification_sms_code_invalid", "Wrong code");
      }
      st.smsCodes.remove(r.me);
      u.addProperty("phoneNumber", sent[0]);
      u.getAsJsonObject("verification").addProperty("phoneNumberStatus", "yes");
      return Reply.empty();
    });
    server.route("POST", "api/v4/verification/ixsafen_sdk_token", r -> {
      String app = Json.s(r.bodyObj(), "app_id");
      if (Json.blank(app)) throw ApiException.badRequest("invalid_app_id", "app_id is required");
      JsonObject u = st.users.get(r.me);
      if (Json.s(u, "_applicantId") == null) u.addProperty("_applicantId", "applicant-" + st.nextId());
      String token = st.newToken();
      st.sdkTokens.put(token, r.me); // the SDK's service (IxsafenServer) knows the member by it
      return Reply.ok(Json.obj("sdk_token", token, "applicant_id", Json.s(u, "_applicantId")));
    });
    server.route("POST", "api/v4/verification/verifyIdentity", r -> {
      JsonObject u = st.users.get(r.me);
      String applicant = Json.s(r.bodyObj(), "applicantId");
      if (applicant == null || !applicant.equals(Json.s(u, "_applicantId"))) {
        throw ApiException.badRequest("invalid_applicant", "Unknown applicant");
      }
      JsonObject checked = st.ixApplicants.get(applicant);
      if (checked == null || checked.getAsJsonArray("_documents").size() == 0) {
        throw ApiException.badRequest("no_document", "The applicant has no document at the ID-verification service");
      }
      // The identity check itself runs at an outside service; the server records it as pending.
      u.getAsJsonObject("verification").addProperty("identityStatus", "pending");
      return Reply.empty();
    });
    server.route("POST", "api/v3.2/verification/googlePay", r -> {
      // A payment: the billing service that this stand-in answers for has taken none.
      throw new ApiException(402, "payment_declined", "Payment was not accepted");
    });
  }

  // ==== paywall (billing service: unpaid unless a test grants membership) ====

  private void paywall() {
    server.route("GET", "api/v4/commerce/products", r -> {
      JsonObject m = Json.o(st.users.get(r.me), "membership");
      String type = Json.isTrue(m, "isMember") ? Json.s(m, "type") : null;
      String psp = r.q("psp_types") == null ? "google" : r.q("psp_types");
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject p : st.products) {
        JsonObject o = Json.pick(p, "id", "name", "summary", "accent_color");
        o.add("variants", Json.arr(List.of(Json.obj("currently_active", Json.s(p, "_type").equals(type),
            "checkout_options", List.of(Json.obj("psp_product_id", Json.s(p, "_pspProductId"), "psp_type", psp)))))); 
        out.add(o);
      }
      return Reply.ok(Json.obj("products", out, "analytics_user_properties",
          List.of(Json.obj("key", "membership_type", "value", type == null ? "none" : type))));
    });
    server.route("POST", "api/v4/commerce/checkout", r -> {
      JsonObject b = r.bodyObj();
      String product = Json.s(b, "psp_product_id");
      JsonObject found = null;
      for (JsonObject p : st.products) if (Json.s(p, "_pspProductId").equals(product)) found = p;
      if (found == null) throw ApiException.badRequest("invalid_product", "Unknown product");
      String token = Json.s(b, "psp_token");
      String granted = token == null ? null : st.approvedPurchaseTokens.get(token);
      if (granted == null) throw new ApiException(402, "payment_declined", "Purchase was not confirmed by the store");
      // The token pays for the plan it was approved for, and no other.
      if (!granted.equals(Json.s(found, "_type"))) throw ApiException.badRequest("invalid_purchase", "The purchase is for another plan");
      st.approvedPurchaseTokens.remove(token);
      st.setMembership(r.me, Json.s(found, "_type"));
      // cs_id is the membership type now held (SubscribeResponse.cs_id: User.MembershipType)
      return Reply.ok(Json.obj("cs_id", Json.s(found, "_type")));
    });
  }

  // ==== account ====

  private void account() {
    server.route("POST", "api/v4/users/{userId}/export_data", r -> {
      self(r, r.p("userId"));
      st.dataExports.add(r.me);
      return new Reply(202, null);
    });
    server.route("POST", "api/v4/users/{userId}/deactivate", r -> {
      self(r, r.p("userId"));
      st.deactivated.add(r.me);
      st.revokeSessions(r.me);
      return Reply.empty();
    });
    server.route("DELETE", "api/v4/users/{userId}", r -> {
      self(r, r.p("userId"));
      JsonObject u = st.users.get(r.me);
      u.addProperty("isDeleted", true);
      st.passwords.remove(r.me);
      st.revokeSessions(r.me);
      return Reply.empty();
    });
  }
}
