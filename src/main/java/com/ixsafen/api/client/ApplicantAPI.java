/*
 * Exposes the IxsafenService it is given as a public final field.
 */
package com.ixsafen.api.client;

public class ApplicantAPI {

    public final IxsafenService service;

    public ApplicantAPI(IxsafenService service) {
        this.service = service;
    }

}
