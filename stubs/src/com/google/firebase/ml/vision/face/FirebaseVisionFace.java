// Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFace (firebase-ml-vision is not served on
// Maven Central): one detected face.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/**
 * This stub has only these members, while the library's face also gives landmarks, contours and
 * eye-open probabilities.
 */
public class FirebaseVisionFace {
    public static final float UNCOMPUTED_PROBABILITY = -1.0f;
    public static final int INVALID_ID = -1;

    private final Rect boundingBox;
    private final float smilingProbability;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final int trackingId;

    public FirebaseVisionFace(Rect boundingBox, float smilingProbability, float headEulerAngleY, float headEulerAngleZ, int trackingId) {
        this.boundingBox = boundingBox;
        this.smilingProbability = smilingProbability;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getSmilingProbability() { return smilingProbability; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
    public int getTrackingId() { return trackingId; }
}
