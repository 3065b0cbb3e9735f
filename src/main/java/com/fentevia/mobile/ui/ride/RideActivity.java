/*
 * Ride screen activity whose content is the activity_ride layout, set through the injected
 * AppContainer. The bound RideView serves as the screen's view activity, and a
 * RideActivityBlueprint built from the blueprint argument serves as its blueprint.
 */
package com.fentevia.mobile.ui.ride;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.AppContainer;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewActivity;

import javax.inject.Inject;

public final class RideActivity extends BaseActivity {

    @Inject
    CsApp app;

    @Inject
    AppContainer appContainer;

    @BindView(R.id.ride_view)
    RideView rideView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RideActivity.class));
    }

    @Override
    public final Blueprint getBlueprint() {
        return new RideActivityBlueprint(getBlueprintArgument());
    }

    @Override
    public final BaseViewActivity getViewActivity() {
        return rideView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops here when the activity is already finishing after the base onCreate, so no layout
        // is set and rideView stays null.
        if (isFinishing()) return;

        // Content must be set before ButterKnife.bind, which looks up ride_view in it.
        appContainer.setContentView(this, R.layout.activity_ride);
        ButterKnife.bind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
