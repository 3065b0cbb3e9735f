/*
 * This screen keeps no state of its own and parcels only what PersistentScreen writes. Its Mortar
 * scope is named after the class, so every instance maps to the same scope name. Its module hands
 * the presenter a fixed title and page. The Presenter is a WebViewPresenter singleton that
 * receives those Args through injection, together with the app and the activity presenter.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The open-source licences that the settings' licences row opens (OpenSourceLicencesView). */
@Layout(R.layout.screen_open_source_licences) public class OpenSourceLicencesScreen extends PersistentScreen
        implements Blueprint {

    @Override public final String getMortarScopeName() {
        return getClass().getName();
    }

    /**
     * Returns a new module on each call, but it has no fields, so instances are interchangeable.
     */
    @Override public final Object getDaggerModule() {
        return new DaggerModule();
    }

    /**
     * Rebuilds the screen from a parcel through the Parcel constructor, which reads back only the
     * PersistentScreen state.
     */
    public static final Parcelable.Creator<OpenSourceLicencesScreen> CREATOR =
        new Parcelable.Creator<OpenSourceLicencesScreen>() {
        @Override public OpenSourceLicencesScreen createFromParcel(Parcel source) {
            return new OpenSourceLicencesScreen(source);
        }

        @Override public OpenSourceLicencesScreen[] newArray(int size) {
            return new OpenSourceLicencesScreen[size];
        }
    };

    public OpenSourceLicencesScreen() {
    }

    public OpenSourceLicencesScreen(Parcel in) {
        super(in);
    }

    /** Provides the page's title and the licences page that ships with the app (res/raw). */
    @com.fentevia.mobile.dagger.Module
    public static class DaggerModule {
        WebViewPresenter.Args provideWebViewPresenterArg(CsApp app) {
            // The android_res path makes WebView load the page from the app's raw resources.
            return new WebViewPresenter.Args(app.getString(R.string.settings_open_source_licenses),
                "file:///android_res/raw/open_source_licences.html");
        }
    }

    @Singleton
    public static class Presenter extends WebViewPresenter<OpenSourceLicencesView> {
        @Inject public Presenter(CsApp app, BaseActivityPresenter activityPresenter,
            WebViewPresenter.Args args) {
            super(app, activityPresenter, args);
        }
    }
}
