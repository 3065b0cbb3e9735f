package com.ixsafen.api.client;

/**
 * A class to allow interaction with the server.
 *
 */
public class SdkConfigurationAPI {

    public final IxsafenService service;

    /**
     * Stores the given service; nothing in this class calls it.
     */
    public SdkConfigurationAPI(IxsafenService ixsafenService) {
        service = ixsafenService;
    }

}
