/*
 * Runs the Facebook path of the entry screen under Robolectric with native graphics. Tapping the
 * button starts the SDK's FacebookActivity for a result. facebookLogIn builds that activity
 * itself, feeds it the answer the Facebook app would give, and hands the SDK's result back to
 * SetupActivity. The tests then check either the connection-error snackbar, or the sign-up form
 * for missing fields, which must lead to OnboardingActivity and then MainActivity. start forces
 * Butter Knife's click debouncer on and opens SetupActivity on a fresh AppRun.
 */
package com.fentevia.mobile.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.FacebookActivity;
import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.onboarding.OnboardingActivity;
import com.fentevia.stubs.server.Fixture;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Continue with Facebook from the entry screen: the SDK's log-in activity asks the Facebook app, and
 * what the app answers (no server, or a token) goes back to setup as the SDK returns it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookLoginTest {
  private AppRun run;
  private SetupActivity setup;
  private View root;

  @Before public void start() throws Exception {
    java.lang.reflect.Field debounce =
        butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    debounce.setAccessible(true);
    // Butter Knife's debouncing listener drops clicks while this static flag is false and sets it
    // back only from a posted task. Forcing it true before each test keeps the first tap from
    // being dropped.
    debounce.set(null, true);
    run = new AppRun();
    setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    // The decor view is searched, so snackbars are found along with the content.
    root = setup.getWindow().getDecorView();
  }

  @After public void stop() {
    run.close();
  }

  /**
   * Taps the Facebook button and runs the SDK's log-in activity, which asks the Facebook app (the
   * SDK finds one on this device); the app's [answer] goes back to the SDK, and the SDK's result to
   * setup (the caller runs the looper on).
   */
  private void facebookLogIn(int resultCode, Intent answer) throws Exception {
    root.findViewById(R.id.facebook_continue).performClick();
    ShadowActivity.IntentForResult started = shadowOf(setup).getNextStartedActivityForResult();
    // The Facebook button must start the SDK's activity for a result, and that request is later
    // answered through the same intent.
    assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
    ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, started.intent);
    // The calling activity is set before setup, so the SDK activity has a caller to return its
    // result to, as when setup starts it.
    shadowOf(controller.get()).setCallingActivity(setup.getComponentName());
    FacebookActivity facebook = controller.setup().get();
    AppRun.idle();
    ShadowActivity.IntentForResult app = shadowOf(facebook).getNextStartedActivityForResult();
    // The SDK activity must, in turn, start an activity in the Facebook app's package; the answer
    // below is delivered as that start's result.
    assertEquals("com.facebook.katana", app.intent.getComponent().getPackageName());
    shadowOf(facebook).receiveResult(app.intent, resultCode, answer);
    AppRun.idle();
    // The SDK finishes itself after handling the answer, and its result code and data become
    // setup's result for the original request.
    assertTrue(facebook.isFinishing());
    shadowOf(setup).receiveResult(started.intent, shadowOf(facebook).getResultCode(),
        shadowOf(facebook).getResultIntent());
    // Empties setup's queue of started activities, so any start read afterwards comes from setup
    // handling the result.
    while (shadowOf(setup).getNextStartedActivity() != null) {
      // the Facebook app's start stays in the list of started activities
    }
  }

  @Test public void facebookOutOfReachShowsTheErrorOnTheEntryScreen() throws Exception {
    // A cancelled result carrying error_code and error_message extras is the shape of a failed
    // answer from the app.
    facebookLogIn(Activity.RESULT_CANCELED, new Intent().putExtra("error_code", "CONNECTION_FAILURE")
        .putExtra("error_message", "The Facebook server can't be reached"));
    String error = setup.getString(R.string.error_connecting_to_facebook);
    // Its message shows for a while: the looper runs task by task (a whole idle also runs the
    // snackbar's way out).
    TextView snackbar = null;
    // Runs at most 100 single tasks, stopping as soon as the snackbar text exists. assertNotNull
    // below reports the screen if it never appears.
    for (int i = 0; i < 100 && snackbar == null; i++) {
      ShadowLooper.runMainLooperOneTask();
      snackbar = root.findViewById(com.google.android.material.R.id.snackbar_text);
    }
    assertNotNull(AppRun.describe(root), snackbar);
    assertEquals(error, snackbar.getText().toString());
    // The join button still being visible shows the entry screen stayed in place.
    assertEquals(View.VISIBLE, root.findViewById(R.id.join_button).getVisibility());
  }

  /**
   * A new member whose Facebook data lacks the fields the server needs gives them (an email taken
   * first: its error shows, the progress goes), then onboarding opens.
   */
  @Test public void facebookSignupAsksForTheMissingFieldsAndCreatesTheAccount() throws Exception {
    // The signed request is a signature part, a dot, then URL-safe unpadded Base64 of a JSON
    // payload carrying the user_id.
    String signed = "signature." + Base64.encodeToString("{\"user_id\":\"10001\"}".getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    facebookLogIn(Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token-ada")
        .putExtra("expires_in", "5183999").putExtra("signed_request", signed));
    // Waits up to 30 rounds for the create-account button, which only the sign-up form for missing
    // fields holds.
    AppRun.await(root, "the Facebook sign-up screen", 30, () -> root.findViewById(R.id.create_account_button) != null);
    AppRun.picture(root, "facebook-signup-extra");

    ((EditText) root.findViewById(R.id.email_text)).setText(Fixture.DEMO_EMAIL);
    AutoCompleteTextView location = root.findViewById(R.id.location_text);
    location.setText("Berl");
    AppRun.await(root, "the place suggestions", 30, location::isPopupShowing);
    // AutoCompleteTextView keeps its dropdown in the private mPopup field, so reflection is the
    // way to reach the suggestion list.
    java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
    popup.setAccessible(true);
    ListView suggestions = ((ListPopupWindow) popup.get(location)).getListView();
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);  // a tap on the first place
    root.findViewById(R.id.birthday_text).performClick();
    AppRun.idle();
    Dialog picker = ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so this picks 7 March 1990.
    find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 2, 7);
    ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    ((Spinner) root.findViewById(R.id.gender_spinner)).setSelection(1);
    ((CheckBox) root.findViewById(R.id.check_agreement)).setChecked(true);
    root.findViewById(R.id.create_account_button).performClick();
    // Waits up to 50 rounds for the refusal's snackbar. Its text is the Facebook connection error,
    // and the latest dialog, the progress, must be gone.
    AppRun.await(root, "the email taken error", 50, () -> root.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    assertEquals(setup.getString(R.string.error_connecting_to_facebook),
        ((TextView) root.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    ((EditText) root.findViewById(R.id.email_text)).setText("ada.fb@example.org");
    root.findViewById(R.id.create_account_button).performClick();

    Intent next = AppRun.awaitNextActivity(setup);
    assertNotNull(AppRun.describe(root), next);
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    // Both the server and the app must now have the account, so the sign-up was not only shown but
    // completed.
    assertNotNull(run.server.userIdByEmail("ada.fb@example.org"));
    assertNotNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
    OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
    AppRun.idle();
    // Skipping the path pick must lead on to MainActivity.
    onboarding.findViewById(R.id.path_pick_skip).performClick();
    assertEquals(MainActivity.class.getName(),
        AppRun.awaitNextActivity(onboarding).getComponent().getClassName());
  }

  /**
   * Depth-first search returning the first view of the type in child order, or null if none is
   * found.
   */
  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
