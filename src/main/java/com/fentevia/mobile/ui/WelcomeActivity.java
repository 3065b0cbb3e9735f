package com.fentevia.mobile.ui;

import android.app.Activity;
import android.os.Bundle;

import com.fentevia.mobile.CsApp;

import javax.inject.Inject;

/**
 * Greets a launch that comes in from outside the main task and hands it on to {@link MainActivity}
 * with the same intent, which then picks the first screen (setup for a signed-out user).
 */
public final class WelcomeActivity extends Activity {
  @Inject CsApp app;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((CsApp) getApplicationContext()).inject(this);
    MainActivity.startWithIntent(this, getIntent());
  }
}
