/*
 * Signup screen key that carries a Data object holding the form's entered values, and is written
 * to and rebuilt from a Parcel so that those values survive. getDaggerModule returns an inner
 * module whose provideData exposes that same Data to injection, which lets the view and the screen
 * share one instance. Data writes and reads its fields in one fixed order, storing gender as an
 * ordinal and null as -1.
 */
package com.fentevia.mobile.ui.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.Orientation;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.util.PersistentScreen;

@Layout(R.layout.screen_signup)
@Orientation(1)
@KeyboardOptions(adjustPan = true)
public class SignupScreen extends PersistentScreen implements Blueprint {
    /**
     * Rebuilds a screen through the Parcel constructor, which restores its Data.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new SignupScreen(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SignupScreen[size];
        }
    };
    public final Data data;

    public SignupScreen() {
        data = new Data();
    }

    public SignupScreen(Parcel source) {
        super(source);
        // writeToParcel writes viewState before data; this read of data happens after
        // super(source), so the two orders must stay in step.
        data = source.readParcelable(SignupScreen.class.getClassLoader());
    }

    @Override
    public final String getMortarScopeName() {
        // The scope name is the class name, so every SignupScreen instance uses the same scope
        // name.
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        // A new module is returned on each call, but every one reads this screen's data field, so
        // they all provide the same Data.
        return new DaggerModule();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeParcelable(data, flags);
    }

    @Module
    public class DaggerModule {
        Data provideData() {
            return data;
        }
    }

    public static class Data implements Parcelable {
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // Fields are read in exactly the order writeToParcel writes them; reordering
                // either side shifts every later value.
                Data data = new Data();
                data.firstName = in.readString();
                data.lastName = in.readString();
                data.email = in.readString();
                int tmpGender = in.readInt();
                // -1 restores null. Any other value is used as an index into values(), so a stored
                // 1 becomes values()[1], and reordering the Gender constants changes how saved
                // parcels are read back.
                data.gender = tmpGender == -1 ? null : User.Gender.values()[tmpGender];
                data.sessionRequest = in.readParcelable(Data.class.getClassLoader());
                data.password = in.readString();
                data.location = in.readParcelable(Data.class.getClassLoader());
                // readValue is paired with writeValue, so a null Boolean comes back as null
                // instead of false.
                data.newsletterOptIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
                data.birthday = in.readString();
                return data;
            }

            @Override
            public final Data[] newArray(int size) {
                return new Data[size];
            }
        };
        public String firstName;
        public String lastName;
        public String email;
        public User.Gender gender;
        public SessionRequest sessionRequest;
        public String password;
        public AutoCompleteLocation location;
        public Boolean newsletterOptIn;
        public String birthday;

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.firstName);
            dest.writeString(this.lastName);
            dest.writeString(this.email);
            // Gender is stored by ordinal, with -1 standing for null, because writeInt cannot hold
            // null.
            dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
            dest.writeParcelable(this.sessionRequest, 0);
            dest.writeString(this.password);
            dest.writeParcelable(this.location, 0);
            dest.writeValue(this.newsletterOptIn);
            dest.writeString(this.birthday);
        }
    }
}
