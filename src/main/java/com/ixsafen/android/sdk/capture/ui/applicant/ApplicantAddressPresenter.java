/*
 * Binds the MVP Presenter contract to AddressView for the address step.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import com.solvovik.mvp.Presenter;

public interface ApplicantAddressPresenter extends Presenter<AddressView> { }
