package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

import java.util.ArrayList;
import java.util.List;

public class Dashboard implements Parcelable {
    public static final String TODO_NON_HOST = "become_host";
    public static final String TODO_ACTIVE_HOST = "earn_membership";
    public static final String TODO_EARNED_VERIFICATION = "membership_earned";
    public static final String TODO_VERIFICATION = "verification";
    public static final String TODO_ID_VERIFICATION = "verify_id";
    public static final String TODO_PHONE_VERIFICATION = "verify_phone";
    public static final String TODO_APP_FEEDBACK = "app_feedback";
    public static final String TODO_SAFETY = "safety";
    public static final String TODO_UBER = "uber";

    /**
     * Any of these lists may be null: the default constructor leaves them unset, and the Parcel
     * constructor gives null for a list that was written as null.
     */
    private List<String> todos;
    private List<UserVisit> acceptedHosts;
    private List<UserVisit> pendingGuests;
    private List<UpcomingLocation> upcomingTravelLocations;
    private List<PostTripFeedback> postTripFeedbacks;
    /**
     * The copy constructor shares these objects, and equals and hashCode ignore hangout and
     * verificationPromotion.
     */
    private Hangout hangout;
    private VerificationPromotion verificationPromotion;
    private Search search;

    public Dashboard() {
    }

    /**
     * Copy constructor: each non-null list is copied into a new ArrayList, so adding or removing entries on
     * the copy leaves other unchanged. The list elements and hangout, verificationPromotion and
     * search are shared references.
     */
    public Dashboard(Dashboard other) {
        todos = other.getTodos() != null ? new ArrayList<>(other.getTodos()) : null;
        acceptedHosts = other.getAcceptedHosts() != null
                ? new ArrayList<>(other.getAcceptedHosts()) : null;
        pendingGuests = other.getPendingGuests() != null
                ? new ArrayList<>(other.getPendingGuests()) : null;
        upcomingTravelLocations = other.getUpcomingTravelLocations() != null
                ? new ArrayList<>(other.getUpcomingTravelLocations()) : null;
        postTripFeedbacks = other.getPostTripFeedbacks() != null
                ? new ArrayList<>(other.getPostTripFeedbacks()) : null;
        hangout = other.getHangout();
        verificationPromotion = other.verificationPromotion;
        search = other.search;
    }

    public List<UserVisit> getAcceptedHosts() {
        return acceptedHosts;
    }

    public Hangout getHangout() {
        return hangout;
    }

    public List<UserVisit> getPendingGuests() {
        return pendingGuests;
    }

    public List<PostTripFeedback> getPostTripFeedbacks() {
        return postTripFeedbacks;
    }

    public Search getSearch() {
        return search;
    }

    public List<String> getTodos() {
        return todos;
    }

    public List<UpcomingLocation> getUpcomingTravelLocations() {
        return upcomingTravelLocations;
    }

    public VerificationPromotion getVerificationPromotion() {
        return verificationPromotion;
    }

    public boolean hasActiveHostTodo() {
        return todos != null && todos.contains(
                TODO_ACTIVE_HOST);
    }

    public boolean hasAppFeedbackTodo() {
        return todos != null && todos.contains(
                TODO_APP_FEEDBACK);
    }

    public boolean hasEarnedVerificationTodo() {
        return todos != null && todos.contains(
                TODO_EARNED_VERIFICATION);
    }

    public boolean hasIdVerifiedTodo() {
        return todos != null && todos.contains(
                TODO_ID_VERIFICATION);
    }

    public boolean hasNonHostTodo() {
        return todos != null && todos.contains(
                TODO_NON_HOST);
    }

    public boolean hasPhoneVerifiedTodo() {
        return todos != null && todos.contains(
                TODO_PHONE_VERIFICATION);
    }

    public boolean hasSafetyTodo() {
        return todos != null && todos.contains(
                TODO_SAFETY);
    }

