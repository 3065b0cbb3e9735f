package com.fentevia.mobile.ui.profile.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The verification screens, reached from the main activity as the app does, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
  private AppRun run;

  @Before public void start() throws Exception {
    ShadowLog.stream = System.out;
    run = new AppRun().member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  private View open(Parcelable screen) throws Exception {
    Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication())
        .putExtra(MainActivity.EXTRA_SCREEN, screen);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    AppRun.idle();
    return ((ViewGroup) main.findViewById(R.id.screenContainer)).getChildAt(0);
  }

  @Test public void getVerifiedOpens() throws Exception {
    View screen = open(new GetVerifiedScreen());
    System.out.println(AppRun.describe(screen));
    assertEquals("GetVerifiedView", screen.getClass().getSimpleName());
  }
}
