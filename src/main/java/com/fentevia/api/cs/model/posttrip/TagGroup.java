/*
 * Groups Tag items under one Experience and a host flag, and picks the matching group from a list.
 * getTagGroup scans for the first group whose experience equals the given one and whose host flag
 * matches, throwing IllegalStateException when none does. Parcelling writes the Boolean flag as a
 * value, the experience as an ordinal or -1, and the tags as a typed list. The Parcel constructor
 * reads them back in that order.
 */
package com.fentevia.api.cs.model.posttrip;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TagGroup implements Parcelable {
    public static final Parcelable.Creator<TagGroup> CREATOR = new Parcelable.Creator<TagGroup>() {
        @Override
        public TagGroup createFromParcel(Parcel source) {
            return new TagGroup(source);
        }

        @Override
        public TagGroup[] newArray(int size) {
            return new TagGroup[size];
        }
    };
    private Boolean isHostMe;

    public static TagGroup getTagGroup(List<TagGroup> tagGroups, PostTripFeedback.Experience experience, boolean isHostMe) {
        for (TagGroup tagGroup : tagGroups) {
            // experience must be non-null, since equals is called on it; a group matches only if
            // both its experience and its host flag agree.
            if (experience.equals(tagGroup.experience) && isHostMe == tagGroup.isHostMe) {
                return tagGroup;
            }
        }

        // Reached when no group matches, including when the list is empty.
        throw new IllegalStateException("Could not find TagGroup for related experience");
    }

    private PostTripFeedback.Experience experience;

    private List<Tag> tags;

    public TagGroup() {
    }

    public TagGroup(Parcel in) {
        this.isHostMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int tmpExperience = in.readInt();
        this.experience = tmpExperience == -1 ? null : PostTripFeedback.Experience.values()[tmpExperience];
        // createTypedArrayList uses Tag.CREATOR to rebuild each element written by writeTypedList.
        this.tags = in.createTypedArrayList(Tag.CREATOR);
    }

    public boolean isHostMe() {
        // A null flag reads as false.
        return isHostMe == null ? false : isHostMe;
    }

    public PostTripFeedback.Experience getExperience() {
        return experience;
    }


    public List<Tag> getTags() {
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

        TagGroup tagGroup = (TagGroup) o;

        // Equality uses the raw boxed flag, so null and false differ here even though isHostMe()
        // reports both as false.
        if (isHostMe != null ? !isHostMe.equals(tagGroup.isHostMe) : tagGroup.isHostMe != null)
            return false;
        if (experience != tagGroup.experience) return false;
        return tags != null ? tags.equals(tagGroup.tags) : tagGroup.tags == null;

    }

    @Override
    public int hashCode() {
        int result = isHostMe != null ? isHostMe.hashCode() : 0;
        result = 31 * result + (experience != null ? experience.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TagGroup{");
        stringBuilder.append("isHostMe=").append(isHostMe);
        stringBuilder.append(", experience=").append(experience);
        stringBuilder.append(", tags=");
        stringBuilder.append(tags).append('}');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isHostMe);
        dest.writeInt(this.experience == null ? -1 : this.experience.ordinal());
        dest.writeTypedList(this.tags);
    }
}
