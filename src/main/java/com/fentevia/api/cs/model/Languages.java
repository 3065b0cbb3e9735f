/*
 * Groups a fluent list and a learning list of Language values, with equality and hashing over both
 * lists. Parceling writes fluent and then learning as typed lists. The Parcel constructor reads
 * them in that same order into newly created lists.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Languages implements Parcelable {

    private List<Language> fluent;
    private List<Language> learning;

    public Languages() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        Languages languages = (Languages) o;

        if (fluent != null ? !fluent.equals(languages.fluent) : languages.fluent != null) {
            return false;
        }
        if (learning != null ? !learning.equals(languages.learning) : languages.learning != null) {
            return false;
        }

        return true;
    }

    public List<Language> getFluent() {
        return fluent;
    }

    public List<Language> getLearning() {
        return learning;
    }

    @Override
    public int hashCode() {
        int result = fluent != null ? fluent.hashCode() : 0;
        result = 31 * result + (learning != null ? learning.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Languages{" +
                "fluent=" + fluent +
                ", learning=" + learning +
                '}';
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.fluent);
        dest.writeTypedList(this.learning);
    }

    public Languages(Parcel in) {
        // Both lists exist before readTypedList fills them, so after unparceling neither field is
        // null.
        this.fluent = new ArrayList<>();
        this.learning = new ArrayList<>();
        // Elements are rebuilt with Language.CREATOR because writeTypedList stores no class name
        // for each element. Swapping these two reads would put each list's contents in the other
        // field.
        in.readTypedList(this.fluent, Language.CREATOR);
        in.readTypedList(this.learning, Language.CREATOR);
    }

    public static final Parcelable.Creator<Languages> CREATOR = new Parcelable.Creator<Languages>() {
        @Override
        public Languages createFromParcel(Parcel source) {return new Languages(source);}

        @Override
        public Languages[] newArray(int size) {return new Languages[size];}
    };
}
