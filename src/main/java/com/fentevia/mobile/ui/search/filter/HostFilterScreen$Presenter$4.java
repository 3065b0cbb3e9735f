/*
 * Receives the dates picked in the date-range popup, stores the first and last as yyyy-MM-dd
 * strings in the screen's Data, then refreshes the date label and the filter title.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;

import java.util.Date;
import java.util.List;

class HostFilterScreen$Presenter$4 extends PopupPresenter<DateRangePickerInfo, List<Date>> {
            public final HostFilterScreen.Presenter presenter;

            public HostFilterScreen$Presenter$4(HostFilterScreen.Presenter presenter) {
                        super();
                        this.presenter = presenter;
            }
            
            @Override
            public final void onPopupResult(List<Date> dates) {
                        // The list must hold at least one date; with a single date, start and end
                        // become the same day.
                        if (dates != null) {
                                    this.presenter.filterData.startDate = CsDateUtils.formatDate("yyyy-MM-dd", dates.get(0));
                                    // Only the two ends of the list are kept, so any dates between
                                    // them are not stored.
                                    this.presenter.filterData.endDate = CsDateUtils.formatDate("yyyy-MM-dd", dates.get(dates.size() - 1));
                                    this.presenter.updateDateRange();
                                    this.presenter.updateFilterTitle();
                        }
            }
}
