/*
 * Runs a local HTTP server whose every reply is an empty JSON object that may be cached for ten
 * minutes. An OkHttp client stores those replies in the cache held by HttpCacheHolder. Four URLs
 * are fetched, two entries are dropped through the holder's invalidation methods, and then the
 * whole cache is cleared. Each check reads the cache's stored URLs back as sorted paths.
 */
package com.fentevia.mobile.data;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cached responses dropped by the path they end with (query ignored), or all at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpCacheHolderTest {
  private HttpServer server;
  private HttpCacheHolder holder;
  private OkHttpClient client;

  @Before public void start() throws Exception {
    // Port 0 lets the system pick a free port; fetch reads it back from getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
      // max-age=600 is what makes OkHttp store each response, so there are entries to invalidate.
      exchange.getResponseHeaders().set("Cache-Control", "max-age=600");
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    File dir = Files.createTempDirectory("http-cache").toFile();
    holder = new HttpCacheHolder(dir, 1048576L);
    // The client is built on holder.cache, so the holder's invalidations act on the same entries
    // the client wrote.
    holder.cache = new Cache(dir, 1048576L);
    client = new OkHttpClient.Builder().cache(holder.cache).build();
  }

  @After public void stop() throws Exception {
    server.stop(0);
    holder.cache.close();
  }

  private void fetch(String path) throws Exception {
    String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
    client.newCall(new Request.Builder().url(url).build()).execute().close();
  }

  private List<String> cachedPaths() throws Exception {
    List<String> out = new ArrayList<>();
    for (Iterator<String> it = holder.cache.urls(); it.hasNext(); ) {
      String url = it.next();
      out.add(url.substring(url.indexOf('/', "http://".length())));
    }
    // The cache's URL iterator has no fixed order, so the paths are sorted before they are
    // compared to the list.
    java.util.Collections.sort(out);
    return out;
  }

  @Test public void invalidatesByPathEndingAndClearsAll() throws Exception {
    fetch("/api/v3/users/bob?includeMapExperience=true");
    fetch("/api/v3/users/bobby");
    fetch("/api/v3.1/users/u1/dashboard");
    fetch("/api/v3.1/hangouts/h7");

    // Must drop "/users/bob" even with its query string, but not "/users/bobby", whose path only
    // starts the same way.
    holder.invalidateUser("bob");
    holder.invalidateDashboard();
    // Sorted, "/api/v3.1/..." comes before "/api/v3/..." because '.' sorts before '/'.
    assertEquals(List.of("/api/v3.1/hangouts/h7", "/api/v3/users/bobby"), cachedPaths());

    holder.clearCache();
    assertEquals(List.of(), cachedPaths());
  }
}
