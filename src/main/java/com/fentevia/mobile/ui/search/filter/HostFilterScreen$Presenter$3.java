/*
 * Receives the smoking popup's Result and stores its value as the filter's smoking preference,
 * then redraws the form, which shows it as yes, no or no preference.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.mobile.mortar.PopupPresenter;

class HostFilterScreen$Presenter$3 extends PopupPresenter<SmokingPopup.EmptyParcelable, SmokingPopup.Result> {
            public final HostFilterScreen.Presenter presenter;
            
            public HostFilterScreen$Presenter$3(HostFilterScreen.Presenter presenter) {
                        super();
                        this.presenter = presenter;
            }
            
            @Override
            public final void onPopupResult(SmokingPopup.Result result) {
                        // Nothing changes when the popup hands back null.
                        if (result != null) {
                                    this.presenter.searchFilter.setAllowsSmoking(result.value);
                                    this.presenter.updateFormViews();
                        }
            }
}
