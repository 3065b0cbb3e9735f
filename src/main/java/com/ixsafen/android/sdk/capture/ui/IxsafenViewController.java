/*
 * Pairs a view with an applicant. requireApplicant throws IllegalStateException when no applicant
 * was set, so capture work stops before it begins.
 */
package com.ixsafen.android.sdk.capture.ui;

import com.ixsafen.api.client.data.Applicant;

class IxsafenViewController {

    final IxsafenUIView view;
    Applicant applicant;

    IxsafenViewController(IxsafenUIView view) {
        this.view = view;
    }

    final void requireApplicant() {
        if (applicant == null) {
            throw new IllegalStateException("Applicant should not be null when capturing documents/face");
        }
    }
}
