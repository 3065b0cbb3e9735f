package com.ixsafen.api.client;

/**
 * Holds the shared service for live video challenge calls.
 */
public class LiveVideoChallengeAPI {

    public final IxsafenService service;

    public LiveVideoChallengeAPI(IxsafenService service) {
        this.service = service;
    }

}
