package com.ixsafen.api.client;

/**
 * Holds the shared service and the multipart request creator for live photo uploads.
 */
public class UploadLivePhotoAPI {

    public final IxsafenService service;
    public final MultipartLivePhotoRequestCreator requestCreator;

    public UploadLivePhotoAPI(IxsafenService service, MultipartLivePhotoRequestCreator requestCreator) {
        this.service = service;
        this.requestCreator = requestCreator;
    }

}
