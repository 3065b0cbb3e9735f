/*
 * Stores the supplied IxsafenService in a public final field for check requests.
 */
package com.ixsafen.api.client;

public class CheckAPI {

    public final IxsafenService service;

    public CheckAPI(IxsafenService service, MultipartCheckRequestCreator multipartCheckRequestCreator) {
        this.service = service;
    }

}
