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
    /**
     * Rebuilds a screen through FlagScreen(Parcel), so its read order must match writeToParcel.
     */
    public static final Parcelable.Creator<FlagScreen> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new FlagScreen(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new FlagScreen[i];
        }
    };
    public final String contentId;
    public final String contentType;

    /**
     * getValue gives the string form of each type; for example, MESSAGE_THREAD maps to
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

        private FlagType(String str) {
            this.value = str;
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
         * contentId holds the flag type and contentType the optional id (the constructor's order), so
         * the page is base + "User/42", or base + "User" without an id.
         */
        WebViewPresenter.Args provideWebViewPresenterArg(CsApp app, String linkFlag) {
            String title = app.getString(R.string.flag_title);
            String url = linkFlag + (contentType != null ? contentId + "/" + contentType : contentId);
            return new WebViewPresenter.Args(title, url);
        }
    }

    /**
     * Built from the class name alone, so every FlagScreen shares one scope name whatever its
     * contentId.
     */
    @Override
    public final String getMortarScopeName() {
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        return new DaggerModule();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSparseArray(viewState);
        parcel.writeString(this.contentId);
        parcel.writeString(this.contentType);
    }

    public FlagScreen(String str, String str2) {
        this.contentId = str;
        this.contentType = str2;
    }

    public FlagScreen(Parcel parcel) {
        // super(parcel) runs first, so the view state written ahead of the two strings is consumed
        // before they are read.
        super(parcel);
        this.contentId = parcel.readString();
        this.contentType = parcel.readString();
    }

    @Singleton
    public static class Presenter extends WebViewPresenter<FlagView> {
        public Presenter(CsApp csApp, BaseActivityPresenter baseActivityPresenter, Args args) {
            super(csApp, baseActivityPresenter, args);
        }
    }
}
