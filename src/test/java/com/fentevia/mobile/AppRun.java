package com.fentevia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.setup.SetupActivity;
import com.fentevia.stubs.server.ApiServer;
import com.fentevia.stubs.server.Fixture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.assertTrue;

/**
 * Runs the app as a user would, for tests: the API server stand-in with the app's endpoint setting
 * pointed at it, the log-in through the entry and log-in screens, and the main activity that the
 * app opens after it.
 */
public final class AppRun implements AutoCloseable {
  public final ApiServer server;

  public AppRun() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("fentevia.api_endpoint", server.url());
    // As on a device, a camera (the ID SDK's capture runs on the project's camera stand-in).
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
  }

  @Override public void close() {
    server.close();
  }

  /** Gives the demo member a paid membership, as a test's own call to the billing stand-in. */
  public AppRun member() {
    server.setMembership(server.userIdByEmail(Fixture.DEMO_EMAIL), "plus");
    return this;
  }

  /** Logs the demo member in from the entry screen; returns the intent the app starts next. */
  public Intent logIn() throws Exception {
    return logIn(Fixture.DEMO_EMAIL, Fixture.DEMO_PASSWORD);
  }

  public Intent logIn(String email, String password) throws Exception {
    return logIn(new Intent(RuntimeEnvironment.getApplication(), SetupActivity.class), email, password);
  }

  /** Logs in on the entry screen that [entry] opens (an intent the app started); returns the intent the app starts next. */
  public Intent logIn(Intent entry, String email, String password) throws Exception {
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, entry).setup().get();
    View root = setup.getWindow().getDecorView();
    root.findViewById(R.id.top_login_button).performClick();
    ShadowLooper.idleMainLooper();
    ((EditText) root.findViewById(R.id.email_text)).setText(email);
    ((EditText) root.findViewById(R.id.password_text)).setText(password);
    root.findViewById(R.id.done_button).performClick();
    return awaitNextActivity(setup);
  }

  /** Logs in, then opens the main activity as the app does after log-in. */
  public MainActivity openMain() throws Exception {
    Intent next = logIn();
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        next != null ? next : MainActivity.createIntent(null)).setup().get();
    idle();
    return main;
  }

  /**
   * As on a device: the app runs in its default process (WorkManager schedules only there), on a
   * validated network (its CONNECTED constraint asks for one), and WorkManager starts afresh
   * (it keeps its instance and trackers in static fields, which outlive a test's application).
   */
  public static void onADeviceWithNetwork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication.setProcessName(app.getPackageName());
    app.getApplicationInfo().processName = app.getPackageName();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field field = WorkManagerImpl.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    }
    Field trackers = Trackers.class.getDeclaredField("sInstance");
    trackers.setAccessible(true);
    trackers.set(null, null);
  }

  /** Opens the main activity on [screen] through the SCREEN extra that the app's intents carry. */
  public static MainActivity openOn(Parcelable screen) throws Exception {
    Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication())
        .putExtra(MainActivity.EXTRA_SCREEN, screen);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    return main;
  }

  /** The screen that [main] shows. */
  public static View screen(MainActivity main) {
    return ((ViewGroup) main.findViewById(R.id.screenContainer)).getChildAt(0);
  }

  /** Lets the main looper run until [activity] starts another activity, for at most 5 s. */
  public static Intent awaitNextActivity(Activity activity) throws InterruptedException {
    Intent next = null;
    for (int i = 0; i < 50 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    return next;
  }

  /** Lets the main looper run until [done], for at most [tenths] tenths of a second; fails with what [root] shows. */
  public static void await(View root, String what, int tenths, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < tenths && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(what + "\n" + describe(root), done.getAsBoolean());
  }

  /** Lets WorkManager run the unique work [name] until it succeeds, for at most 10 s; its last state (null: none queued). */
  public static WorkInfo.State awaitWork(String name) throws Exception {
    WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    WorkInfo.State state = null;
    for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
      List<WorkInfo> infos = work.getWorkInfosForUniqueWork(name).get();
      state = infos.isEmpty() ? null : infos.get(0).getState();
    }
    return state;
  }

  /** Lets background work (network calls, Rx schedulers) finish and the main looper catch up. */
  public static void idle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
  }

  /**
   * Scrolls [list] to its last row until no more rows come (each page loads as that row shows);
   * returns the row counts after each page.
   */
  public static List<Integer> scrollToEnd(RecyclerView list) throws InterruptedException {
    List<Integer> counts = new ArrayList<>();
    for (int count = 0; count != list.getAdapter().getItemCount(); ) {
      count = list.getAdapter().getItemCount();
      list.scrollToPosition(count - 1);
      idle();
      idle();
      if (count != list.getAdapter().getItemCount()) counts.add(list.getAdapter().getItemCount());
    }
    return counts;
  }

  /**
   * Scrolls [list] down half a screen at a time, at most [steps] times, until a row shows [last];
   * returns the texts of the [textId] views that [keep] takes, by list position.
   */
  public static Map<Integer, String> rowTexts(RecyclerView list, int textId, Predicate<String> keep,
      String last, int steps) throws InterruptedException {
    Map<Integer, String> rows = new TreeMap<>();
    for (int step = 0; step < steps && !rows.containsValue(last); step++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView text = list.getChildAt(i).findViewById(textId);
        if (text != null && keep.test(text.getText().toString())) {
          rows.put(list.getChildAdapterPosition(list.getChildAt(i)), text.getText().toString());
        }
      }
      list.scrollBy(0, list.getHeight() / 2);
      idle();
    }
    return rows;
  }

  /**
   * Draws [root] on a 1080 x 1920 screen and saves it as target/[name].png, for a person to look
   * at (the test needs {@code @GraphicsMode(NATIVE)}).
   */
  public static void picture(View root, String name) throws IOException {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream(new File("target", name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
  }

  /** The visible views under [view], one a line: class, id name and text. */
  public static String describe(View view) {
    StringBuilder out = new StringBuilder();
    describe(view, 0, out);
    return out.toString();
  }

  private static void describe(View view, int depth, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) return;
    out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException ignored) {
        // an id that no resource names
      }
    }
    if (view instanceof TextView) out.append(" \"").append(((TextView) view).getText()).append('"');
    out.append('\n');
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
    }
  }
}
