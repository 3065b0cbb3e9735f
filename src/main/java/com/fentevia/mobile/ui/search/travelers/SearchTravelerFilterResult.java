/*
 * Immutable holder that pairs a traveler search filter with display strings for its location and
 * dates.
 */
package com.fentevia.mobile.ui.search.travelers;

import com.fentevia.api.cs.model.SearchTravelersFilter;

public class SearchTravelerFilterResult {

    public final String location;
    public final String dates;
    public final SearchTravelersFilter filter;

    public SearchTravelerFilterResult(SearchTravelersFilter filter, String location, String dates) {
        this.filter = filter;
        this.location = location;
        this.dates = dates;
    }
}
