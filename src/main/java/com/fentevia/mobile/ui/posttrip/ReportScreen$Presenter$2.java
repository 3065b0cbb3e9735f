/*
 * Handles the answer of the skip confirmation, which appears when the user skips with text typed.
 * Only a true answer moves to ReportEndScreen with the feedback and a true flag, the same target
 * the skip action uses when the input is empty.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.view.ConfirmerPopup;

class ReportScreen$Presenter$2 extends PopupPresenter<ConfirmerPopup.Confirmation, Boolean> {
    public final ReportScreen.Presenter presenter;
    public final ReportScreen.Presenter.Args args;

    public ReportScreen$Presenter$2(ReportScreen.Presenter presenter, ReportScreen.Presenter.Args args) {
        super();
        this.presenter = presenter;
        this.args = args;
    }

    @Override
    public final void onPopupResult(Boolean confirmed) {
        boolean skipConfirmed = confirmed != null && confirmed.booleanValue();
        if (skipConfirmed) {
            this.presenter.activityPresenter.flowPath.goTo(new ReportEndScreen(this.args.feedback, true));
        }
    }
}
