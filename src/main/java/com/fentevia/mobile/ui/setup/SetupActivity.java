package com.fentevia.mobile.ui.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.AccountAuthenticatorActivity;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseViewActivity;

import javax.inject.Inject;

/**
 * The signed-out activity: entry, login, signup and password reset screens. It is also the
 * activity the account authenticator opens, so it reports its outcome to AccountManager through
 * AccountAuthenticatorActivity.
 */
public final class SetupActivity extends AccountAuthenticatorActivity {
    /**
     * The intent to open once the user is signed in (for example the MainActivity launch intent
     * with its deep link, or a pending image share).
     */
    public static final String EXTRA_NEXT_INTENT = "com.fentevia.mobile.android.extras.SETUP_NEXT_INTENT";

    @Inject
    CsApp app;

    @Inject
    AppContainer appContainer;

    @BindView(R.id.setupView)
    SetupView setupView;

    /**
     * Opens the signed-out flow. nextIntent is carried along and started after a successful sign
     * in; newTask starts setup in a new task, for callers whose context is no Activity.
     */
    public static void startSetup(Context context, Intent nextIntent, boolean newTask) {
        Intent intent = new Intent(context, SetupActivity.class);
        if (nextIntent != null) {
            intent.putExtra(EXTRA_NEXT_INTENT, nextIntent);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final Blueprint getBlueprint() {
        return new SetupActivityBlueprint(getInstanceKey());
    }

    @Override
    public final BaseViewActivity getViewActivity() {
        // Null until onCreate has bound the views.
        return setupView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have finished the activity; then nothing is inflated.
        if (isFinishing()) return;

        appContainer.createContentView(this, (BaseViewActivity) getLayoutInflater().inflate(R.layout.activity_setup, null));
        // After setContentView, because binding looks up R.id.setupView in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
