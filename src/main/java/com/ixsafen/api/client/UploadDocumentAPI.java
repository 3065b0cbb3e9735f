package com.ixsafen.api.client;

/**
 * Holds the shared service and the multipart request creator for document uploads.
 */
public class UploadDocumentAPI {

    public final IxsafenService service;
    public final MultipartDocumentRequestCreator requestCreator;

    public UploadDocumentAPI(IxsafenService service, MultipartDocumentRequestCreator requestCreator) {
        this.service = service;
        this.requestCreator = requestCreator;
    }

}
