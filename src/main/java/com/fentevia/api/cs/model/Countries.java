/*
 * Holds two lists of Country, the countries lived in and the countries visited, and moves them
 * through a Parcel as typed lists built by Country.CREATOR.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Countries implements Parcelable {

    public static final Parcelable.Creator<Countries> CREATOR = new Parcelable
            .Creator<Countries>() {
        @Override
        public Countries createFromParcel(Parcel source) {
            return new Countries(source);
        }

        @Override
        public Countries[] newArray(int size) {
            return new Countries[size];
        }
    };
    /**
     * There are no setters; on an instance from the no-argument constructor both lists are null.
     */
    List<Country> lived;
    List<Country> visited;

    public Countries() {

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Countries countries = (Countries) o;
        if (lived != null ? !lived.equals(countries.lived) : countries.lived != null) {
            return false;
        }
        if (visited != null ? !visited.equals(countries.visited) : countries.visited != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: lists compare in order, so the same countries in another order give a
        // different hash and are not equal.
        int result = lived != null ? lived.hashCode() : 0;
        result = 31 * result + (visited != null ? visited.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lived is written before visited and read back in that order. A null list is written as a
        // negative count and comes back as an empty list.
        dest.writeTypedList(lived);
        dest.writeTypedList(visited);
    }

    public Countries(Parcel in) {
        this.lived = new ArrayList<>();
        this.visited = new ArrayList<>();
        in.readTypedList(this.lived, Country.CREATOR);
        in.readTypedList(this.visited, Country.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Country> getLived() {
        return lived;
    }

    public List<Country> getVisited() {
        return visited;
    }
}
