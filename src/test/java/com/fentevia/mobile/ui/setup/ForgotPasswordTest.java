package com.fentevia.mobile.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the log-in screen: the reset page opens in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void forgotPasswordOpensTheResetPage() throws Exception {
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    View root = setup.getWindow().getDecorView();
    root.findViewById(R.id.top_login_button).performClick();
    AppRun.idle();
    root.findViewById(R.id.forgot_password_button).performClick();
    AppRun.idle();
    WebView web = root.findViewById(R.id.content_container);
    assertEquals(run.server.url() + setup.getString(R.string.link_cs_forgot_password), shadowOf(web).getLastLoadedUrl());
    assertEquals(setup.getString(R.string.forgot_password_title),
        ((Toolbar) root.findViewById(R.id.toolbar)).getTitle().toString());
  }
}