    public boolean hasUberTodo() {
        return todos != null && todos.contains(
                TODO_UBER);
    }

    public boolean hasVerifiedTodo() {
        return todos != null && todos.contains(
                TODO_VERIFICATION);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Dashboard dashboard = (Dashboard) o;

        if (acceptedHosts != null
                ? !acceptedHosts.equals(dashboard.acceptedHosts)
                : dashboard.acceptedHosts != null) {
            return false;
        }
        if (pendingGuests != null
                ? !pendingGuests.equals(dashboard.pendingGuests)
                : dashboard.pendingGuests != null) {
            return false;
        }
        if (upcomingTravelLocations != null
                ? !upcomingTravelLocations.equals(dashboard.upcomingTravelLocations)
                : dashboard.upcomingTravelLocations != null) {
            return false;
        }
        if (postTripFeedbacks != null
                ? !postTripFeedbacks.equals(dashboard.postTripFeedbacks)
                : dashboard.postTripFeedbacks != null) {
            return false;
        }
        return search != null ? search.equals(dashboard.search) : dashboard.search == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares with the multiply-by-31 chain, null counting
        // as 0. With only acceptedHosts set to an empty list (List hashCode 1) the result is 1 ×
        // 31^4 = 923521.
        int result = acceptedHosts != null ? acceptedHosts.hashCode() : 0;
        result = 31 * result + (pendingGuests != null ? pendingGuests.hashCode() : 0);
        result = 31 * result +
                (upcomingTravelLocations != null ? upcomingTravelLocations.hashCode() : 0);
        result = 31 * result + (postTripFeedbacks != null ? postTripFeedbacks.hashCode() : 0);
        result = 31 * result + (search != null ? search.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Dashboard{" +
                "acceptedHosts=" + acceptedHosts +
                ", pendingGuests=" + pendingGuests +
                ", upcomingTravelLocations=" + upcomingTravelLocations +
                ", postTripFeedbacks=" + postTripFeedbacks +
                ", search=" + search +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is the wire format: the Parcel constructor reads back in exactly this
        // sequence, so a field added, removed or moved here must change there too. writeTypedList
        // writes a null list as a -1 count, which the reader turns back into null.
        out.writeTypedList(acceptedHosts);
        out.writeTypedList(pendingGuests);
        out.writeTypedList(upcomingTravelLocations);
        out.writeTypedList(postTripFeedbacks);
        // writeParcelable records the object's class name ahead of its data so the reader can
        // recreate it, and writes null as a null marker.
        out.writeParcelable(hangout, flags);
        out.writeParcelable(verificationPromotion, flags);
        out.writeParcelable(search, flags);
        out.writeStringList(todos);
    }

    public Dashboard(Parcel in) {
        // Each list comes back as a new ArrayList built with the element type's CREATOR, or null
        // if it was written as null.
        acceptedHosts = in.createTypedArrayList(UserVisit.CREATOR);
        pendingGuests = in.createTypedArrayList(UserVisit.CREATOR);
        upcomingTravelLocations = in.createTypedArrayList(UpcomingLocation.CREATOR);
        postTripFeedbacks = in.createTypedArrayList(PostTripFeedback.CREATOR);
        // The expected type's class loader is used to load the class named in the parcel.
        hangout = in.readParcelable(Hangout.class.getClassLoader());
        verificationPromotion = in.readParcelable(VerificationPromotion.class.getClassLoader());
        search = in.readParcelable(Search.class.getClassLoader());
        todos = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Dashboard objects, and arrays
     * of them, from a Parcel.
     */
    public static final Parcelable.Creator<Dashboard> CREATOR =
            new Parcelable.Creator<Dashboard>() {
        @Override
        public Dashboard createFromParcel(Parcel source) {
            return new Dashboard(source);
        }

        @Override
        public Dashboard[] newArray(int size) {
            return new Dashboard[size];
        }
    };
}
