package com.ixsafen.android.sdk.capture.upload;

import java.io.Serializable;

/**
 * What the user captured and uploaded in the flow: the API media ids of the document sides and of
 * the face capture, each null when the flow did not capture it.
 */
public class Captures implements Serializable {

    public final String documentFrontId;
    public final String documentBackId;
    public final String faceId;

    public Captures(String documentFrontId, String documentBackId, String faceId) {
        this.documentFrontId = documentFrontId;
        this.documentBackId = documentBackId;
        this.faceId = faceId;
    }
}
