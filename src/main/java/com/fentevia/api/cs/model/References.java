/*
 * Wraps a list of references together with their shared metadata, parcelling the base model first,
 * then the metadata, then the list.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

import java.util.List;

public class References extends BaseModel {
    public static final Creator<References> CREATOR = new Creator<References>() {
        @Override
        public References createFromParcel(Parcel in) {
            return new References(in);
        }

        @Override
        public References[] newArray(int size) {
            return new References[size];
        }
    };

    private ReferenceMeta referenceMeta;
    private List<Reference> results;

    public References() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        References that = (References) o;

        if (referenceMeta != null ? !referenceMeta.equals(that.referenceMeta) : that.referenceMeta != null)
            return false;
        return results != null ? results.equals(that.results) : that.results == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (referenceMeta != null ? referenceMeta.hashCode() : 0);
        result = 31 * result + (results != null ? results.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.referenceMeta, 0);
        // writeTypedList writes each Reference without a class name, so the reader has to supply
        // Reference.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.results);
    }

    public References(Parcel in) {
        // Reads in the order writeToParcel wrote; super(in) consumes the base model's part first.
        super(in);
        this.referenceMeta = in.readParcelable(ReferenceMeta.class.getClassLoader());
        this.results = in.createTypedArrayList(Reference.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ReferenceMeta getReferenceMeta() {
        return referenceMeta;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Reference> getResults() {
        return results;
    }
}
