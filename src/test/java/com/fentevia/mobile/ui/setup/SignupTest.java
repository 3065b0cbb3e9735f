/*
 * Walks the two-step sign-up form behind the entry screen's join button. fillProfile fills the
 * first step and presses done; fillCredentials fills email, password and agreement and presses
 * create. The tests check the created account and OnboardingActivity, the required-field errors of
 * an empty first step, and the email error for an address the server already holds. start forces
 * Butter Knife's debounce flag on, opens SetupActivity on a fresh AppRun and taps join, so every
 * test begins on the first step.
 */
package com.fentevia.mobile.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.onboarding.OnboardingActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign-up from the entry screen's join button against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
  private AppRun run;
  private SetupActivity setup;
  private View root;

  @Before public void start() throws Exception {
    java.lang.reflect.Field debounce =
        butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    debounce.setAccessible(true);
    // Forced true so no tap in the test is dropped by Butter Knife's debouncer, whose static flag
    // otherwise resets only from a posted task.
    debounce.set(null, true);
    run = new AppRun();
    setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    root = setup.getWindow().getDecorView();
    root.findViewById(R.id.join_button).performClick();
    AppRun.idle();
  }

  @After public void stop() {
    run.close();
  }

  /** Fills the first sign-up step as a user does: names, birthday picker, gender, hometown. */
  private void fillProfile() throws Exception {
    ((EditText) root.findViewById(R.id.first_name_text)).setText("Ada");
    ((EditText) root.findViewById(R.id.last_name_text)).setText("Lovelace");
    root.findViewById(R.id.birthday_text).performClick();
    AppRun.idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Zero-based months: this sets 7 March 1990.
    find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(1990, 2, 7);
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ((android.widget.Spinner) root.findViewById(R.id.gender_spinner)).setSelection(1);
    TextView location = root.findViewById(R.id.location_text);
    location.setText("Berl");
    AppRun.idle();
    // The hometown is confirmed by the editor's done action, not by picking a suggestion.
    location.onEditorAction(EditorInfo.IME_ACTION_DONE);
    // Done moves on to the credentials step; fillCredentials expects its fields to be present
    // afterwards.
    root.findViewById(R.id.done_button).performClick();
    AppRun.idle();
  }

  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void fillCredentials(String email, String password) throws Exception {
    ((EditText) root.findViewById(R.id.email_text)).setText(email);
    ((EditText) root.findViewById(R.id.password_text)).setText(password);
    ((android.widget.CheckBox) root.findViewById(R.id.check_agreement)).setChecked(true);
    // No idle pass here: each test waits in its own way for the server's answer.
    root.findViewById(R.id.create_account_button).performClick();
  }

  @Test public void signUpCreatesTheAccountAndOpensOnboarding() throws Exception {
    fillProfile();
    fillCredentials("ada@example.org", "secret-pass");
    Intent next = AppRun.awaitNextActivity(setup);
    assertNotNull(run.server.userIdByEmail("ada@example.org"));
    assertNotNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
  }

  /** Every empty field of the first step shows its error at once; the form stays open. */
  @Test public void emptyFieldsShowTheirErrors() throws Exception {
    root.findViewById(R.id.done_button).performClick();
    AppRun.idle();
    // Both errors show after one press, so validation marks every empty field instead of stopping
    // at the first.
    assertEquals(setup.getString(R.string.signup_first_name_required_error),
        String.valueOf(((TextInputLayout) root.findViewById(R.id.first_name_layout)).getError()));
    assertEquals(setup.getString(R.string.signup_hometown_required_error),
        String.valueOf(((TextInputLayout) root.findViewById(R.id.location_layout)).getError()));
    // first_name_text still being found means the first step is still showing.
    assertNotNull(root.findViewById(R.id.first_name_text));
  }

  /** The server's "email taken" answer is shown on the email field and nobody is signed in. */
  @Test public void aTakenEmailIsShownOnTheEmailField() throws Exception {
    fillProfile();
    // The fixture's member already holds this address, so the server refuses it.
    fillCredentials("demo.member@example.org", "secret-pass");
    AppRun.idle();
    AppRun.idle();
    // The expected text is that resource shown on email_layout, whatever its key's name says.
    assertEquals(setup.getString(R.string.signup_location_error_email_already_taken),
        String.valueOf(((TextInputLayout) root.findViewById(R.id.email_layout)).getError()));
    assertNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
  }
}
