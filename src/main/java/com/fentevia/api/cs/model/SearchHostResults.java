/*
 * Bundles a list of host search results with a separate count as a Parcelable, writing the count
 * and then the list, and reading them back in the same order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class SearchHostResults implements Parcelable {

    /**
     * Stored separately from results; nothing here keeps it equal to results.size().
     */
    private Integer resultsCount;
    private List<SearchHost> results;

    //region:Parcelable
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        dest.writeValue(resultsCount);
        // writeTypedList stores the element count, then each SearchHost's own fields without class
        // names, so the reader must supply SearchHost.CREATOR. A null list is written as a count
        // of -1.
        dest.writeTypedList(results);
    }

    public SearchHostResults() {
    }

    public SearchHostResults(@NonNull final Parcel in) {
        resultsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // A count of -1 comes back as a null list rather than an empty one.
        results = in.createTypedArrayList(SearchHost.CREATOR);
    }

    @NonNull
    public static final Parcelable.Creator<SearchHostResults> CREATOR = new Parcelable
            .Creator<SearchHostResults>() {
        @NonNull
        @Override
        public SearchHostResults createFromParcel(@NonNull final Parcel source) {
            return new SearchHostResults(source);
        }

        @NonNull
        @Override
        public SearchHostResults[] newArray(final int size) {
            return new SearchHostResults[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion

    //region getters and setters
    public List<SearchHost> getResults() {
        return results;
    }

    public Integer getResultsCount() {
        return resultsCount;
    }
    //endregion
}
