package com.ixsafen.api.client.data;

/**
 * Metadata sent as JSON with each upload (the "sdk_metadata" form field).
 */
public class SdkUploadMetaData {
}
