/*
 * Parcelable holder for one ad kind. It writes the kind's option string and reads it back through
 * AdType.valueOf, so each constant's option must equal its name, as it does for GET_VERIFIED.
 * equals and hashCode use only adType.
 */
package com.fentevia.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class AdItem implements Parcelable {
    public static final Parcelable.Creator<AdItem> CREATOR = new Parcelable.Creator<AdItem>() {
        public AdItem createFromParcel(Parcel in) {
            final AdItem adItem = new AdItem();
            adItem.adType = (AdType.valueOf(in.readString()));
            return adItem;
        }

        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };

    public enum AdType {
        GET_VERIFIED("GET_VERIFIED"),;
        final String option;

        AdType(final String option) {
            this.option = option;
        }
    }

    public AdType adType;

    @Override public final boolean equals(final Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass with the same adType is not equal.
        if (o == null || getClass() != o.getClass()) return false;
        final AdItem adItem = (AdItem) o;
        return adType == adItem.adType;
    }

    @Override public final int hashCode() {
        return Objects.hash(adType);
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
        // adType must be set before writing, because its option string is read here.
        parcel.writeString(adType.option);
    }
}
