package com.fentevia.mobile.ui.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a second member who signs up on the API server stand-in and talks to the demo
 * member through the same requests that member's app would send; and the opening of a main-activity
 * screen the way the app's notifications do (the SCREEN extra).
 */
public final class OtherMember {
  public final AppRun run;
  public final String id;
  public final String token;

  public OtherMember(AppRun run, String email, String firstName) throws Exception {
    this.run = run;
    JsonObject user = call(run, "POST", "api/v4/sessions", null, "{\"actionType\":\"manual_signup\",\"credentials\":{"
        + "\"email\":\"" + email + "\",\"authToken\":\"other-password\",\"firstName\":\"" + firstName + "\","
        + "\"lastName\":\"Other\",\"birthday\":\"1988-02-03\",\"mapbox\":\"place.paris\"}}")
        .getAsJsonObject().getAsJsonObject("sessionUser");
    token = user.get("accessToken").getAsString();
    id = user.get("id").getAsString();
  }

  /** A request of this member. */
  public JsonElement call(String method, String path, String body) throws Exception {
    return call(run, method, path, token, body);
  }

  /** Sends the conversations sync of this member with one conversation entry (JSON). */
  public JsonObject sync(String conversation) throws Exception {
    return call("POST", "api/v2.1/users/" + id + "/conversations/sync",
        "{\"conversations\":[" + conversation + "]}").getAsJsonObject();
  }

  /** Asks the demo member to stay from [start] to [end], one traveller; returns the conversation's id. */
  public String askToStay(LocalDate start, LocalDate end) throws Exception {
    return sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(com.fentevia.stubs.server.Fixture.DEMO_EMAIL)
        + "\"},\"couchVisit\":{\"startDate\":\"" + start + "\",\"endDate\":\"" + end
        + "\",\"numberOfSurfers\":1,\"updateMessageBody\":\"May I stay?\"}}")
        .getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
  }

  public static JsonElement call(AppRun run, String method, String path, String token, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(run.server.url() + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) c.setRequestProperty("X-Access-Token", token);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonElement.class);
    }
  }

  /** A session of the demo member of its own (the member's other device). */
  public static String demoToken(AppRun run) throws Exception {
    return call(run, "POST", "api/v4/sessions", null,
        "{\"actionType\":\"manual_login\",\"credentials\":{\"email\":\"" + com.fentevia.stubs.server.Fixture.DEMO_EMAIL
            + "\",\"authToken\":\"" + com.fentevia.stubs.server.Fixture.DEMO_PASSWORD + "\"}}")
        .getAsJsonObject().getAsJsonObject("sessionUser").get("accessToken").getAsString();
  }

  /** Logs the demo member in, then opens the main activity on [screen] as a notification does. */
  public static MainActivity open(AppRun run, Parcelable screen) throws Exception {
    run.logIn();
    return AppRun.openOn(screen);
  }

  /** Opens the inbox and pulls the conversations from the server with the toolbar's refresh. */
  public static MainActivity openInbox(AppRun run) throws Exception {
    MainActivity main = open(run, new InboxScreen());
    ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_refresh, 0);
    AppRun.idle();
    AppRun.idle();
    return main;
  }

  /** Logs the demo member in and opens the item [itemId] of the More screen, as a user does. */
  public static MainActivity openFromMore(AppRun run, int itemId) throws Exception {
    MainActivity main = run.openMain();
    main.findViewById(R.id.nav_bottom_more).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    AppRun.idle();
    ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
        .performIdentifierAction(itemId, 0);
    AppRun.idle();
    return main;
  }

  /** Taps the first row of a list, as a finger does (the lists take taps by touch listeners). */
  public static void tapFirstRow(androidx.recyclerview.widget.RecyclerView list) throws Exception {
    View row = list.getChildAt(0);
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + Math.max(1, row.getHeight()) / 2f;
    long now = android.os.SystemClock.uptimeMillis();
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    AppRun.idle();
  }

  /** The screen that the main activity shows. */
  public static View screen(MainActivity main) {
    return AppRun.screen(main);
  }
}
