/*
 * Summarizes a user's references: post-trip feedback, whether friend-or-other references exist or
 * were deleted, positive, neutral and negative counts for hosting, surfing and the friend-or-other
 * group, and the user they concern. It travels through Parcel, with writeToParcel and the Parcel
 * constructor in matching order, and the nested ExperienceCount and WithUser types follow the same
 * pattern. The flag getters and the count getters map absent values to false or 0, so callers do
 * not unbox a null.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

public class ReferenceMeta implements Parcelable {
    public static final Creator<ReferenceMeta> CREATOR = new Creator<ReferenceMeta>() {
        @Override
        public ReferenceMeta createFromParcel(Parcel in) {
            return new ReferenceMeta(in);
        }

        @Override
        public ReferenceMeta[] newArray(int size) {
            return new ReferenceMeta[size];
        }
    };

    private PostTripFeedback postTripFeedback;
    private Boolean hasOtherOrFriendReference;
    private Boolean hasDeletedOtherOrFriendReference;
    private ExperienceCount hostExperience;
    private ExperienceCount surfExperience;
    private ExperienceCount otherAndFriendExperience;
    private WithUser user;

    public ReferenceMeta() {
    }

    /**
     * No super call, since this class extends only Object; every field takes part, with null
     * matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReferenceMeta that = (ReferenceMeta) o;

        if (postTripFeedback != null ? !postTripFeedback.equals(that.postTripFeedback) : that.postTripFeedback != null)
            return false;
        if (hasOtherOrFriendReference != null ? !hasOtherOrFriendReference.equals(that.hasOtherOrFriendReference) : that.hasOtherOrFriendReference != null)
            return false;
        if (hasDeletedOtherOrFriendReference != null ? !hasDeletedOtherOrFriendReference.equals(that.hasDeletedOtherOrFriendReference) : that.hasDeletedOtherOrFriendReference != null)
            return false;
        if (hostExperience != null ? !hostExperience.equals(that.hostExperience) : that.hostExperience != null)
            return false;
        if (surfExperience != null ? !surfExperience.equals(that.surfExperience) : that.surfExperience != null)
            return false;
        if (otherAndFriendExperience != null ? !otherAndFriendExperience.equals(that.otherAndFriendExperience) : that.otherAndFriendExperience != null)
            return false;
        return user != null ? user.equals(that.user) : that.user == null;
    }

    /**
     * Returns false instead of null when the flag was absent, so the boxed result is never null.
     */
    public Boolean hasDeletedOtherOrFriendReference() {
        return hasDeletedOtherOrFriendReference == null ? false : hasDeletedOtherOrFriendReference;
    }

    public Boolean hasOtherOrFriendReference() {
        return hasOtherOrFriendReference == null ? false : hasOtherOrFriendReference;
    }

    /**
     * Starts from the first field rather than a superclass hash and covers the same fields as
     * equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = postTripFeedback != null ? postTripFeedback.hashCode() : 0;
        result = 31 * result + (hasOtherOrFriendReference != null ? hasOtherOrFriendReference.hashCode() : 0);
        result = 31 * result + (hasDeletedOtherOrFriendReference != null ? hasDeletedOtherOrFriendReference.hashCode() : 0);
        result = 31 * result + (hostExperience != null ? hostExperience.hashCode() : 0);
        result = 31 * result + (surfExperience != null ? surfExperience.hashCode() : 0);
        result = 31 * result + (otherAndFriendExperience != null ? otherAndFriendExperience.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order and the Parcel constructor must read them in that
        // order; a null nested object is written as a marker and reads back as null.
        dest.writeParcelable(this.postTripFeedback, 0);
        dest.writeValue(this.hasOtherOrFriendReference);
        dest.writeValue(this.hasDeletedOtherOrFriendReference);
        dest.writeParcelable(this.hostExperience, 0);
        dest.writeParcelable(this.surfExperience, 0);
        dest.writeParcelable(this.otherAndFriendExperience, 0);
        dest.writeParcelable(this.user, 0);
    }

    public ReferenceMeta(Parcel in) {
        this.postTripFeedback = in.readParcelable(PostTripFeedback.class.getClassLoader());
        this.hasOtherOrFriendReference = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasDeletedOtherOrFriendReference = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hostExperience = in.readParcelable(ExperienceCount.class.getClassLoader());
        this.surfExperience = in.readParcelable(ExperienceCount.class.getClassLoader());
        this.otherAndFriendExperience = in.readParcelable(ExperienceCount.class.getClassLoader());
        this.user = in.readParcelable(WithUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ExperienceCount getHostExperience() {
        return hostExperience;
    }

    /**
     * Returns the count for the friend-or-other group.
     */
    public ExperienceCount getPersonalExperience() {
        return otherAndFriendExperience;
    }

    public PostTripFeedback getPostTripFeedback() {
        return postTripFeedback;
    }

    public ExperienceCount getSurfExperience() {
        return surfExperience;
    }

    public WithUser getUser() {
        return user;
    }

    /**
     * Counts of positive, neutral and negative ratings; each may be absent and then reads as 0
     * through its getter.
     */
    public static class ExperienceCount implements Parcelable {
        public static final Creator<ExperienceCount> CREATOR = new Creator<ExperienceCount>() {
            @Override
            public ExperienceCount createFromParcel(Parcel in) {
                return new ExperienceCount(in);
            }

            @Override
            public ExperienceCount[] newArray(int size) {
                return new ExperienceCount[size];
            }
        };

        private Integer positive;
        private Integer negative;
        private Integer neutral;

        public ExperienceCount() {
        }

        public Integer getNegative() {
            return negative == null ? 0 : negative;
        }

        public Integer getNeutral() {
            return neutral == null ? 0 : neutral;
        }

        public Integer getPositive() {
            return positive == null ? 0 : positive;
        }

        /**
         * Sums the null-safe getters: positive 3, neutral absent and negative 1 give 4.
         */
        public Integer getTotal() {
            return getPositive() + getNeutral() + getNegative();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is positive, negative, neutral, unlike the field declarations; the
            // Parcel constructor reads the same order, so both must change together.
            dest.writeValue(this.positive);
            dest.writeValue(this.negative);
            dest.writeValue(this.neutral);
        }

        public ExperienceCount(Parcel in) {
            this.positive = (Integer) in.readValue(Integer.class.getClassLoader());
            this.negative = (Integer) in.readValue(Integer.class.getClassLoader());
            this.neutral = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }

    /**
     * The user the metadata belongs to; all of its parcelled state is handled by the base user.
     */
    public static class WithUser extends BaseUser {
        public WithUser(Parcel in) {
            super(in);
        }

        public WithUser() {
        }

        public static final Creator<WithUser> CREATOR = new Creator<WithUser>() {
            @Override
            public WithUser createFromParcel(Parcel in) {
                return new WithUser(in);
            }

            @Override
            public WithUser[] newArray(int size) {
                return new WithUser[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
