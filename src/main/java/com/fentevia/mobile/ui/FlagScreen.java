/*
 * Screen that shows a web page chosen by a type and an optional id. Its inner DaggerModule builds
 * WebViewPresenter.Args with a title and a URL from these fields, and the singleton Presenter
 * receives them. The screen is parcelled with its view state, type and id so it can be recreated.
 */
package com.fentevia.mobile.ui;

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

@Layout(R.layout.screen_flag)
public class FlagScreen extends PersistentScreen implements Blueprint {
    public final String type;
    public final String id;

    public FlagScreen(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Every FlagScreen shares the same scope name, whatever its type or id.
     */
    @Override public String getMortarScopeName() {
        return getClass().getName();
    }

    @Override public Object createModule() {
        return new DaggerModule();
    }

    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {
        /**
         * As an inner class the module reads the outer type and id: with type "Photo" and id "7"
         * the URL is linkFlag + "Photo/7"; with a null id it is linkFlag + "Photo".
         */
        WebViewPresenter.Args provideWebViewPresenterArg(CsApp app, String linkFlag) {
            String title = app.getString(R.string.flag_title);
            String url = linkFlag + (id != null ? type + "/" + id : type);

            return new WebViewPresenter.Args(title, url);
        }
    }

    @Singleton public static class Presenter extends WebViewPresenter<FlagView> {
        @Inject
        public Presenter(
                CsApp app,
                BaseActivityPresenter activityPresenter,
                Args args) {
            super(app, activityPresenter, args);
        }
    }

    /**
     * Each constant carries the string returned by getValue, e.g. MESSAGE_THREAD gives
     * "MessageThread".
     */
    public enum FlagType {
        USER("User"),
        MESSAGE_THREAD("MessageThread"),
        PHOTO("Photo"),
        EVENT("Event"),
        GROUP("Group"),
        VISIT("Visit");

        private final String value;

        FlagType(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * viewState is written first, then type and id; the Parcel constructor reads type then id
     * after super(in), so both orders must stay matched.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeString(type);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<FlagScreen> CREATOR = new Parcelable.Creator<FlagScreen>() {
        public FlagScreen createFromParcel(Parcel source) {
            return new FlagScreen(source);
        }

        public FlagScreen[] newArray(int size) {
            return new FlagScreen[size];
        }
    };

    public FlagScreen(Parcel in) {
        super(in);
        type = in.readString();
        id = in.readString();
    }
}
