/*
 * Holds one page of traveler search results, a list plus a total count, and carries both across
 * Android Parcels so they can pass between components. writeToParcel handles the count first and
 * the list second, and CREATOR sends parcel reads to the Parcel constructor, which must follow
 * that same order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchTravelerResults implements Parcelable {
  public static final Creator<SearchTravelerResults> CREATOR = new Creator<SearchTravelerResults>() {
    @Override
    public SearchTravelerResults createFromParcel(Parcel in) {
      return new SearchTravelerResults(in);
    }

    @Override
    public SearchTravelerResults[] newArray(int size) {
      return new SearchTravelerResults[size];
    }
  };
  private List<SearchTraveler> results;
  private Integer resultsCount;

  public SearchTravelerResults() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.resultsCount);
    dest.writeTypedList(this.results);
  }

  /**
   * Reads the fields in exactly the order writeToParcel wrote them. A null count written with
   * writeValue comes back as null.
   */
  public SearchTravelerResults(Parcel in) {
    this.resultsCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.results = in.createTypedArrayList(SearchTraveler.CREATOR);
  }

  public List<SearchTraveler> getResults() {
    return results;
  }

  public Integer getResultsCount() {
    return resultsCount;
  }
}
