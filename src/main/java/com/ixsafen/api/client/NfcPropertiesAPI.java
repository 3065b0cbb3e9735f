package com.ixsafen.api.client;

/**
 * A class to allow interaction with the server.
 *
 */
public class NfcPropertiesAPI {

    public final IxsafenService service;

    /**
     * Stores the given service; nothing in this class calls it.
     */
    public NfcPropertiesAPI(IxsafenService ixsafenService) {
        service = ixsafenService;
    }

}
