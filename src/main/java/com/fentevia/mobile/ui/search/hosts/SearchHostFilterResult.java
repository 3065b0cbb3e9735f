/*
 * Immutable holder that pairs a host search filter with display strings for its location and
 * dates.
 */
package com.fentevia.mobile.ui.search.hosts;

import com.fentevia.api.cs.model.SearchHostsFilter;

public class SearchHostFilterResult {

    public final String location;
    public final String dates;
    public final SearchHostsFilter filter;

    public SearchHostFilterResult(SearchHostsFilter filter, String location, String dates) {
        this.filter = filter;
        this.location = location;
        this.dates = dates;
    }
}
