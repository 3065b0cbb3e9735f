/*
 * Holds a feedback tag's id, name and safety flag. writeToParcel and the Parcel constructor use
 * one field order, and equals and hashCode use all three fields, so a tag restored from a parcel
 * matches the one it came from.
 */
package com.fentevia.api.cs.model.posttrip;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tag offered in post-trip feedback. Selected tags are kept in sets and restored from
 * parcels, so equality covers every field.
 */
public class Tag implements Parcelable {
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    private String id;

    private String name;

    /**
     * Boxed; isSafetyConcern() reads null as false.
     */
    private Boolean isSafetyConcern;

    public Tag() {
    }

    /**
     * Reads in writeToParcel's order: id, name, isSafetyConcern.
     */
    public Tag(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // readValue pairs with writeValue and can return null, so a missing flag stays null after
        // a round trip instead of turning into false.
        this.isSafetyConcern = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSafetyConcern() {
        // Null and FALSE both read as false here.
        return isSafetyConcern != null && isSafetyConcern;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        if (id != null ? !id.equals(tag.id) : tag.id != null) return false;
        if (name != null ? !name.equals(tag.name) : tag.name != null) return false;
        // Compares the boxed flag, so a tag with a null flag does not equal one with FALSE, even
        // though isSafetyConcern() returns false for both.
        return isSafetyConcern != null ? isSafetyConcern.equals(tag.isSafetyConcern)
                : tag.isSafetyConcern == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals and counts each null as 0, so equal tags get equal
        // hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isSafetyConcern != null ? isSafetyConcern.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Tag{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isSafetyConcern=" + isSafetyConcern +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // The boxed flag goes through writeValue because a plain byte could not carry null.
        dest.writeValue(this.isSafetyConcern);
    }
}
