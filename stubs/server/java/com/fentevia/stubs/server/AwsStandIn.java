// Stand-in for the two Amazon services the photo upload talks to (they can't be had here): an S3-like
// object store under /s3/{bucket}/{key} (PUT stores the bytes it is given, GET gives them back) and
// Cognito Identity under /cognito/ (GetId, GetCredentialsForIdentity: a made-up local identity and
// local credentials; nothing is checked). The AWS SDK's clients speak HTTPS, so these are served over
// HTTPS on their own port of 127.0.0.1, with a certificate made for this run (keytool); a client
// that trusts sslContext() reaches them when the SDK's regions setting (system property
// com.amazonaws.regions.RegionUtils.fileOverride) names this server for "s3" and "cognito-identity";
// regionsXml() writes that file's content.
package com.fentevia.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class AwsStandIn {
  /** Stored objects by "bucket/key". */
  final Map<String, byte[]> objects = new ConcurrentHashMap<>();

  final SSLContext ssl;
  private final HttpsServer https;

  AwsStandIn() throws IOException {
    try {
      File store = File.createTempFile("aws-stand-in", ".p12");
      store.delete();
      Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
          "-alias", "aws", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
          "-validity", "2", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "stand-in")
          .redirectErrorStream(true).start();
      keytool.getInputStream().readAllBytes();
      keytool.waitFor();
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (FileInputStream in = new FileInputStream(store)) {
        keys.load(in, "stand-in".toCharArray());
      }
      store.delete();
      KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      km.init(keys, "stand-in".toCharArray());
      TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tm.init(keys);
      ssl = SSLContext.getInstance("TLS");
      ssl.init(km.getKeyManagers(), tm.getTrustManagers(), null);
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException("No certificate for the AWS stand-in", e);
    }
    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
    https.createContext("/s3/", this::s3);
    https.createContext("/cognito/", this::cognito);
    https.start();
  }

  void stop() {
    https.stop(0);
  }

  /** A regions file for the AWS SDK that points S3 and Cognito Identity of us-east-1 here. */
  String regionsXml() {
    String host = "127.0.0.1:" + https.getAddress().getPort() + "/";
    StringBuilder sb = new StringBuilder("<XML><Regions><Region><Name>us-east-1</Name><Domain>amazonaws.com</Domain>");
    for (String service : new String[] {"s3", "cognito-identity"}) {
      sb.append("<Endpoint><ServiceName>").append(service).append("</ServiceName><Http>true</Http><Https>true</Https>")
          .append("<Hostname>").append(host).append(service.equals("s3") ? "s3" : "cognito").append("</Hostname></Endpoint>");
    }
    return sb.append("</Region></Regions></XML>").toString();
  }

  private void s3(HttpExchange ex) throws IOException {
    String key = ex.getRequestURI().getPath().substring("/s3/".length());
    byte[] body = read(ex.getRequestBody());
    String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
    if (sha != null && sha.startsWith("STREAMING-")) body = unchunk(body);
    switch (ex.getRequestMethod()) {
      case "PUT":
        objects.put(key, body);
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        send(ex, 200, new byte[0]);
        break;
      case "GET":
        byte[] stored = objects.get(key);
        if (stored == null) send(ex, 404, new byte[0]);
        else send(ex, 200, stored);
        break;
      default:
        send(ex, 405, new byte[0]);
    }
  }

  private void cognito(HttpExchange ex) throws IOException {
    String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
    JsonObject in = JsonParser.parseString(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
    JsonObject out = new JsonObject();
    if (target.endsWith(".GetId")) {
      out.addProperty("IdentityId", "us-east-1:" + UUID.randomUUID());
    } else if (target.endsWith(".GetCredentialsForIdentity")) {
      out.addProperty("IdentityId", Json.s(in, "IdentityId"));
      out.add("Credentials", Json.obj("AccessKeyId", "LOCALACCESSKEY", "SecretKey", "local-secret",
          "SessionToken", UUID.randomUUID().toString(), "Expiration", System.currentTimeMillis() / 1000 + 3600));
    } else {
      send(ex, 400, "{\"__type\":\"InvalidParameterException\"}".getBytes(StandardCharsets.UTF_8));
      return;
    }
    ex.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
    send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** The payload of an aws-chunked body ("size;chunk-signature=...\r\n" data "\r\n", ends with size 0). */
  private static byte[] unchunk(byte[] body) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int i = 0;
    while (i < body.length) {
      int eol = i;
      while (body[eol] != '\r') eol++;
      String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
      int size = Integer.parseInt(header.split(";")[0], 16);
      if (size == 0) break;
      out.write(body, eol + 2, size);
      i = eol + 2 + size + 2;
    }
    return out.toByteArray();
  }

  private static String md5(byte[] data) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] read(InputStream in) throws IOException {
    try (InputStream stream = in) {
      return stream.readAllBytes();
    }
  }

  private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream os = ex.getResponseBody()) {
        os.write(body);
      }
    }
    ex.close();
  }
}
