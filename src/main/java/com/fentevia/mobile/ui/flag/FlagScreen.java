/*
 * Describes a persistent screen for reporting a piece of content, named by a content type and an
 * optional content id, which is shown as a web page through a WebViewPresenter. The screen's
 * DaggerModule turns those two values into the page title and URL, and the injection adapters use
 * that result to build the Presenter and the FlagView. The saved view state, contentType and
 * contentId are written to a Parcel and read back in the same order, so CREATOR can rebuild the
 * screen from a Parcel.
 */
package com.fentevia.mobile.ui.flag;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_flag)
public class FlagScreen extends PersistentScreen implements Blueprint {
    public static final Parcelable.Creator<FlagScreen> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new FlagScreen(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FlagScreen[size];
        }
    };
    public final String contentType;
    public final String contentId;

    /**
     * FlagScreen stores contentType as a plain String, so a FlagType must be passed in through
     * getValue(), giving strings such as "User" or "MessageThread".
     */
    public enum FlagType {
        USER("User"),
        MESSAGE_THREAD("MessageThread"),
        PHOTO("Photo"),
        EVENT("Event"),
        GROUP("Group"),
        VISIT("Visit");
        
        private final String value;

        private FlagType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    @Module
    public class DaggerModule {
        public DaggerModule() {
        }

        /**
         * contentType holds the flag type and contentId the optional id (the constructor's order), so
         * the page is base + "User/42", or base + "User" without an id.
         */
        WebViewPresenter.Args provideWebViewPresenterArg(CsApp app, String linkFlag) {
            String title = app.getString(R.string.flag_title);
            String url = linkFlag + (contentId != null ? contentType + "/" + contentId : contentType);
            return new WebViewPresenter.Args(title, url);
        }
    }

    @Override
    public final String getMortarScopeName() {
        // The scope name is the class name, so every FlagScreen gets the same scope name whatever
        // content it flags.
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        return new DaggerModule();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor hands the parcel to super first and then reads contentType and
        // contentId, so this write order must stay in step with it.
        parcel.writeSparseArray(viewState);
        parcel.writeString(this.contentType);
        parcel.writeString(this.contentId);
    }

    /**
     * contentId may be null; the URL then ends with the content type alone.
     */
    public FlagScreen(String contentType, String contentId) {
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public FlagScreen(Parcel parcel) {
        super(parcel);
        this.contentType = parcel.readString();
        this.contentId = parcel.readString();
    }

    @Singleton
    public static class Presenter extends WebViewPresenter<FlagView> {
        public Presenter(CsApp csApp, BaseActivityPresenter baseActivityPresenter, Args args) {
            super(csApp, baseActivityPresenter, args);
        }
    }
}
