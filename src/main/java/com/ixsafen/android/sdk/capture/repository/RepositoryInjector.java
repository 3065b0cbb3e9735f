/*
 * Enum singleton creating one ApplicantRepository shared by every INSTANCE caller.
 */
package com.ixsafen.android.sdk.capture.repository;

public enum RepositoryInjector {

    INSTANCE;

    public final ApplicantRepository applicantRepository;

    RepositoryInjector() {
        applicantRepository = new ApplicantRepository();
    }
}
