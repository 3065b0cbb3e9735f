/*
 * Defines three screens for profiles and references. Each one carries its own arguments and
 * presenter state and can be written to and rebuilt from a Parcel. Each screen's b() returns a
 * DaggerModule bound to that screen. Those modules turn the screen's fields into presenter Args
 * and return the screen's own Data objects, so presenter state lives on the screen and is parceled
 * with it. The creator classes call the Parcel constructors, so each writeToParcel must write
 * fields in the same order its Parcel constructor reads them.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.annotation.ActionBarOptions;
import com.fentevia.mobile.ui.base.ScreenResultListener;
import com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter;
import com.fentevia.mobile.ui.profile.reference.ReferencesPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import flow.Flow;
import flow.Layout;

import javax.inject.Singleton;

import mortar.Blueprint;

public class ProfileFlow {


    /**
     * Uses the same layout as ProfileScreen but keeps no traveler or content flag of its own. Its
     * ActionBarOptions annotation sets showUp, which ProfileScreen's declaration lacks.
     */
    @ActionBarOptions(showUp = true)
    @Layout(R.layout.screen_profile)
    public static class MyProfileScreen extends PersistentScreen implements Parcelable, ScreenResultListener<ProfileResult>, Blueprint {

        /**
         * Android looks up this static CREATOR to rebuild the screen; MyProfileScreenCreator calls
         * the Parcel constructor below.
         */
        public static final Parcelable.Creator<MyProfileScreen> CREATOR = new MyProfileScreenCreator();

        final String userId;
        final String publicName;
        /**
         * Holds the presenter's state. DaggerModule hands out this same object, so whatever the
         * presenter stores here is written out with the screen.
         */
        final ProfilePresenter.Data presenterData;



        /**
         * refresh is stored only inside presenterData; the screen keeps no separate copy of it.
         */
        public MyProfileScreen(String userId, String publicName, boolean refresh) {
            this.userId = userId;
            this.publicName = publicName;
            presenterData = new ProfilePresenter.Data();
            presenterData.refresh = refresh;
        }

        public MyProfileScreen(String userId, String publicName) {
            this(userId, publicName, false);
        }


        /**
         * Returns the fully qualified class name, so every MyProfileScreen instance yields the
         * same string whatever its userId.
         */
        @Override public String a() {
            return getClass().getName();
        }

        /**
         * Builds a new DaggerModule on each call, and each module reads this screen's fields.
         */
        @Override public Object b() {
            return new DaggerModule(this);
        }

        /**
         * Stores the ProfileResult in presenterData.eventDetailsResult, where any presenter
         * sharing that Data object can read it.
         */
        @Override public void onScreenResult(ProfileResult result) {
            presenterData.eventDetailsResult = result;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Field order here must match the Parcel constructor: superclass state, userId,
         * publicName, then presenterData.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(userId);
            dest.writeString(publicName);
            dest.writeParcelable(presenterData, 0);
        }


        /**
         * Reads back in writeToParcel's order; presenterData is found through the Data class's own
         * loader.
         */
        MyProfileScreen(Parcel in) {
            super(in);
            userId = in.readString();
            publicName = in.readString();
            presenterData = in.readParcelable(ProfilePresenter.Data.class.getClassLoader());
        }

        public static class DaggerModule {
            final MyProfileScreen screen;

            public DaggerModule(MyProfileScreen screen) {
                this.screen = screen;
            }

            String providesScreenName() {
                // Returns the simple name MyProfileScreen, bound under the ScreenName qualifier.
                return MyProfileScreen.class.getSimpleName();
            }

            // The own profile is opened without a traveler.
            ProfilePresenter.Args providesProfileArgs() {
                // The content flag is fixed at false for this screen.
                return new ProfilePresenter.Args(screen.userId, screen.publicName, null, false);
            }

            ProfilePresenter.Data providesProfileData() {
                return screen.presenterData;
            }

        }

    }

    /**
     * Unlike MyProfileScreen, this screen can carry a SearchTraveler and a content flag into
     * ProfilePresenter.Args.
     */
    @Layout(R.layout.screen_profile)
    public static class ProfileScreen extends PersistentScreen implements Parcelable, ScreenResultListener<ProfileResult>, Blueprint {

        public static final Parcelable.Creator<ProfileScreen> CREATOR = new ProfileScreenCreator();

        /**
         * The shorter show overloads fill in a null traveler and a false content flag where none
         * is given.
         */
        public static void show(Context context, Flow flow, BaseUser user) {
            show(context, flow, user, null, false);
        }

        public static void show(Context context, Flow flow, BaseUser user, boolean content) {
            show(context, flow, user, null, content);
        }

        public static void show(Context context, Flow flow, BaseUser user, SearchTraveler traveler) {
            show(context, flow, user, traveler, false);
        }

        // Deleted users get a toast instead of a profile screen.
        public static void show(Context context, Flow flow, BaseUser user, SearchTraveler traveler, boolean content) {
            // user is dereferenced here first, so a null user throws NullPointerException.
            if (user.isDeleted()) {
                Toast.makeText(context, R.string.user_deleted, Toast.LENGTH_LONG).show();
            } else {
                // Only the id and public name are copied from user, and refresh stays false
                // through the four-argument constructor.
                flow.a(new ProfileScreen(user.getId(), user.getPublicName(), traveler, content));
            }
        }

        final String userId;
        final String publicName;
        final SearchTraveler traveler;
        final ProfilePresenter.Data presenterData;
        /**
         * content is the only non-final field, so it can change after construction and later Args
         * pick up the new value.
         */
        boolean content;

        /**
         * Main constructor; the others delegate here, and each creates a fresh Data with only
         * refresh set.
         */
        public ProfileScreen(String userId, String publicName, SearchTraveler traveler, boolean content, boolean refresh) {
            this.userId = userId;
            this.publicName = publicName;
            this.traveler = traveler;
            this.content = content;
            presenterData = new ProfilePresenter.Data();
            presenterData.refresh = refresh;
        }

        public ProfileScreen(String userId, String publicName, SearchTraveler traveler, boolean content) {
            this(userId, publicName, traveler, content, false);
        }

        public ProfileScreen(String userId, String publicName) {
            this(userId, publicName, null, false, false);
        }

        public ProfileScreen(String userId, String publicName, boolean refresh) {
            this(userId, publicName, null, false, refresh);
        }


        @Override
        public String a() {
            return getClass().getName();
        }

        @Override
        public Object b() {
            return new DaggerModule(this);
        }

        @Override
        public void onScreenResult(ProfileResult result) {
            presenterData.eventDetailsResult = result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes superclass state, userId, publicName, traveler, the content flag as one byte (1
         * or 0), then presenterData, which is the exact order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(userId);
            dest.writeString(publicName);
            // traveler may be null, since the shorter constructors pass null.
            dest.writeParcelable(traveler, flags);
            dest.writeByte(content ? (byte) 1 : (byte) 0);
            dest.writeParcelable(presenterData, 0);
        }


        /**
         * A content byte of any nonzero value reads back as true.
         */
        ProfileScreen(Parcel in) {
            super(in);
            userId = in.readString();
            publicName = in.readString();
            traveler = in.readParcelable(SearchTraveler.class.getClassLoader());
            content = in.readByte() != 0;
            presenterData = in.readParcelable(ProfilePresenter.Data.class.getClassLoader());
        }

        public static class DaggerModule {
            final ProfileScreen screen;

            public DaggerModule(ProfileScreen screen) {
                this.screen = screen;
            }

            String providesScreenName() {
                return ProfileScreen.class.getSimpleName();
            }

            ProfilePresenter.Args providesProfileArgs() {
                // Unlike MyProfileScreen's module, this passes the screen's traveler and content
                // through to Args.
                return new ProfilePresenter.Args(screen.userId, screen.publicName, screen.traveler, screen.content);
            }

            ProfilePresenter.Data providesProfileData() {
                return screen.presenterData;
            }

        }

    }

    /**
     * Holds the rating, the paging window (offset, count) for ReferencesPresenter, and separate
     * Data objects for the references presenter and the positive and negative rating presenters.
     */
    @Layout(R.layout.screen_references)
    public static class ReferencesScreen extends PersistentScreen implements Blueprint {

        /**
         * Raw Creator type; ReferencesScreenCreator still produces ReferencesScreen instances.
         */
        public static final Parcelable.Creator CREATOR = new ReferencesScreenCreator();

        final String userId;
        final Reference.Rating rating;
        final int offset;
        final int count;
        final ReferencesPresenter.Data referencesData;
        final ReferenceRatingPresenter.Data positiveData;
        /**
         * Three separate Data objects, one per presenter, so the positive and negative presenters
         * do not share state.
         */
        final ReferenceRatingPresenter.Data negativeData;

        /**
         * A new screen starts with freshly constructed Data objects for all three presenters.
         */
        public ReferencesScreen(String userId, Reference.Rating rating, int offset, int count) {
            this.userId = userId;
            this.rating = rating;
            this.offset = offset;
            this.count = count;
            referencesData = new ReferencesPresenter.Data();
            positiveData = new ReferenceRatingPresenter.Data();
            negativeData = new ReferenceRatingPresenter.Data();
        }

        public ReferencesScreen(Parcel in) {
            super(in);
            userId = in.readString();
            // rating was written as its ordinal and is read back through Reference.Rating.fromInt.
            rating = Reference.Rating.fromInt(in.readInt());
            offset = in.readInt();
            count = in.readInt();
            // All three Data objects are read with this screen class's loader, in the order
            // writeToParcel wrote them.
            referencesData = in.readParcelable(ReferencesScreen.class.getClassLoader());
            positiveData = in.readParcelable(ReferencesScreen.class.getClassLoader());
            negativeData = in.readParcelable(ReferencesScreen.class.getClassLoader());
        }

        @Override
        public String a() {
            return getClass().getName();
        }

        @Override
        public Object b() {
            return new DaggerModule(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(userId);
            // rating must be non-null, since ordinal() is called on it.
            dest.writeInt(rating.ordinal());
            dest.writeInt(offset);
            dest.writeInt(count);
            dest.writeParcelable(referencesData, flags);
            dest.writeParcelable(positiveData, flags);
            dest.writeParcelable(negativeData, flags);
        }

        public static class DaggerModule {
            final ReferencesScreen screen;

            public DaggerModule(ReferencesScreen screen) {
                this.screen = screen;
            }

            ReferencesPresenter.Args provideArgs() {
                // Builds fresh Args on each call from rating, offset and count; userId is not part
                // of these Args.
                return new ReferencesPresenter.Args(screen.rating, screen.offset, screen.count);
            }

            ReferencesPresenter.Data provideData() {
                return screen.referencesData;
            }

            /**
             * The two presenter providers differ only in the Data object, Rating constant and
             * screen-name string they pass, and both use the screen's userId.
             */
            @Singleton
            ReferenceRatingPresenter providePositiveReferenceTypePresenter(CsApp app,
                                                                           MainActivityBlueprint.Presenter mainPresenter,
                                                                           FenteviaServiceAPI csApi,
                                                                           Gson gson,
                                                                           ActionBarOwner actionBarOwner,
                                                                           Tracker tracker) {
                // Gets screen.positiveData, so the positive presenter's state is parceled with the
                // screen.
                return new ReferenceRatingPresenter(app, mainPresenter, csApi,
                        gson, actionBarOwner, screen.positiveData, screen.userId, Reference.Rating.POSITIVE,
                        tracker, "PositiveReferencesScreen");
            }

            @Singleton
            ReferenceRatingPresenter provideNegativeReferenceTypePresenter(CsApp app,
                                                                           MainActivityBlueprint.Presenter mainPresenter,
                                                                           FenteviaServiceAPI csApi,
                                                                           Gson gson,
                                                                           ActionBarOwner actionBarOwner,
                                                                           Tracker tracker) {
                // Same wiring as above, with negativeData and Rating.NEGATIVE.
                return new ReferenceRatingPresenter(app, mainPresenter, csApi,
                        gson, actionBarOwner, screen.negativeData, screen.userId, Reference.Rating.NEGATIVE,
                        tracker, "NegativeReferencesScreen");
            }

        }

    }

}
