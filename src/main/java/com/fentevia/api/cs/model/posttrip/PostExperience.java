/*
 * Pairs a post-trip Experience with a set of tag strings and carries them across Android Parcels.
 * The parcel form is the experience ordinal, or -1 for null, followed by the tags as a string
 * array. The Parcel constructor reads them back in that same order into an ArraySet. equals and
 * hashCode compare both fields.
 */
package com.fentevia.api.cs.model.posttrip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Set;

public class PostExperience implements Parcelable {
    public static final Parcelable.Creator<PostExperience> CREATOR = new Parcelable.Creator<PostExperience>() {
        @Override
        public PostExperience createFromParcel(Parcel source) {
            return new PostExperience(source);
        }

        @Override
        public PostExperience[] newArray(int size) {
            return new PostExperience[size];
        }
    };
    private final PostTripFeedback.Experience experience;
    private final Set<String> tags;

    public PostExperience(PostTripFeedback.Experience experience, Set<String> tags) {
        this.experience = experience;
        this.tags = tags;
    }

    /**
     * Must read fields in the order writeToParcel wrote them; the ordinal lookup relies on
     * Experience constants keeping their declaration order.
     */
    public PostExperience(Parcel in) {
        int tmpExperience = in.readInt();
        this.experience = tmpExperience == -1 ? null : PostTripFeedback.Experience.values()[tmpExperience];
        String[] tagsStringArray = in.createStringArray();
        // Tags come back as an ArraySet whatever Set type was passed to the other constructor.
        this.tags = new ArraySet<>(Arrays.asList(tagsStringArray));
    }

    public PostTripFeedback.Experience getExperience() {
        return experience;
    }

    public Set<String> getTags() {
        return tags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostExperience that = (PostExperience) o;

        if (experience != that.experience) return false;
        return tags != null ? tags.equals(that.tags) : that.tags == null;

    }

    @Override
    public int hashCode() {
        int result = experience != null ? experience.hashCode() : 0;
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostExperience{" +
                "experience=" + experience +
                ", tags=" + tags +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null experience, since valid ordinals start at 0.
        dest.writeInt(this.experience == null ? -1 : this.experience.ordinal());
        dest.writeStringArray(tags.toArray(new String[tags.size()]));
    }
}
