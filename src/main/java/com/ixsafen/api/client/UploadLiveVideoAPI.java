package com.ixsafen.api.client;

/**
 * Holds the shared service and the multipart request creator for live video uploads.
 */
public class UploadLiveVideoAPI {

    public final IxsafenService service;
    public final MultipartLiveVideoRequestCreator requestCreator;

    public UploadLiveVideoAPI(IxsafenService service, MultipartLiveVideoRequestCreator requestCreator) {
        this.service = service;
        this.requestCreator = requestCreator;
    }

}
