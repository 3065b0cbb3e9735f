package com.fentevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.setup.SetupActivity;
import com.fentevia.stubs.server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: CsApp, then MainActivity as the launcher starts it. On a fresh install nobody is
 * signed in, so the main presenter hands over to setup, whose first screen is the entry screen.
 * Also the README's start command: it prints the first screen's views and saves a picture of it
 * as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreenTest {
  private ApiServer server;

  @Before public void start() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("fentevia.api_endpoint", server.url());
  }

  @After public void stop() {
    server.close();
  }

  @Test public void freshInstallOpensTheEntryScreen() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
    assertTrue(main.isFinishing());
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());

    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, next).setup().get();
    ShadowLooper.idleMainLooper();
    View root = setup.getWindow().getDecorView();
    assertNotNull(root.findViewById(R.id.join_button));
    assertNotNull(root.findViewById(R.id.top_login_button));

    StringBuilder out = new StringBuilder("First screen:\n");
    describe(root, 0, out);
    System.out.println(out);
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream(new File("target", "first-screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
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
