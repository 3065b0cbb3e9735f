/*
 * Holds one place prediction, a reference string and a description string, and carries it across
 * Android processes as a Parcelable. Equality and hashing cover both fields null-safely, so two
 * predictions match only when reference and description both match, with null matching null.
 * Parceling writes reference then description, and the private Parcel constructor reads them back
 * in that same order, so the two must change together.
 */
package com.fentevia.api.places.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Prediction implements Parcelable {
    private String reference;
    private String description;

    public Prediction() {
    }

    public Prediction(String reference, String description) {
        this.reference = reference;
        this.description = description;
    }

    /**
     * Leaves reference null, so this prediction equals only others whose reference is also null.
     */
    public Prediction(String description) {
        this.description = description;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Prediction that = (Prediction) o;

        if (description != null ? !description.equals(that.description)
                : that.description != null) {
            return false;
        }
        if (reference != null ? !reference.equals(that.reference)
                : that.reference != null) {
            return false;
        }

        return true;
    }

    /**
     * Combines both fields as 31 * hash(reference) + hash(description), with null counting as 0;
     * both fields null gives 0.
     */
    @Override public int hashCode() {
        int result = reference != null ? reference.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "Prediction{"
                + "reference='" + reference + '\''
                + ", description='" + description + '\''
                + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeString(description);
    }

    /**
     * Android looks this field up by name to rebuild predictions from a Parcel; newArray only
     * allocates, so every slot starts null.
     */
    public static final Creator<Prediction> CREATOR = new Creator<Prediction>() {
        public Prediction createFromParcel(Parcel in) {
            return new Prediction(in);
        }

        public Prediction[] newArray(int size) {
            return new Prediction[size];
        }
    };

    private Prediction(Parcel in) {
        reference = in.readString();
        description = in.readString();
    }
}
