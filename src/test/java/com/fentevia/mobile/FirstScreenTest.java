package com.fentevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.setup.SetupActivity;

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
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
  }

  @After public void stop() {
    run.close();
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

    System.out.println("First screen:\n" + AppRun.describe(root));
    AppRun.picture(root, "first-screen");
  }
}
