package com.fentevia.mobile.ui.hangout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.View;
import android.widget.EditText;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HangoutsTest {
  private AppRun run;
  private MainActivity main;
  private String me;
  private String jonas;

  @Before public void setUp() throws Exception {
    ShadowLog.stream = System.out;
    run = new AppRun().member();
    me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    jonas = run.server.addHangingOutMember("Jonas", "Coffee by the river", "place.berlin");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    run.server.placeMemberAt(me, "place.berlin");
  }

  /** Logs in and opens the hangouts screen in the mode, as MainActivity's hangouts intent does. */
  private void open(HangoutsScreen.Mode mode) throws Exception {
    run.logIn();
    main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createHangoutsIntent(RuntimeEnvironment.getApplication(), mode)).setup().get();
    AppRun.idle();
  }

  @After public void tearDown() {
    run.close();
  }

  private View root() {
    return main.getWindow().getDecorView();
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T view(int id) {
    return (T) root().findViewById(id);
  }

  private void await(String what, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(what + "\n" + AppRun.describe(root()), done.getAsBoolean());
  }

  private JsonObject myStatus() {
    return run.server.userById(me).getAsJsonObject("hangoutStatus");
  }

  /** The status sheet sends the title the member types; the server holds it. */
  @Test public void statusTitleReachesServer() throws Exception {
    open(HangoutsScreen.Mode.AVAILABLE);
    await("status sheet", () -> view(R.id.title_input) != null);
    ((EditText) view(R.id.title_input)).setText("Museum tour");
    view(R.id.update_status).performClick();
    await("title at the server", () -> "Museum tour".equals(myStatus().get("title").getAsString()));
  }

  /** My hangouts tab: the joined hangout opens its chat, where a message reaches the server. */
  @Test public void chatInJoinedHangout() throws Exception {
    run.server.addHangout("Picnic crew", jonas, me);
    open(HangoutsScreen.Mode.MY_HANGOUT);
    await("joined hangout listed", () -> AppRun.describe(root()).contains("Picnic crew"));
    view(R.id.card_view).performClick();
    await("chat screen", () -> view(R.id.message_field) != null);
    ((EditText) view(R.id.message_field)).setText("See you at noon");
    view(R.id.btn_send).performClick();
    await("message at the server", () -> run.server.hangoutByTitle("Picnic crew")
        .getAsJsonArray("_comments").toString().contains("See you at noon"));
  }
}
