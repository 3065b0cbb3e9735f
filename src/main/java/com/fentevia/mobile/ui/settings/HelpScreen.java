/*
 * Describes the help screen: it can be rebuilt from a Parcel, names its scope after its class and
 * supplies an empty module. Its presenter opens the help link by building a view intent from the
 * API endpoint and a string resource.
 */
package com.fentevia.mobile.ui.settings;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.Intents;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_help)
public class HelpScreen extends PersistentScreen implements Blueprint {
    /**
     * Unparcelling goes through the Parcel constructor, which passes the parcel to
     * PersistentScreen.
     */
    public static final Parcelable.Creator<HelpScreen> CREATOR = new ScreenCreator();

    static class ScreenCreator implements Parcelable.Creator<HelpScreen> {
        ScreenCreator() {
        }

        @Override
        public final HelpScreen createFromParcel(Parcel parcel) {
            return new HelpScreen(parcel);
        }

        @Override
        public final HelpScreen[] newArray(int size) {
            return new HelpScreen[size];
        }
    }

    @Module
    public static class DaggerModule {
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<HelpView> {
        public Presenter(Application app, BaseActivityPresenter basePresenter) {
            super(app, basePresenter);
        }

        /** Opens the help centre link (a string resource, so it can differ per locale). */
        public void goToZendesk() {
            // The address is the endpoint text followed directly by the resource text, with
            // nothing added between them.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(application) + application.getString(R.string.link_zen_desk_help)));
            // The activity is started from the attached view's context, so a view must be present
            // here.
            Intents.maybeStartActivity(getView().getContext(), intent);
        }
    }

    @Override
    public final String getMortarScopeName() {
        // Every instance returns the same name, so all help screens share one scope name.
        return getClass().toString();
    }

    @Override
    public final Object getDaggerModule() {
        // A new module object is made on each call.
        return new DaggerModule();
    }

    public HelpScreen() {
    }

    public HelpScreen(Parcel in) {
        super(in);
    }
}
