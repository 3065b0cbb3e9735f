/*
 * Binds the MVP Presenter contract to NameView for the name step.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import com.solvovik.mvp.Presenter;

public interface ApplicantNamePresenter extends Presenter<NameView> { }
