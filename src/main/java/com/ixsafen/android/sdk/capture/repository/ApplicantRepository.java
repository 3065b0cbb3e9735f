/*
 * Holds one mutable Applicant reference, which stays null until assigned.
 */
package com.ixsafen.android.sdk.capture.repository;

import com.ixsafen.api.client.data.Applicant;

public class ApplicantRepository implements IxsafenRepository<Applicant> {

    public Applicant applicant;

}
