// Stand-in for the app's API server (the real REST server can't be had): the server's in-memory
// state. Members, sessions, conversations, events, visits, ... live here; every answer is computed
// from them. Keys starting with "_" are the server's own bookkeeping and never leave the server.
package com.fentevia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {
  final String baseUrl;
  private final SecureRandom random = new SecureRandom();
  private long seq = 1000;

  final Map<String, JsonObject> users = new LinkedHashMap<>();
  final Map<String, String> passwords = new HashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Set<String> deactivated = new LinkedHashSet<>();
  /** Members the server's staff suspended: their log-in is answered "you_suspended". */
  final Set<String> suspended = new LinkedHashSet<>();
  /** Members who signed up with Facebook, by the Facebook access token their sign-up carried. */
  final Map<String, String> facebookMembers = new HashMap<>();
  final Map<String, Set<String>> bookmarks = new HashMap<>();
  final Map<String, Set<String>> blocks = new HashMap<>();
  /** Friend links keyed "a|b" (a < b): {_from, _to, status: requested|accepted|ignored, createdAt}. */
  final Map<String, JsonObject> friendLinks = new LinkedHashMap<>();
  final Map<String, List<JsonObject>> templates = new HashMap<>();
  final Map<String, List<JsonObject>> albums = new HashMap<>();
  final Map<String, JsonObject> events = new LinkedHashMap<>();
  final Map<String, JsonObject> visits = new LinkedHashMap<>();
  final Map<String, JsonObject> references = new LinkedHashMap<>();
  final Map<String, JsonObject> conversations = new LinkedHashMap<>();
  final Map<String, JsonObject> hangouts = new LinkedHashMap<>();
  final Map<String, JsonObject> hangoutRequests = new LinkedHashMap<>();
  final Map<String, TreeSet<String>> unavailableDates = new HashMap<>();
  final Map<String, Map<String, JsonObject>> notificationSettings = new HashMap<>();
  final Map<String, Set<String>> completedTodos = new HashMap<>();
  final Map<String, Set<String>> devices = new HashMap<>();
  final Map<String, String[]> smsCodes = new HashMap<>();
  final Map<String, String> approvedPurchaseTokens = new HashMap<>();
  /** The ID-verification service (IxsafenServer): SDK token -> member, applicants, media, files. */
  final Map<String, String> sdkTokens = new HashMap<>();
  final Map<String, JsonObject> ixApplicants = new HashMap<>();
  final Map<String, JsonObject> ixMedia = new HashMap<>();
  final Map<String, byte[]> ixFiles = new HashMap<>();
  final Map<String, JsonObject> postTripFeedbacks = new LinkedHashMap<>();
  final List<JsonObject> safetyReports = new ArrayList<>();
  final List<String> dataExports = new ArrayList<>();

  /** Fixture data that the server serves as its own catalogues (see Fixture). */
  final List<JsonObject> places = new ArrayList<>();
  final List<JsonObject> tagGroups = new ArrayList<>();
  final List<String> interestNames = new ArrayList<>();
  final List<JsonObject> notificationCategories = new ArrayList<>();
  final List<JsonObject> products = new ArrayList<>();

  Store(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  String nextId() {
    return String.valueOf(++seq);
  }

  String newToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  String userForToken(String token) {
    if (token == null) return null;
    String id = tokens.get(token);
    return id != null && users.containsKey(id) && !deactivated.contains(id) ? id : null;
  }

  String userIdByEmail(String email) {
    if (email == null) return null;
    for (JsonObject u : users.values()) {
      if (email.trim().equalsIgnoreCase(Json.s(u, "email"))
          || email.trim().equalsIgnoreCase(Json.s(u, "username"))) {
        return Json.s(u, "id");
      }
    }
    return null;
  }

  JsonObject user(String id) {
    JsonObject u = id == null ? null : users.get(id);
    if (u == null || Json.isTrue(u, "isDeleted")) throw ApiException.notFound("user_not_found");
    return u;
  }

  // ---- members ----

  /** Creates a member as sign-up does: profile fields from the request, server fields computed. */
  JsonObject createUser(JsonObject c, String password) {
    String id = nextId();
    String first = Json.s(c, "firstName");
    String last = Json.s(c, "lastName");
    JsonObject u = Json.obj("id", id,
        "username", Json.s(c, "email") == null ? null : Json.s(c, "email").trim().toLowerCase(),
        "email", Json.s(c, "email") == null ? null : Json.s(c, "email").trim(),
        "firstName", first, "lastName", last,
        "publicName", (first == null ? "" : first) + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + "."),
        "birthday", Json.s(c, "birthday"),
        "gender", Json.s(c, "gender"),
        "memberSince", Json.now(),
        "status", "maybe",
        "blockedBy", "none",
        "isVerified", false,
        "isDeleted", false,
        "isFacebookLinked", false,
        "responseRate", 0.0,
        "daysSinceLastActivity", 0);
    JsonObject loc = Json.o(c, "location");
    String mapbox = Json.s(c, "mapbox");
    JsonObject place = mapbox == null ? null : placeById(mapbox);
    if (loc == null && place != null) loc = Json.o(place, "coordinates");
    if (loc != null) {
      String desc = place != null ? Json.s(place, "name") : Json.s(loc, "description");
      u.add("publicAddress", Json.obj("id", mapbox, "description", desc, "lat", Json.d(loc, "lat"), "lng", Json.d(loc, "lng")));
      u.add("address", Json.obj("description", desc, "placeId", mapbox, "city", desc, "lat", Json.d(loc, "lat"), "lng", Json.d(loc, "lng")));
    }
    u.add("membership", Json.obj("enabled", true, "isMember", false, "isPartOfPlusExperiment", false, "type", "none"));
    u.add("verification", Json.obj("id", id, "state", "none", "isPaid", false, "addressStatus", "no",
        "phoneNumberStatus", "no", "identityStatus", "no"));
    u.add("settings", Json.obj("hangoutsEnabled", true, "ixsafenLiveness", false));
    u.add("hangoutStatus", Json.obj("enabled", false, "title", "", "isDefaultTitle", true, "hasExpired", false));
    u.add("about", Json.obj("languages", Json.obj("fluent", new JsonArray(), "learning", new JsonArray()),
        "countries", Json.obj("lived", new JsonArray(), "visited", new JsonArray())));
    u.add("couch", new JsonObject());
    u.add("guestPreferences", new JsonObject());
    users.put(id, u);
    if (password != null) passwords.put(id, password);
    List<JsonObject> list = new ArrayList<>();
    list.add(Json.obj("id", "profile", "name", "Profile photos", "category", "profile_photos", "isEditable", false, "_photos", new JsonArray()));
    list.add(Json.obj("id", "couch", "name", "Home photos", "category", "couch_photos", "isEditable", false, "_photos", new JsonArray()));
    albums.put(id, list);
    return u;
  }

  JsonObject placeById(String id) {
    for (JsonObject p : places) if (id.equals(Json.s(p, "id")) || id.equals(Json.s(p, "mapbox"))) return p;
    return null;
  }

  String openSession(String userId) {
    String token = newToken();
    tokens.put(token, userId);
    return token;
  }

  void revokeSessions(String userId) {
    tokens.values().removeIf(userId::equals);
  }

  static String pairKey(String a, String b) {
    return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
  }

  boolean blocked(String a, String b) {
    return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
  }

  boolean areFriends(String a, String b) {
    JsonObject l = friendLinks.get(pairKey(a, b));
    return l != null && "accepted".equals(Json.s(l, "status"));
  }

  List<String> friendsOf(String id) {
    List<String> out = new ArrayList<>();
    for (JsonObject l : friendLinks.values()) {
      if (!"accepted".equals(Json.s(l, "status"))) continue;
      String other = id.equals(Json.s(l, "_from")) ? Json.s(l, "_to") : id.equals(Json.s(l, "_to")) ? Json.s(l, "_from") : null;
      if (other != null && users.containsKey(other) && !Json.isTrue(users.get(other), "isDeleted")) out.add(other);
    }
    return out;
  }

  String friendStatus(String viewer, String other) {
    if (viewer == null || viewer.equals(other)) return null;
    if (blocks.getOrDefault(viewer, Set.of()).contains(other)) return "blocked_by_me";
    if (blocks.getOrDefault(other, Set.of()).contains(viewer)) return "blocked_by_them";
    JsonObject l = friendLinks.get(pairKey(viewer, other));
    if (l == null) return "not_friends";
    String s = Json.s(l, "status");
    if ("accepted".equals(s)) return "accepted";
    boolean fromMe = viewer.equals(Json.s(l, "_from"));
    if ("ignored".equals(s)) return fromMe ? "requested" : "ignored";
    return fromMe ? "requested" : "offered";
  }

  String blockedBy(String viewer, String other) {
    if (viewer == null || viewer.equals(other)) return "none";
    if (blocks.getOrDefault(viewer, Set.of()).contains(other)) return "me";
    if (blocks.getOrDefault(other, Set.of()).contains(viewer)) return "them";
    return "none";
  }

  List<JsonObject> referencesTo(String id) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject r : references.values()) if (id.equals(Json.s(r, "_to")) && !Json.isTrue(r, "_deleted")) out.add(r);
    return out;
  }

  int photoCount(String id) {
    int n = 0;
    for (JsonObject a : albums.getOrDefault(id, List.of())) n += a.getAsJsonArray("_photos").size();
    return n;
  }

  /** BaseUser fields of a member as the viewer sees them. */
  JsonObject baseUser(String id, String viewer) {
    JsonObject u = users.get(id);
    if (u == null) return Json.obj("id", id, "isDeleted", true);
    JsonObject b = Json.pick(u, "id", "publicName", "avatarUrl", "publicAddress", "isVerified", "isDeleted", "status");
    Json.put(b, "blockedBy", blockedBy(viewer, id));
    return b;
  }

  /** The same fields under displayName, as hangouts name them. */
  JsonObject participant(String id, String viewer) {
    JsonObject b = baseUser(id, viewer);
    JsonElement name = b.remove("publicName");
    if (name != null) b.add("displayName", name);
    return b;
  }

  JsonObject refCounts(String id) {
    int pos = 0, neu = 0, neg = 0;
    for (JsonObject r : referencesTo(id)) {
      String e = Json.s(r, "experience");
      if ("negative".equals(e)) neg++;
      else if ("neutral".equals(e)) neu++;
      else pos++;
    }
    return Json.obj("positiveReferenceCount", pos, "neutralReferenceCount", neu, "negativeReferenceCount", neg);
  }

  /** A member for the search lists (SearchMember, SearchHost, Friend). */
  JsonObject searchUser(String id, String viewer) {
    JsonObject u = users.get(id);
    JsonObject s = baseUser(id, viewer);
    Json.merge(s, refCounts(id));
    Json.put(s, "languages", Json.o(Json.o(u, "about"), "languages"));
    Json.put(s, "daysSinceLastActivity", Json.i(u, "daysSinceLastActivity"));
    Json.put(s, "responseRate", Json.d(u, "responseRate"));
    int mutual = 0;
    String mutualName = null;
    if (viewer != null && !viewer.equals(id)) {
      List<String> mine = friendsOf(viewer);
      for (String f : friendsOf(id)) {
        if (mine.contains(f)) {
          mutual++;
          if (mutualName == null) mutualName = Json.s(users.get(f), "publicName");
        }
      }
    }
    Json.put(s, "mutualFriendsCount", mutual);
    Json.put(s, "mutualFriendName", mutualName);
    Json.put(s, "isBookmarked", viewer != null && bookmarks.getOrDefault(viewer, Set.of()).contains(id));
    return s;
  }

  /** The full User answer: own profile for the member, public profile for others. */
  JsonObject userView(String id, String viewer) {
    JsonObject u = user(id).deepCopy();
    boolean self = id.equals(viewer);
    if (!self) {
      for (String k : new String[] {"email", "phoneNumber", "birthday", "emergencyContactName",
          "emergencyContactPhone", "emergencyContactEmail", "emergencyContactInfo", "settings",
          "completeness", "membership"}) {
        u.remove(k);
      }
    }
    Integer age = Json.age(Json.s(users.get(id), "birthday"));
    Json.put(u, "publicAge", age == null ? null : String.valueOf(age));
    Json.put(u, "referenceCount", referencesTo(id).size());
    Json.put(u, "friendCount", friendsOf(id).size());
    Json.put(u, "photoCount", photoCount(id));
    Json.put(u, "blockedBy", blockedBy(viewer, id));
    Json.put(u, "friendStatus", friendStatus(viewer, id));
    Json.put(u, "isBookmarked", viewer != null && !self && bookmarks.getOrDefault(viewer, Set.of()).contains(id));
    if (!self && viewer != null) {
      Json.put(u, "existingConversationId", conversationBetween(viewer, id));
      for (JsonObject r : references.values()) {
        if (viewer.equals(Json.s(r, "_from")) && id.equals(Json.s(r, "_to")) && !Json.isTrue(r, "_deleted")) {
          Json.put(u, "existingReferenceId", Json.s(r, "id"));
        }
      }
    }
    List<JsonObject> listAlbums = new ArrayList<>();
    for (JsonObject a : albums.getOrDefault(id, List.of())) listAlbums.add(listAlbum(a));
    u.add("albumList", Json.obj("count", listAlbums.size(), "albums", listAlbums));
    if (self) {
      int filled = 0;
      String[] parts = {"avatarUrl", "birthday", "gender", "publicAddress"};
      for (String k : parts) if (u.has(k)) filled++;
      if (!Json.blank(Json.s(Json.o(u, "about"), "description"))) filled++;
      TreeSet<String> blockedActions = new TreeSet<>();
      if (!u.has("avatarUrl")) blockedActions.add("send_message");
      u.add("completeness", Json.obj("percent", filled * 20, "blockedActions", blockedActions));
    }
    Json.put(u, "hasActiveCouchVisit", viewer != null && !self && activeCouchVisit(viewer, id));
    return u;
  }

  String conversationBetween(String a, String b) {
    for (JsonObject c : conversations.values()) {
      JsonArray us = c.getAsJsonArray("_users");
      if (us.contains(Json.el(a)) && us.contains(Json.el(b))) return Json.s(c, "id");
    }
    return null;
  }

  boolean activeCouchVisit(String a, String b) {
    String cid = conversationBetween(a, b);
    if (cid == null) return false;
    JsonObject cv = Json.o(conversations.get(cid), "couchVisit");
    if (cv == null) return false;
    String st = Json.s(cv, "status");
    return !"declined".equals(st) && !"canceled".equals(st) && !Json.isTrue(cv, "isDeleted");
  }

  JsonObject listAlbum(JsonObject a) {
    JsonArray photos = a.getAsJsonArray("_photos");
    JsonObject l = Json.pick(a, "id", "name", "category", "isEditable");
    Json.put(l, "count", photos.size());
    // The app requires a cover photo on every listed album; an empty album lists an empty one.
    l.add("coverPhoto", photos.size() > 0 ? photos.get(0).deepCopy() : new JsonObject());
    return l;
  }

  // ---- test-only controls ----

  synchronized void setMembership(String userId, String type) {
    JsonObject u = user(userId);
    boolean member = type != null && !"none".equals(type);
    u.add("membership", Json.obj("enabled", true, "isMember", member, "isPartOfPlusExperiment", false,
        "type", member ? type : "none"));
  }

  synchronized void approvePurchaseToken(String token, String type) {
    approvedPurchaseTokens.put(token, type == null ? "plus" : type);
  }

  synchronized String lastSmsCode(String userId) {
    String[] c = smsCodes.get(userId);
    return c == null ? null : c[1];
  }

  // -- a member's verification record, for tests --
  synchronized String verificationStatus(String userId, String field) {
    return Json.s(Json.o(user(userId), "verification"), field);
  }

  /** Deep copy without the server's own "_" keys. */
  static JsonElement out(JsonElement e) {
    if (e == null) return null;
    if (e.isJsonObject()) {
      JsonObject o = new JsonObject();
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
        if (!m.getKey().startsWith("_")) o.add(m.getKey(), out(m.getValue()));
      }
      return o;
    }
    if (e.isJsonArray()) {
      JsonArray a = new JsonArray();
      for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
      return a;
    }
    return e.deepCopy();
  }

  static JsonObject outObj(JsonObject o) {
    return (JsonObject) out(o);
  }
}
