package com.ixsafen.android.sdk.capture.ui.docselection;

import com.solvovik.mvp.Presenter;
import com.solvovik.mvp.UIComponent;

/**
 * Presenter of the applicant details screen.
 */
public interface IxsafenApplicantPresenter extends Presenter<UIComponent> {

    /** Validates the section on screen, then moves to the next section or creates the applicant. */
    void onNextClicked();

    /** @return whether a back press was handled by going back a section */
    boolean onBackPressed();
}
