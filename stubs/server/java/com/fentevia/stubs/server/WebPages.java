// Stand-in for the web pages the app opens (the link_* strings, joined to the API base URL): served
// by ApiServer's HTTP server under /pages/, plain HTML computed from each request. forgot-password
// takes an email (a member's reset is recorded, an unknown email gets the page's error); flag/{type}/{id}
// takes a reason and a text and records a report by the member of the session's access token (the
// X-Access-Token header the app sends, carried by the form) against the item, then sends the app's
// csapp://page/flagSucceeded hook; profile-completeness links to the app's csapp://page/writeProfileEssay hook
// (the profile editor); help, policy, terms, membership, feedback and get-verified are plain pages.
package com.fentevia.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WebPages {
  static final String PATH = "/pages/";
  /** The plain pages, by name: their titles. */
  private static final Map<String, String> TITLES = Map.of("zen-desk-help", "Help", "privacy-policy", "Privacy policy",
      "terms-of-use", "Terms of use", "membership", "Membership", "membership-settings", "Membership settings",
      "send-feedback", "Send feedback", "verify", "Get verified");
  private static final List<String> REASONS = List.of("spam", "scam", "harassment", "fake profile", "other");

  private final Store st;
  final List<JsonObject> passwordResets = new ArrayList<>();
  final List<JsonObject> flags = new ArrayList<>();

  private WebPages(Store st) {
    this.st = st;
  }

  static WebPages mount(HttpServer http, Store st) {
    WebPages pages = new WebPages(st);
    http.createContext(PATH, pages::serve);
    return pages;
  }

  private void serve(HttpExchange ex) throws IOException {
    String name = ex.getRequestURI().getPath().substring(PATH.length());
    Map<String, String> form = new LinkedHashMap<>();
    parse(ex.getRequestURI().getRawQuery(), form);
    try (InputStream in = ex.getRequestBody()) {
      parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
    }
    boolean post = "POST".equals(ex.getRequestMethod());
    String[] page;
    synchronized (st) {
      if (name.equals("forgot-password")) {
        page = forgotPassword(post, form.get("email"));
      } else if (name.startsWith("flag/")) {
        String token = form.getOrDefault("token", ex.getRequestHeaders().getFirst(ApiServer.ACCESS_TOKEN_HEADER));
        page = flag(name.substring(5), post, st.userForToken(token), token, form);
      } else if (name.equals("profile-completeness")) {
        page = new String[] {"200", "Profile completeness",
            "<p><a href=\"csapp://page/writeProfileEssay\">Write about yourself</a></p>"};
      } else {
        String title = TITLES.get(name);
        page = title == null ? new String[] {"404", "Not found", "No such page: " + esc(name)}
            : new String[] {"200", title, "<p>" + title + " of Fentevia.</p>"};
      }
    }
    if (page[0].equals("303")) ex.getResponseHeaders().set("Location", page[1]);
    byte[] bytes = page[0].equals("303") ? new byte[0] : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
        + page[1] + "</title></head><body><h1>" + page[1] + "</h1>" + page[2] + "</body></html>").getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    ex.getResponseHeaders().set("Cache-Control", "no-cache");
    ex.sendResponseHeaders(Integer.parseInt(page[0]), bytes.length == 0 ? -1 : bytes.length);
    if (bytes.length > 0) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(bytes);
      }
    }
    ex.close();
  }

  /** Status, title and body of the forgot-password page: the form, or the form's answer. */
  private String[] forgotPassword(boolean post, String email) {
    String error = "";
    if (post) {
      String userId = st.userIdByEmail(email);
      if (userId != null) {
        passwordResets.add(Json.obj("_user", userId, "email", email.trim(), "createdAt", Json.now()));
        return new String[] {"200", "Check your email", "<p>We sent a link to reset your password to " + esc(email.trim()) + ".</p>"};
      }
      error = "<p class=\"error\">No member has the email address " + esc(email == null ? "" : email) + ".</p>";
    }
    return new String[] {"200", "Forgot password", error + "<form method=\"post\">"
        + "<label>Email <input type=\"email\" name=\"email\"></label><button type=\"submit\">Reset password</button></form>"};
  }

  /** Status, title and body of the flag page of an item ("MessageThread/42", or a type alone). */
  private String[] flag(String item, boolean post, String me, String token, Map<String, String> form) {
    if (me == null) return new String[] {"303", "csapp://page/sessionExpired"};
    String[] typeAndId = item.split("/", 2);
    String reason = form.get("reason");
    String text = form.get("text");
    String error = "";
    if (post) {
      if (REASONS.contains(reason) && !Json.blank(text)) {
        flags.add(Json.obj("_author", me, "type", typeAndId[0], "itemId", typeAndId.length > 1 ? typeAndId[1] : null,
            "reason", reason, "text", text.trim(), "createdAt", Json.now()));
        return new String[] {"303", "csapp://page/flagSucceeded"};
      }
      error = "<p class=\"error\">Choose a reason and say what happened.</p>";
    }
    StringBuilder options = new StringBuilder();
    for (String r : REASONS) options.append("<option value=\"").append(r).append("\">").append(r).append("</option>");
    return new String[] {"200", "Report", error + "<form method=\"post\">"
        + "<input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\">"
        + "<label>Reason <select name=\"reason\">" + options + "</select></label>"
        + "<label>What happened <textarea name=\"text\"></textarea></label><button type=\"submit\">Send report</button></form>"};
  }

  private static void parse(String encoded, Map<String, String> into) {
    if (encoded == null) return;
    for (String part : encoded.split("&")) {
      if (part.isEmpty()) continue;
      int eq = part.indexOf('=');
      into.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8),
          eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
    }
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
