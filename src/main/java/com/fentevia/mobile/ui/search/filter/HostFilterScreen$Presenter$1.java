/*
 * Handles the gender popup's result for HostFilterScreen.Presenter: a chosen GenderFilter is
 * written into the presenter's shared search filter and the form is redrawn.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.GenderFilter;
import com.fentevia.mobile.mortar.PopupPresenter;

class HostFilterScreen$Presenter$1 extends PopupPresenter<GenderPopup.EmptyParcelable, GenderFilter> {
            public final HostFilterScreen.Presenter presenter;
            
            public HostFilterScreen$Presenter$1(HostFilterScreen.Presenter presenter) {
                        super();
                        this.presenter = presenter;
            }
            
            @Override
            public final void onPopupResult(GenderFilter genderFilter) {
                        // A null result leaves both the filter and the form untouched.
                        if (genderFilter != null) {
                                    this.presenter.searchFilter.setGender(genderFilter);
                                    this.presenter.updateFormViews();
                        }
            }
}
