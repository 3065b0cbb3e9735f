/*
 * Handles the last-activity popup's result by copying its lastActivity value into the presenter's
 * search filter, then redrawing the form so the label matches.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.mortar.PopupPresenter;

class HostFilterScreen$Presenter$2 extends PopupPresenter<LastActivityPopup.EmptyParcelable, LastActivityPopup.Result> {
            public final HostFilterScreen.Presenter presenter;

            public HostFilterScreen$Presenter$2(HostFilterScreen.Presenter presenter) {
                        super();
                        this.presenter = presenter;
            }
            
            @Override
            public final void onPopupResult(LastActivityPopup.Result result) {
                        // Null results are ignored; only a non-null Result changes the filter.
                        if (result != null) {
                                    this.presenter.searchFilter.setLastActivity(result.lastActivity);
                                    this.presenter.updateFormViews();
                        }
            }
}
