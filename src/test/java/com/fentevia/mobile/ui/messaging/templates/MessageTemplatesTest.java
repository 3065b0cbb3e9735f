package com.fentevia.mobile.ui.messaging.templates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message templates: one made in the app is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageTemplatesTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  private String create(String title, String body) throws Exception {
    MainActivity main = OtherMember.open(run, new MessageTemplatesScreen());
    main.findViewById(R.id.create_message_template_button).performClick();
    AppRun.idle();
    View edit = OtherMember.screen(main);
    ((EditText) edit.findViewById(R.id.title)).setText(title);
    ((EditText) edit.findViewById(R.id.text)).setText(body);
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    return OtherMember.call(run, "GET", "api/v2.1/users/" + demoId + "/templates",
        OtherMember.demoToken(run), null).toString();
  }

  @Test public void createdTemplateReachesTheServer() throws Exception {
    String held = create("Welcome", "Hi, you are welcome to stay with me in Berlin.");
    assertTrue(held, held.contains("you are welcome to stay with me"));
  }

  /** A template needs a title: without one nothing is sent. */
  @Test public void aTemplateWithoutTitleIsNotSaved() throws Exception {
    String held = create("", "Hi, you are welcome to stay with me in Berlin.");
    assertFalse(held, held.contains("you are welcome to stay with me"));
  }
}
