/*
 * Models a written reference from one user to another, with its relationship type, experience
 * rating, text, an optional inverse reference and an optional reply, all transferable through
 * Parcel. writeToParcel and the Parcel constructor must agree field by field: the two enums travel
 * as their ordinal or -1 for null, the users, the inverse reference and the reply as Parcelables,
 * and isPostTrip as a tagged wrapper. The nested enums map to lowercase JSON names for both Gson
 * and Moshi, and Experience can recover that name at run time from its annotation.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class Reference extends BaseModel implements Parcelable {
    public static final Creator<Reference> CREATOR = new Creator<Reference>() {
        @Override
        public Reference createFromParcel(Parcel in) {
            return new Reference(in);
        }

        @Override
        public Reference[] newArray(int size) {
            return new Reference[size];
        }
    };

    private String createdDate;
    private RelationshipType relationshipType;
    private Experience experience;
    private String text;
    private User from;
    private User to;
    /**
     * Another Reference nested inside this one; it is parcelled recursively in the same format.
     */
    private Reference inverseReference;
    private Boolean isPostTrip;
    private Response response;

    public Reference() {
    }

    /**
     * Enums are compared by identity, which is enough because each constant is a single instance;
     * the other fields use equals, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Reference reference = (Reference) o;

        if (createdDate != null ? !createdDate.equals(reference.createdDate) : reference.createdDate != null)
            return false;
        if (relationshipType != reference.relationshipType) return false;
        if (text != null ? !text.equals(reference.text) : reference.text != null) return false;
        if (experience != reference.experience) return false;
        if (from != null ? !from.equals(reference.from) : reference.from != null) return false;
        if (to != null ? !to.equals(reference.to) : reference.to != null) return false;
        if (inverseReference != null ? !inverseReference.equals(reference.inverseReference) : reference.inverseReference != null)
            return false;
        if (isPostTrip != null ? !isPostTrip.equals(reference.isPostTrip) : reference.isPostTrip != null)
            return false;
        return response != null ? response.equals(reference.response) : reference.response == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (relationshipType != null ? relationshipType.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (experience != null ? experience.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (inverseReference != null ? inverseReference.hashCode() : 0);
        result = 31 * result + (isPostTrip != null ? isPostTrip.hashCode() : 0);
        result = 31 * result + (response != null ? response.hashCode() : 0);
        return result;
    }

    /**
     * An absent value reads as false.
     */
    public boolean isPostTrip() {
        return isPostTrip == null ? false : isPostTrip.booleanValue();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(createdDate);
        // -1 marks a null enum, since no ordinal is negative, and the reader maps it back;
        // reordering or inserting constants shifts ordinals, so both sides must share the same
        // enum declaration.
        out.writeInt(relationshipType == null ? -1 : relationshipType.ordinal());
        out.writeString(text);
        out.writeInt(experience == null ? -1 : experience.ordinal());
        // writeParcelable records the class name before the object, so a null is written as a
        // marker and reads back as null.
        out.writeParcelable(from, 0);
        out.writeParcelable(to, 0);
        out.writeParcelable(inverseReference, 0);
        out.writeValue(isPostTrip);
        out.writeParcelable(response, 0);
    }

    /**
     * Reads in the same order writeToParcel wrote; super(in) first consumes the base model's part.
     */
    public Reference(Parcel in) {
        super(in);
        createdDate = in.readString();
        int ordinal = in.readInt();
        // For example a stored 1 gives values()[1], which is SURF, while -1 gives null.
        relationshipType = ordinal == -1 ? null : RelationshipType.values()[ordinal];
        text = in.readString();
        ordinal = in.readInt();
        experience = ordinal == -1 ? null : Experience.values()[ordinal];
        // Each readParcelable is given the class loader of the expected type so the recorded class
        // name can be resolved.
        from = in.readParcelable(User.class.getClassLoader());
        to = in.readParcelable(User.class.getClassLoader());
        inverseReference = in.readParcelable(Reference.class.getClassLoader());
        isPostTrip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        response = in.readParcelable(Response.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Experience getExperience() {
        return experience;
    }

    public User getFrom() {
        return from;
    }

    public Reference getInverseReference() {
        return inverseReference;
    }

    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    public Response getResponse() {
        return response;
    }

    public String getText() {
        return text;
    }

    public User getTo() {
        return to;
    }

    public void setExperience(Experience experience) {
        this.experience = experience;
    }

    public void setFrom(User from) {
        this.from = from;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Reference-specific user type; all of its parcelled state comes from the base user, so its
     * constructor only delegates.
     */
    public static class User extends BaseUser implements Parcelable {

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel in) {
                return new User(in);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };

        public User() {
        }

        public User(Parcel in) {
            super(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Both annotations tie the constants to the JSON strings host, surf, friend and other, so the
     * JSON form does not depend on the Java names.
     */
    public enum RelationshipType {
        @SerializedName("host")
        @Json(name = "host")
        HOST,
        @SerializedName("surf")
        @Json(name = "surf")
        SURF,
        @SerializedName("friend")
        @Json(name = "friend")
        FRIEND,
        @SerializedName("other")
        @Json(name = "other")
        OTHER;

        /**
         * Linear search over the constants: 2 returns FRIEND, while any value outside 0 to 3
         * throws instead of returning null.
         */
        public static RelationshipType fromInt(int ordinal) {
            for (RelationshipType value : values()) {
                if (value.ordinal() == ordinal) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + ordinal);
        }
    }

    public enum Experience {
        @SerializedName("positive")
        @Json(name = "positive")
        POSITIVE,
        @SerializedName("neutral")
        @Json(name = "neutral")
        NEUTRAL,
        @SerializedName("negative")
        @Json(name = "negative")
        NEGATIVE;

        /**
         * Same lookup as RelationshipType.fromInt: 0 gives POSITIVE, 2 gives NEGATIVE, anything
         * else throws.
         */
        public static Experience fromInt(int ordinal) {
            for (Experience value : values()) {
                if (value.ordinal() == ordinal) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + ordinal);
        }

        /**
         * Reads the Gson annotation on the constant's own field by reflection, so NEUTRAL returns
         * "neutral"; the catch exists because getField declares a checked exception, which is
         * rethrown as unchecked.
         */
        public String getValue() {
            try {
                SerializedName annotation = Experience.class.getField(name()).getAnnotation(SerializedName.class);
                return annotation.value();
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Reply attached to a reference, holding its text and author.
     */
    public static class Response implements Parcelable {
        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        private String text;
        private Author author;

        public Response() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Text then author; the Parcel constructor reads them in the same order.
            dest.writeString(this.text);
            dest.writeParcelable(this.author, 0);
        }

        public Response(Parcel in) {
            this.text = in.readString();
            this.author = in.readParcelable(Author.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Author getAuthor() {
            return author;
        }

        public String getText() {
            return text;
        }

        /**
         * Author of a reply; its state comes entirely from the base user.
         */
        public static class Author extends BaseUser {

            public static final Creator<Author> CREATOR = new Creator<Author>() {
                @Override
                public Author createFromParcel(Parcel in) {
                    return new Author(in);
                }

                @Override
                public Author[] newArray(int size) {
                    return new Author[size];
                }
            };

            public Author(Parcel in) {
                super(in);
            }
        }
    }
}
