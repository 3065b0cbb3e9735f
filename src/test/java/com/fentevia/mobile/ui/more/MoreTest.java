/*
 * Opens the main activity for a signed-in member and switches to More through the bottom
 * navigation. The test then checks the drawer header's name and the intent that the invite entry
 * starts.
 */
package com.fentevia.mobile.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More screen, reached through the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
  private AppRun run;
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    main = run.openMain();
    main.findViewById(R.id.nav_bottom_more).performClick();
    // Advancing the looper by 200 ms lets delayed work from the tab switch run; idle then drains
    // whatever it posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    AppRun.idle();
  }

  @After public void stop() {
    run.close();
  }

  /** The header names the signed-in member; "Invite friends" hands an invite link to a share chooser. */
  @Test public void inviteFriendsSharesTheInviteLink() throws Exception {
    NavigationView menu = main.findViewById(R.id.navigation_view);
    TextView name = menu.getHeaderView(0).findViewById(R.id.name);
    assertTrue(name.getText().toString(), name.getText().toString().startsWith("Dana"));

    menu.getMenu().performIdentifierAction(R.id.nav_friends_invite, 0);
    // The started intent is a chooser that wraps the share intent; the share intent is read from
    // its EXTRA_INTENT.
    Intent chooser = AppRun.awaitNextActivity(main);
    assertNotNull(chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    String text = share.getStringExtra(Intent.EXTRA_TEXT);
    // The shared text is the invite message string, one space, then the invite link.
    assertEquals(main.getString(R.string.friends_app_invite_message) + " https://www.travelapp.example/invite", text);
  }
}
