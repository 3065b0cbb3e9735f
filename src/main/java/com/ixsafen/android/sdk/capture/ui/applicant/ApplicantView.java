/*
 * Contract for the applicant screen's presenter: it switches between name and address screens and
 * reports loading, errors and the step's end.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import com.solvovik.mvp.UIComponent;

/**
 * View API for {@link ApplicantActivity}
 */
public interface ApplicantView extends UIComponent {

    void showNameScreen();

    void showAddressScreen();

    void showLoading(boolean loading);

    void showInputError();

    void showCreateApplicantError();

    void showConnectionError();

    void finishWithResult();
}
