/*
 * Handles the answer of the leave confirmation that back press opens. A true answer shows a thanks
 * snackbar on the report view, if one is attached, and navigates back. A false or null answer
 * keeps the user on the report.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class ReportScreen$Presenter$1 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    public final ReportScreen.Presenter presenter;

    public ReportScreen$Presenter$1(ReportScreen.Presenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPopupResult(Boolean confirmed) {
        if (confirmed != null && confirmed) {
            ReportView view = presenter.view;
            if (view != null) {
                AlertNotifier.createPositionedSnackbar(view, R.string.post_trip_feedback_submit_thanks, true, -1.0F);
            }
            presenter.activityPresenter.flowPath.goBack();
        }
    }
}
