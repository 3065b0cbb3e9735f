/*
 * Onboarding activity: onCreate inflates activity_onboarding, hands it to the app container to
 * become the content view, then binds onboardingView, which the activity exposes as its view host;
 * its blueprint is keyed by the activity's instance key.
 */
package com.fentevia.mobile.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewActivity;

import javax.inject.Inject;

import com.fentevia.mobile.mortar.Blueprint;

public final class OnboardingActivity extends BaseActivity
{
    @Inject
    CsApp app;
    @Inject
    AppContainer appContainer;
    @BindView(R.id.onboarding_view)
    OnboardingView onboardingView;
    
    public static void start(final Context context) {
        context.startActivity(new Intent(context, OnboardingActivity.class));
    }
    
    @Override
    public final Blueprint getBlueprint() {
        return new OnboardingActivityBlueprint(this.getInstanceKey());
    }
    
    @Override
    public final BaseViewActivity getViewActivity() {
        return this.onboardingView;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Skips all view setup when the activity is already finishing once super.onCreate returns.
        if (this.isFinishing()) {
            return;
        }
        // Inflated with no parent; ButterKnife.bind must come after this so onboarding_view can be
        // looked up in the installed content, and getViewActivity returns null until it has run.
        this.appContainer.createContentView(this, (BaseViewActivity) getLayoutInflater().inflate(R.layout.activity_onboarding, null));
        ButterKnife.bind(this);
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
