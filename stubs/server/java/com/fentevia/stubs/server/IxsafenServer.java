// Stand-in for the ID-verification SDK's own service (com.ixsafen.api: the real one can't be had).
// Served by ApiServer's HTTP server under /ixsafen/v2/ (the base URL the app hands the SDK). A call
// carries an SDK token ("Authorization: Token token=..."); the token names the member the app's
// server issued it for (Store.sdkTokens). It keeps the applicants the SDK creates and the document
// files (pictures, video) and documents it uploads, in the Store, where verifyIdentity reads them.
package com.fentevia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class IxsafenServer {
  static final String PATH = "/ixsafen/v2/";

  private final Store st;

  private IxsafenServer(Store st) {
    this.st = st;
  }

  static void mount(HttpServer http, Store st) {
    http.createContext(PATH, new IxsafenServer(st)::serve);
  }

  private void serve(HttpExchange ex) throws IOException {
    ApiServer.Reply reply;
    try (InputStream in = ex.getRequestBody()) {
      byte[] body = in.readAllBytes();
      synchronized (st) {
        reply = handle(ex, body);
      }
    } catch (ApiException e) {
      reply = ApiServer.error(e.status, e.code, e.getMessage());
    } catch (RuntimeException e) {
      reply = ApiServer.error(500, "server_error", String.valueOf(e));
    }
    byte[] bytes = reply.body == null ? new byte[0] : ApiServer.GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
    if (reply.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(reply.status, reply.body == null ? -1 : bytes.length);
    if (reply.body != null) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(bytes);
      }
    }
    ex.close();
  }

  private ApiServer.Reply handle(HttpExchange ex, byte[] body) {
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    String token = auth == null ? null : auth.replaceFirst("^Token token=", "");
    String member = token == null ? null : st.sdkTokens.get(token);
    if (member == null) throw new ApiException(401, "expired_token", "Unknown or missing SDK token");
    String call = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(PATH.length());
    switch (call) {
      case "POST applicants": return createApplicant(member, json(body));
      case "POST documents/media": return uploadMedia(member, ex.getRequestHeaders().getFirst("Content-Type"), body);
      case "POST documents": return createDocument(member, json(body));
      default: throw new ApiException(404, "not_found", "No such endpoint: " + call);
    }
  }

  /** The applicant the SDK filled in; it becomes the member's applicant, the one verifyIdentity takes. */
  private ApiServer.Reply createApplicant(String member, JsonObject a) {
    if (Json.blank(Json.s(a, "first_name")) || Json.blank(Json.s(a, "last_name"))) {
      throw new ApiException(422, "validation_error", "first_name and last_name are required");
    }
    String id = "applicant-" + st.nextId();
    a.addProperty("id", id);
    JsonObject kept = a.deepCopy();
    kept.addProperty("_user", member);
    kept.add("_documents", new JsonArray());
    st.ixApplicants.put(id, kept);
    st.users.get(member).addProperty("_applicantId", id);
    return ApiServer.Reply.created(a);
  }

  /** One document file of the member's applicant: a picture of a side or the document video. */
  private ApiServer.Reply uploadMedia(String member, String contentType, byte[] body) {
    String applicant = Json.s(st.users.get(member), "_applicantId");
    if (applicant == null || !st.ixApplicants.containsKey(applicant)) {
      throw new ApiException(422, "no_applicant", "The token's applicant was not created");
    }
    Map<String, byte[]> parts = multipart(contentType, body);
    byte[] file = parts.get("file");
    String mediaType = text(parts.get("media_type"));
    if (file == null || file.length == 0 || mediaType == null) {
      throw new ApiException(422, "validation_error", "file and media_type are required");
    }
    String id = "media-" + st.nextId();
    st.ixMedia.put(id, Json.obj("id", id, "_applicant", applicant, "media_type", mediaType,
        "side", text(parts.get("side")), "type", text(parts.get("type")), "size", file.length));
    st.ixFiles.put(id, file);
    return ApiServer.Reply.created(Json.obj("media_id", id));
  }

  /** A document out of media the same applicant uploaded. */
  private ApiServer.Reply createDocument(String member, JsonObject b) {
    String applicant = Json.s(st.users.get(member), "_applicantId");
    JsonArray ids = b.has("media_ids") ? b.getAsJsonArray("media_ids") : new JsonArray();
    if (ids.size() == 0) throw new ApiException(422, "validation_error", "media_ids are required");
    for (JsonElement m : ids) {
      JsonObject media = st.ixMedia.get(m.getAsString());
      if (media == null || !Json.s(media, "_applicant").equals(applicant)) {
        throw new ApiException(422, "invalid_media", "Unknown media " + m.getAsString());
      }
    }
    String id = "document-" + st.nextId();
    st.ixApplicants.get(applicant).getAsJsonArray("_documents").add(id);
    return ApiServer.Reply.created(Json.obj("id", id, "media_ids", ids));
  }

  private static JsonObject json(byte[] body) {
    try {
      return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (RuntimeException e) {
      throw new ApiException(400, "invalid_json", "Body is not a JSON object");
    }
  }

  private static String text(byte[] b) {
    return b == null ? null : new String(b, StandardCharsets.UTF_8);
  }

  /** The parts of a multipart/form-data body by their names. */
  static Map<String, byte[]> multipart(String contentType, byte[] body) {
    int at = contentType == null ? -1 : contentType.indexOf("boundary=");
    if (at < 0) throw new ApiException(400, "invalid_body", "A multipart body is expected");
    byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
    Map<String, byte[]> parts = new LinkedHashMap<>();
    int pos = indexOf(body, boundary, 0);
    while (pos >= 0) {
      int start = pos + boundary.length + 2; // past the boundary and its CRLF
      int next = indexOf(body, boundary, start);
      if (next < 0) break;
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
      java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
      if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
      pos = next;
    }
    return parts;
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
      return i;
    }
    return -1;
  }
}
