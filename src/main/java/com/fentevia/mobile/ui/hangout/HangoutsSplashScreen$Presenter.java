/*
 * Reacts to a permission result for the hangouts splash view. When request code 12 is granted, it
 * moves the view on to checking location settings. Otherwise it shows an error and enables the
 * view's next button.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.pm.PackageManager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;

import javax.inject.Inject;
import javax.inject.Singleton;

    @Singleton
    public class HangoutsSplashScreen$Presenter extends BaseViewPresenter<HangoutsSplashView> {

        @Inject
        public HangoutsSplashScreen$Presenter(CsApp app, BaseActivityPresenter activityPresenter) {
            super(app, activityPresenter);
        }

        @Override
        public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
            HangoutsSplashView view = this.view;
            // Results that arrive after the view has been dropped are ignored.
            if (view == null) return;
            // Any other request code falls through with no effect.
            if (requestCode == 12) {
                // An empty grantResults array counts as a denial, and the length check avoids an
                // index error.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    view.checkLocationSettings();
                } else {
                    // Notify the error
                    AlertNotifier.showError(view, R.string.hangout_splash_error_location_cannot_be_resolved);
                    view.nextButton.setEnabled(true);
                }
            }
        }
    }
